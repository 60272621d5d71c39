/*
 * Connects the introduction fragment's list field to its view. The constructor finds
 * recycle_course_list in the inflated view and assigns it, and unbind clears the field.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.R;

public class CourseDetailIntroductionFragment_ViewBinding implements Unbinder {
  private CourseDetailIntroductionFragment target;

  @UiThread
  public CourseDetailIntroductionFragment_ViewBinding(CourseDetailIntroductionFragment target,
      View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a PullableRecyclerView, and the message
    // names the field.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailIntroductionFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
  }
}
