/*
 * Connects GiftPackageCourseActivity to its layout. It looks up the empty-layout frame and the
 * course grid into the activity's fields, and routes clicks on the continue button to onGoOn.
 * unbind reverses this and may run only once.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class GiftPackageCourseActivity_ViewBinding implements Unbinder {
  private GiftPackageCourseActivity target;

  private View btnGoOnView;

  @UiThread
  public GiftPackageCourseActivity_ViewBinding(GiftPackageCourseActivity target) {
    // With no explicit root, the window's decor view is searched, so this constructor must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftPackageCourseActivity_ViewBinding(final GiftPackageCourseActivity target,
      View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", WrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_on, "method 'onGoOn'");
    // Kept in a field only so unbind can detach its listener.
    btnGoOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoOn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPackageCourseActivity target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rvCourseList = null;

    btnGoOnView.setOnClickListener(null);
    btnGoOnView = null;
  }
}
