/*
 * Connects ResertPwdActivity's fields to its layout views and routes clicks on the code, submit
 * and back views to onGetcode, onSub and onBack. Each lookup is by id and fails on a missing view
 * or a wrong type. Unbind nulls the seven fields and removes the three listeners, and a second
 * call throws.
 */
package com.zendatia.hxsdmy.ui.resertpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdmy.R;

public class ResertPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private ResertPwdActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewGetcode;

  private View viewSub;

  private View viewBack;

  @UiThread
  public ResertPwdActivity_ViewBinding(ResertPwdActivity target) {
    // Uses the decor view as the root, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResertPwdActivity_ViewBinding(final ResertPwdActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The tip view is bound as a field only and has no click handler.
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // One view fills txtGetcode and also receives the debounced click that calls onGetcode.
    view = Utils.findRequiredView(source, R.id.txt_getcode, "field 'txtGetcode' and method 'onGetcode'");
    target.txtGetcode = Utils.castView(view, R.id.txt_getcode, "field 'txtGetcode'", TextView.class);
    viewGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetcode(v);
      }
    });
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    // The submit view, id txt_sub, fills txtSub and calls onSub on a click.
    view = Utils.findRequiredView(source, R.id.txt_sub, "field 'txtSub' and method 'onSub'");
    target.txtSub = Utils.castView(view, R.id.txt_sub, "field 'txtSub'", TextView.class);
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSub(v);
      }
    });
    // The back view is looked up only to attach the onBack click.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResertPwdActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtTip = null;
    target.editPhone = null;
    target.editCode = null;
    target.txtGetcode = null;
    target.editPwd = null;
    target.txtSub = null;

    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
