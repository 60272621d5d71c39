/*
 * Binds the completed-courses activity's list views and back button from the layout, extending the
 * base activity binding, and releases them in unbind.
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

public class CourseUserBuyLearnedListActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private CourseUserBuyLearnedListActivity target;

  private View btnBack;

  @UiThread
  public CourseUserBuyLearnedListActivity_ViewBinding(CourseUserBuyLearnedListActivity target) {
    // The activity's window decor view is the root from which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseUserBuyLearnedListActivity_ViewBinding(
      final CourseUserBuyLearnedListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBack = view;
    // Clicks go through ButterKnife's debouncing listener, which filters out rapid repeat clicks,
    // then on to onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseUserBuyLearnedListActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and calling it again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.refreshView = null;
    target.rvCourseList = null;

    btnBack.setOnClickListener(null);
    // Clearing the listener stops the button from holding the anonymous listener, which refers to
    // the activity.
    btnBack = null;

    super.unbind();
  }
}
