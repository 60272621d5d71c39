/*
 * Connects the activity's btn_go_on view to its onGoOn method with a debounced click listener.
 * unbind detaches the listener and drops the references.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class GiftPackageReadyPayCourseActivity_ViewBinding implements Unbinder {
  private GiftPackageReadyPayCourseActivity target;

  private View viewBtnGoOn;

  @UiThread
  public GiftPackageReadyPayCourseActivity_ViewBinding(GiftPackageReadyPayCourseActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftPackageReadyPayCourseActivity_ViewBinding(final GiftPackageReadyPayCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no btn_go_on. The string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_go_on, "method 'onGoOn'");
    viewBtnGoOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoOn(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener stops the view from holding the activity through the anonymous class.
    viewBtnGoOn.setOnClickListener(null);
    viewBtnGoOn = null;
  }
}
