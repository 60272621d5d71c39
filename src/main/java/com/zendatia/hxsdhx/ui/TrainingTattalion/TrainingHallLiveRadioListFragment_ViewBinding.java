/*
 * Binds TrainingHallLiveRadioListFragment's emptyLayout and rvCourseList fields to views found in
 * an inflated layout. unbind later nulls both fields and allows only one call.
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

public class TrainingHallLiveRadioListFragment_ViewBinding implements Unbinder {
  private TrainingHallLiveRadioListFragment target;

  @UiThread
  public TrainingHallLiveRadioListFragment_ViewBinding(
      TrainingHallLiveRadioListFragment target, View source) {
    this.target = target;

    // Fails at once with an exception naming the field if the id is missing from the layout or is
    // not an EmptyLayoutFrame.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    // Same check for the RecyclerView, which must be a WrapRecyclerView.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingHallLiveRadioListFragment target = this.target;
    // Prevents a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvCourseList = null;
  }
}
