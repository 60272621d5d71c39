/*
 * Binds CourseListActivity's annotated view fields and routes back-button clicks to onBack, then
 * undoes this in unbind. The two-argument constructor finds each required view in source, the
 * one-argument form passes the activity's decor view, and the parent class binds its own views.
 * unbind works once, because a second call finds target null and throws.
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

public class CourseListActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private CourseListActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view2131427473;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131427473 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.emptyLayout = null;
    target.refreshView = null;
    target.rvCourseList = null;

    view2131427473.setOnClickListener(null);
    view2131427473 = null;

    // The parent unbinds last, after this class has released its own views.
    super.unbind();
  }
}
