/*
 * Connects btn_go_on in GiftPackageVipActivity to its onGoOn method through a debounced click
 * listener. unbind must run at most once and releases both the target and the view.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class GiftPackageVipActivity_ViewBinding implements Unbinder {
  private GiftPackageVipActivity target;

  private View viewBtnGoOn;

  @UiThread
  public GiftPackageVipActivity_ViewBinding(GiftPackageVipActivity target) {
    // The decor view is the search root, so btn_go_on can sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftPackageVipActivity_ViewBinding(final GiftPackageVipActivity target, View source) {
    this.target = target;

    View view;
    // The call fails with an exception naming onGoOn if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_go_on, "method 'onGoOn'");
    viewBtnGoOn = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks starts the course
    // screen once.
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
    // target doubles as the bound-or-not flag, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Nulling the listener and the field releases the activity after unbind.
    viewBtnGoOn.setOnClickListener(null);
    viewBtnGoOn = null;
  }
}
