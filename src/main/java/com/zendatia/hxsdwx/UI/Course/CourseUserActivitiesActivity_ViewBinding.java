/*
 * Binds the activity's three list views and its back button from the layout, on top of the views
 * bound by the base activity binding, and clears them all again in unbind.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class CourseUserActivitiesActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private CourseUserActivitiesActivity target;

  private View btnBack;

  @UiThread
  public CourseUserActivitiesActivity_ViewBinding(CourseUserActivitiesActivity target) {
    // Uses the activity window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseUserActivitiesActivity_ViewBinding(final CourseUserActivitiesActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookups throw if an id is missing or its view has another type, so
    // the layout must contain all three views.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBack = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseUserActivitiesActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.refreshView = null;
    target.rvCourseList = null;

    btnBack.setOnClickListener(null);
    btnBack = null;

    super.unbind();
  }
}
