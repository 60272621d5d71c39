/*
 * Wires zybSignDialog's annotated fields and click method to the views under a given root, and
 * undoes that wiring in unbind. Each lookup fails at bind time, naming the field, if the id is
 * missing or the view has the wrong type. The two buttons get debounced listeners that forward to
 * onViewClicked.
 */
package com.zendatia.hxsdzyb.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdzyb.R;

public class zybSignDialog_ViewBinding implements Unbinder {
  private zybSignDialog target;

  /**
   * Kept only so unbind can remove the click listeners from the same views.
   */
  private View btnSignView;
  private View btnSignoutView;

  @UiThread
  public zybSignDialog_ViewBinding(zybSignDialog target) {
    // With no root given, lookups run against the dialog window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public zybSignDialog_ViewBinding(final zybSignDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    // Debouncing drops rapid repeat taps, then passes the tapped view on so onViewClicked can tell
    // the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtSignContent = Utils.findRequiredViewAsType(source, R.id.txt_sign_content, "field 'txtSignContent'", TextView.class);
    target.txtSignoutsucContent = Utils.findRequiredViewAsType(source, R.id.txt_signoutsuc_content, "field 'txtSignoutsucContent'", TextView.class);
    target.txtSignoutsucLogout = Utils.findRequiredViewAsType(source, R.id.txt_signoutsuc_logout, "field 'txtSignoutsucLogout'", TextView.class);
    target.linSign = Utils.findRequiredViewAsType(source, R.id.lin_sign, "field 'linSign'", LinearLayout.class);
    target.linSignsuc = Utils.findRequiredViewAsType(source, R.id.lin_signsuc, "field 'linSignsuc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_signout, "field 'btnSignout' and method 'onViewClicked'");
    target.btnSignout = Utils.castView(view, R.id.btn_signout, "field 'btnSignout'", Button.class);
    btnSignoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linSignout = Utils.findRequiredViewAsType(source, R.id.lin_signout, "field 'linSignout'", LinearLayout.class);
    target.linSignoutsuc = Utils.findRequiredViewAsType(source, R.id.lin_signoutsuc, "field 'linSignoutsuc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zybSignDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSign = null;
    target.txtSignContent = null;
    target.txtSignoutsucContent = null;
    target.txtSignoutsucLogout = null;
    target.linSign = null;
    target.linSignsuc = null;
    target.btnSignout = null;
    target.linSignout = null;
    target.linSignoutsuc = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, which
    // reference the dialog.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    btnSignoutView.setOnClickListener(null);
    btnSignoutView = null;
  }
}
