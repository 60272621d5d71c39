/*
 * Fills a TeacherItemHolder's two text views and its circular avatar from the item view passed in,
 * and nulls those fields on unbind. Each lookup fails at once if the layout lacks that id or holds
 * a different view type.
 */
package com.zendatia.hxsdwx.UI.Teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdwx.R;

public class teacherAdapter$TeacherItemHolder_ViewBinding implements Unbinder {
    private teacherAdapter.TeacherItemHolder target;

    @UiThread
    public teacherAdapter$TeacherItemHolder_ViewBinding(teacherAdapter.TeacherItemHolder target, View source) {
        // Kept so unbind can reach the holder and reject a second call.
        this.target = target;

        target.txt_teacher_title = Utils.findRequiredViewAsType(source, R.id.txt_teacher_title, "field 'txt_teacher_title'", TextView.class);
        target.txt_zhibo_teacher_name = Utils.findRequiredViewAsType(source, R.id.txt_zhibo_teacher_name, "field 'txt_zhibo_teacher_name'", TextView.class);
        // The layout id img_user_icon feeds the field imgIcon; the names differ, so a change to
        // either side must keep this pairing.
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgIcon'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        teacherAdapter.TeacherItemHolder target = this.target;
        // A repeated unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the fields drops the holder's references to the item views.
        target.txt_teacher_title = null;
        target.txt_zhibo_teacher_name = null;
        target.imgIcon = null;

    }
}
