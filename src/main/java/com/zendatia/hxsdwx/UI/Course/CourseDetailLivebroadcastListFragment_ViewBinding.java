/*
 * Wires the live-list fragment's button and list to its views. The constructor finds both in the
 * inflated view, assigns them and routes button clicks to onMoreCourseLiveBroadcast, and unbind
 * undoes this. The button view is kept in its own field so unbind can remove the listener after
 * the fragment's fields are nulled.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.R;

public class CourseDetailLivebroadcastListFragment_ViewBinding implements Unbinder {
  private CourseDetailLivebroadcastListFragment target;

  private View viewMoreCourseLiveBroadcast;

  @UiThread
  public CourseDetailLivebroadcastListFragment_ViewBinding(
      final CourseDetailLivebroadcastListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_more_course_liveBroadcast, "field 'btnMoreCourseLiveBroadcast' and method 'onMoreCourseLiveBroadcast'");
    target.btnMoreCourseLiveBroadcast = Utils.castView(view, R.id.btn_more_course_liveBroadcast, "field 'btnMoreCourseLiveBroadcast'", Button.class);
    viewMoreCourseLiveBroadcast = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onMoreCourseLiveBroadcast once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreCourseLiveBroadcast(clickedView);
      }
    });
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailLivebroadcastListFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMoreCourseLiveBroadcast = null;
    target.rvCourseList = null;

    viewMoreCourseLiveBroadcast.setOnClickListener(null);
    viewMoreCourseLiveBroadcast = null;
  }
}
