/*
 * Looks up the four views of one discussion row inside the given source view and stores them in
 * the holder's public fields, then sets them back to null on unbind. The holder's fields hold
 * nothing until the constructor has run, and unbind may be called only once for each binding.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseVideoDisscussAdapter$DisscussItemHolder_ViewBinding implements Unbinder {
    private CourseVideoDisscussAdapter.DisscussItemHolder target;

    /**
     * Each findRequiredViewAsType call fails, naming the quoted field, when its id is missing from
     * the row layout or points at a different view type.
     */
    @UiThread
    public CourseVideoDisscussAdapter$DisscussItemHolder_ViewBinding(CourseVideoDisscussAdapter.DisscussItemHolder target,
                                                                     View source) {
        this.target = target;

        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
        target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_createtime, "field 'txtCreateTime'", TextView.class
        );
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling this.target first makes a second unbind call throw
        // instead of clearing the fields again.
        CourseVideoDisscussAdapter.DisscussItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserIcon = null;
        target.txtUserName = null;
        target.txtCreateTime = null;
        target.txtContent = null;
    }
}
