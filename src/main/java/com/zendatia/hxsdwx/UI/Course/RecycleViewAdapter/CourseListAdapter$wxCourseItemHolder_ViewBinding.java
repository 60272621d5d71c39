/*
 * Connects the four views of a course list cell to its holder: the constructor looks each one up
 * by id in the cell view and stores it in the matching holder field, and unbind later clears those
 * same fields, so construction comes first and unbind runs once.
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

public class CourseListAdapter$wxCourseItemHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.wxCourseItemHolder target;

  @UiThread
  public CourseListAdapter$wxCourseItemHolder_ViewBinding(
      CourseListAdapter.wxCourseItemHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing or wrongly typed view fails binding with the field
    // name in its message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivImg'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtTitle'", TextView.class);
    target.txtCoursePrice = Utils.findRequiredViewAsType(source, R.id.txt_course_price, "field 'txtCoursePrice'", TextView.class);
    target.txtLearnum = Utils.findRequiredViewAsType(source, R.id.txt_course_learnum, "field 'txtLearnum'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    CourseListAdapter.wxCourseItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so a second unbind call throws above
    // instead of clearing twice.
    this.target = null;

    target.ivImg = null;
    target.txtTitle = null;
    target.txtCoursePrice = null;
    target.txtLearnum = null;
  }
}
