/*
 * Binds ScoreDetailListActivity's title, pull-to-refresh layout, empty-state frame and recycler to
 * the layout, and sends back-image clicks to onBack along with the clicked view. unbind clears
 * those fields and the listener, and may be called only once.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class ScoreDetailListActivity_ViewBinding implements Unbinder {
  private ScoreDetailListActivity target;

  private View imgBackView;

  @UiThread
  public ScoreDetailListActivity_ViewBinding(ScoreDetailListActivity target) {
    // Uses the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDetailListActivity_ViewBinding(final ScoreDetailListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another class, naming the
    // quoted field. The activity's onCreate relies on all four being non-null.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", WrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    // Debounced, so taps that land together call onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind throws instead of acting on a
    // released activity.
    this.target = null;

    target.txtTitle = null;
    target.refreshView = null;
    target.emptyLayout = null;
    target.rvCourseList = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
