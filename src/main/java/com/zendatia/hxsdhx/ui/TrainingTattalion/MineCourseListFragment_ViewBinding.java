/*
 * Finds the empty-state frame and the course recycler in a MineCourseListFragment's inflated view
 * and stores them in its fields. unbind sets them back to null and throws if it runs twice.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class MineCourseListFragment_ViewBinding implements Unbinder {
  private MineCourseListFragment target;

  /**
   * Only a root-view constructor exists, because a fragment has no window of its own. The fragment
   * passes in the view it has just inflated.
   */
  @UiThread
  public MineCourseListFragment_ViewBinding(MineCourseListFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCourseListFragment target = this.target;
    // There are no click listeners here, so unbind only has fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvCourseList = null;
  }
}
