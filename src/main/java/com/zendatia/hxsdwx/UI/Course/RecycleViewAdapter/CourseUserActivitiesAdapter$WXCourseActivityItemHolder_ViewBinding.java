/*
 * Looks up the four views of a CourseUserActivitiesAdapter.WXCourseActivityItemHolder by id when
 * constructed and nulls them on unbind, so the holder's fields are usable only between the two.
 * findRequiredViewAsType throws an exception naming the field when a view is missing or has the
 * wrong type.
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

public class CourseUserActivitiesAdapter$WXCourseActivityItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so a repeated unbind can be detected.
   */
  private CourseUserActivitiesAdapter.WXCourseActivityItemHolder target;

  @UiThread
  public CourseUserActivitiesAdapter$WXCourseActivityItemHolder_ViewBinding(CourseUserActivitiesAdapter.WXCourseActivityItemHolder target,
      View source) {
    this.target = target;

    target.imgCourseCover = Utils.findRequiredViewAsType(source, R.id.img_course_cover, "field 'imgCourseCover'", ImageView.class);
    target.txtCourseTitle = Utils.findRequiredViewAsType(source, R.id.txt_course_title, "field 'txtCourseTitle'", TextView.class);
    target.txtCoursePirce = Utils.findRequiredViewAsType(source, R.id.txt_course_price, "field 'txtCoursePirce'", TextView.class);
    target.txtVote = Utils.findRequiredViewAsType(source, R.id.txt_vote, "field 'txtVote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseUserActivitiesAdapter.WXCourseActivityItemHolder target = this.target;
    // A second unbind throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCourseCover = null;
    target.txtCourseTitle = null;
    target.txtCoursePirce = null;
    target.txtVote = null;
  }
}
