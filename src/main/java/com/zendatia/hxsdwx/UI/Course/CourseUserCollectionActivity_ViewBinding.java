/*
 * Binds CourseUserCollectionActivity to its layout. The empty-state frame, the pull-to-refresh
 * container and the course list are found by id and stored in the activity's fields. The back
 * button gets a debounced click handler that calls onBack. unbind clears those fields and the
 * listener, and it throws if called twice.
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

public class CourseUserCollectionActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private CourseUserCollectionActivity target;

  private View btnBackView;

  @UiThread
  public CourseUserCollectionActivity_ViewBinding(CourseUserCollectionActivity target) {
    // Uses the decor view so the lookups cover the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseUserCollectionActivity_ViewBinding(final CourseUserCollectionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    // Only the click is bound here because the activity has no field for the back button, so its
    // view is kept in this class for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseUserCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.refreshView = null;
    target.rvCourseList = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // The base class releases its own bindings after this class has released its own.
    super.unbind();
  }
}
