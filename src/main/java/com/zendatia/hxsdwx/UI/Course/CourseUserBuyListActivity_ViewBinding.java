/*
 * Wires a CourseUserBuyListActivity to its layout. The constructor finds the empty-state frame,
 * the pull-to-refresh container, the course list and the right-hand button by id and stores them
 * in the activity's fields. It then attaches debounced click handlers that pass clicks on to
 * onRight and onBack. unbind undoes all of this once, and the base binding is set up first and
 * torn down last.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class CourseUserBuyListActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private CourseUserBuyListActivity target;

  private View btnRightView;

  private View btnBackView;

  @UiThread
  public CourseUserBuyListActivity_ViewBinding(CourseUserBuyListActivity target) {
    // The one-argument form searches the window's decor view, so every view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseUserBuyListActivity_ViewBinding(final CourseUserBuyListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    // The right button is both a field and a click target, so its raw view is kept in btnRightView
    // to remove the listener during unbind.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onRight'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRight(v);
      }
    });
    // The back button gets only a click handler and no field on the activity.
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
    CourseUserBuyListActivity target = this.target;
    // A second unbind fails here instead of running on with the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.refreshView = null;
    target.rvCourseList = null;
    target.btnRight = null;

    // Detaching the listeners means the views no longer hold the anonymous handlers, which
    // reference the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // The base unbind runs last, mirroring the super call that comes first in the constructor.
    super.unbind();
  }
}
