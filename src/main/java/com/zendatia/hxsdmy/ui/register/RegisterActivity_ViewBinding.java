/*
 * Connects RegisterActivity to its layout. The constructor looks up each required view by id,
 * casts it, and stores it in the activity's fields. It also attaches click listeners that forward
 * to onGetcode, onSub and onBack. unbind reverses all of this, and may be called only once.
 */
package com.zendatia.hxsdmy.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdmy.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTxtGetcode;

  private View viewTxtRegister;

  private View viewImgBack;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // This view is both a field and a click target, so it is found once and then cast. The message
    // names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_getcode, "field 'txtGetcode' and method 'onGetcode'");
    target.txtGetcode = Utils.castView(view, R.id.txt_getcode, "field 'txtGetcode'", TextView.class);
    viewTxtGetcode = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so one burst of taps yields one
    // onGetcode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGetcode(clicked);
      }
    });
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtSub' and method 'onSub'");
    target.txtSub = Utils.castView(view, R.id.txt_register, "field 'txtSub'", TextView.class);
    viewTxtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSub(clicked);
      }
    });
    // The back image has no field, only a handler, so the view is kept only in viewImgBack, which
    // lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners stops the activity and the views from holding on to each
    // other after unbinding.
    target.txtTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.txtGetcode = null;
    target.editPwd = null;
    target.txtSub = null;

    viewTxtGetcode.setOnClickListener(null);
    viewTxtGetcode = null;
    viewTxtRegister.setOnClickListener(null);
    viewTxtRegister = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
