/*
 * Binds a WXBaseActivity's page title text view and next image button to the activity's fields,
 * and clears those fields again in unbind.
 */
package com.zendatia.hxsdwx.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class WXBaseActivity_ViewBinding implements Unbinder {
  private WXBaseActivity target;

  @UiThread
  public WXBaseActivity_ViewBinding(WXBaseActivity target) {
    // With no root view given, the search starts at the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXBaseActivity_ViewBinding(WXBaseActivity target, View source) {
    this.target = target;

    target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.txt_page_title, "field 'txtPageTitle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXBaseActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPageTitle = null;
    target.btnNext = null;
  }
}
