/*
 * Connects BindPhoneActivity's annotated fields and click handlers to its layout views in the
 * ButterKnife pattern. The constructor looks up each view by id and casts it into the target's
 * field. For the three clickable views it installs a DebouncingOnClickListener that forwards to
 * onBack, getCode or onBind. unbind reverses this once, nulling the fields and removing the
 * listeners; a second call throws.
 */
package com.zendatia.hxsdmy.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdmy.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View imgBackView;

  private View txtGetcodeView;

  private View txtSubView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and this description naming the field and method goes into the error
    // message. The view is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores clicks that arrive before its posted reset runs, so a rapid
    // double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_getcode, "field 'txtGetcode' and method 'getCode'");
    target.txtGetcode = Utils.castView(view, R.id.txt_getcode, "field 'txtGetcode'", TextView.class);
    txtGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_bind, "field 'txtSub' and method 'onBind'");
    target.txtSub = Utils.castView(view, R.id.txt_bind, "field 'txtSub'", TextView.class);
    txtSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is cleared right after this check, so a second unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.txtGetcode = null;
    target.txtSub = null;

    // Removing each listener drops its hold on the activity, which it captured through the final
    // target parameter.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtGetcodeView.setOnClickListener(null);
    txtGetcodeView = null;
    txtSubView.setOnClickListener(null);
    txtSubView = null;
  }
}
