/*
 * Binds VipActivity's annotated fields and click handlers to views found under a root view, and
 * undoes this in unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup requires the view to exist with the given type, and the quoted name appears in the
 * failure message. The two clickable views are kept in fields so unbind can detach their
 * listeners.
 */
package com.zendatia.hxsdmy.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdmy.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View viewImgBack;

  private View viewTxtBuyVip;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtVIPTimes = Utils.findRequiredViewAsType(source, R.id.txt_vip_times, "field 'txtVIPTimes'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.txtVIPEntTime = Utils.findRequiredViewAsType(source, R.id.txt_vip_entTime, "field 'txtVIPEntTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    viewImgBack = view;
    // DebouncingOnClickListener forwards a click to doClick but drops rapid repeats, so a double
    // tap does not run onBack or onBuyVip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_buy_vip, "method 'onBuyVip'");
    viewTxtBuyVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBuyVip(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of silently
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtVIPTimes = null;
    target.emptyLayout = null;
    target.txtVIPEntTime = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous classes.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtBuyVip.setOnClickListener(null);
    viewTxtBuyVip = null;
  }
}
