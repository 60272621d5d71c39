/*
 * Does the same lookup as the edit-mode binding, but for the plain history-grid holder, which has
 * no check box: four views are found by id in the item view and assigned to the holder, and unbind
 * clears them again.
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

public class CourseUserHistoryListAdapter$wxCourseItemHolder_ViewBinding implements Unbinder {
  private CourseUserHistoryListAdapter.wxCourseItemHolder target;

  @UiThread
  public CourseUserHistoryListAdapter$wxCourseItemHolder_ViewBinding(
      CourseUserHistoryListAdapter.wxCourseItemHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivImg'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtTitle'", TextView.class);
    target.txtCoursePrice = Utils.findRequiredViewAsType(source, R.id.txt_course_price, "field 'txtCoursePrice'", TextView.class);
    target.txtLearnum = Utils.findRequiredViewAsType(source, R.id.txt_course_learnum, "field 'txtLearnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseUserHistoryListAdapter.wxCourseItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once;
    // clearing this.target before the fields is what marks it as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.txtTitle = null;
    target.txtCoursePrice = null;
    target.txtLearnum = null;
  }
}
