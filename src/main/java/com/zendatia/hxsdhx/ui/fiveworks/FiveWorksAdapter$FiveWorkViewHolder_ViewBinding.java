/*
 * Fills a FiveWorkViewHolder's picture, name and class-name fields from views in the item layout,
 * failing if any id is missing or has the wrong type. unbind nulls these fields and throws
 * IllegalStateException if called a second time.
 */
package com.zendatia.hxsdhx.ui.fiveworks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class FiveWorksAdapter$FiveWorkViewHolder_ViewBinding implements Unbinder {
    private FiveWorksAdapter.FiveWorkViewHolder target;

    @UiThread
    public FiveWorksAdapter$FiveWorkViewHolder_ViewBinding(FiveWorksAdapter.FiveWorkViewHolder target, View source) {
        this.target = target;
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtClassname = Utils.findRequiredViewAsType(source, R.id.txt_classname, "field 'txtClassname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FiveWorksAdapter.FiveWorkViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means the null check above catches any later call.
        this.target = null;

        target.imgPic = null;
        target.txtName = null;
        target.txtClassname = null;
    }
}
