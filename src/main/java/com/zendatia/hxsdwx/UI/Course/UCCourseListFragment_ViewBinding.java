/*
 * Binds the fragment's empty-state frame, pull-to-refresh layout and course RecyclerView fields
 * from the inflated view by id, and clears them again on unbind.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;

public class UCCourseListFragment_ViewBinding implements Unbinder {
  private UCCourseListFragment target;

  @UiThread
  public UCCourseListFragment_ViewBinding(UCCourseListFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, and the message names the field.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCCourseListFragment target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.refreshView = null;
    target.rvCourseList = null;
  }
}
