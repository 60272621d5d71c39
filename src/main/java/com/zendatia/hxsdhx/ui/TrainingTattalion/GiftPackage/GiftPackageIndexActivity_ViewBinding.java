/*
 * Routes clicks on the continue button of GiftPackageIndexActivity to onGoOn. The activity has no
 * bound view fields, so only the button is tracked.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class GiftPackageIndexActivity_ViewBinding implements Unbinder {
  private GiftPackageIndexActivity target;

  private View btnGoOnView;

  @UiThread
  public GiftPackageIndexActivity_ViewBinding(GiftPackageIndexActivity target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftPackageIndexActivity_ViewBinding(final GiftPackageIndexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_on, "method 'onGoOn'");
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
    // Clearing target makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnGoOnView.setOnClickListener(null);
    btnGoOnView = null;
  }
}
