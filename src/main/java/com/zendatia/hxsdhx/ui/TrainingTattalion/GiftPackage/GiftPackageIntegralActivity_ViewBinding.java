/*
 * Hooks the continue button of GiftPackageIntegralActivity to its onGoOn handler and removes that
 * listener again in unbind.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class GiftPackageIntegralActivity_ViewBinding implements Unbinder {
  private GiftPackageIntegralActivity target;

  private View btnGoOnView;

  @UiThread
  public GiftPackageIntegralActivity_ViewBinding(GiftPackageIntegralActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftPackageIntegralActivity_ViewBinding(final GiftPackageIntegralActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_on, "method 'onGoOn'");
    btnGoOnView = view;
    // The debouncing listener ignores a click that comes too soon after another, which limits
    // duplicate requests from double taps.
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
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnGoOnView.setOnClickListener(null);
    btnGoOnView = null;
  }
}
