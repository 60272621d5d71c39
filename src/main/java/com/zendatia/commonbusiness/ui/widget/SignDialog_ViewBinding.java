/*
 * Connects SignDialog's annotated fields to views found under a source view and routes taps on the
 * sign and sign-out buttons to SignDialog.onViewClicked. The constructor looks up each view by id
 * and fails if a view is missing or has the wrong type. unbind clears every field and both click
 * listeners, so the dialog no longer refers to its views. Each binding can be unbound only once.
 */
package com.zendatia.commonbusiness.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  /**
   * Kept so that unbind can remove the listeners set on these two buttons.
   */
  private View btnSignView;
  private View btnSignoutView;

  @UiThread
  public SignDialog_ViewBinding(SignDialog target) {
    // With no source view given, binds against the dialog window's decor view, so the dialog's
    // content has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    btnSignView = view;
    // The debouncing listener drops further taps until the main thread has handled the current
    // one, so a fast double tap does not call onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSignContent = Utils.findRequiredViewAsType(source, R.id.txt_sign_content, "field 'txtSignContent'", TextView.class);
    target.txtSignsuc = Utils.findRequiredViewAsType(source, R.id.txt_signsuc, "field 'txtSignsuc'", TextView.class);
    target.txtSignoutsuc = Utils.findRequiredViewAsType(source, R.id.txt_signoutsuc, "field 'txtSignoutsuc'", TextView.class);
    target.linSign = Utils.findRequiredViewAsType(source, R.id.lin_sign, "field 'linSign'", LinearLayout.class);
    target.linSignsuc = Utils.findRequiredViewAsType(source, R.id.lin_signsuc, "field 'linSignsuc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_signout, "field 'btnSignout' and method 'onViewClicked'");
    target.btnSignout = Utils.castView(view, R.id.btn_signout, "field 'btnSignout'", TextView.class);
    btnSignoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linSignout = Utils.findRequiredViewAsType(source, R.id.lin_signout, "field 'linSignout'", LinearLayout.class);
    target.linSignoutsuc = Utils.findRequiredViewAsType(source, R.id.lin_signoutsuc, "field 'linSignoutsuc'", LinearLayout.class);
    target.rbRate = Utils.findRequiredViewAsType(source, R.id.rb_rate, "field 'rbRate'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDialog target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSign = null;
    target.txtSignContent = null;
    target.txtSignsuc = null;
    target.txtSignoutsuc = null;
    target.linSign = null;
    target.linSignsuc = null;
    target.btnSignout = null;
    target.linSignout = null;
    target.linSignoutsuc = null;
    target.rbRate = null;

    btnSignView.setOnClickListener(null);
    btnSignView = null;
    btnSignoutView.setOnClickListener(null);
    btnSignoutView = null;
  }
}
