/*
 * Binds the agreement screen's WebView and debounced back button on top of the base activity
 * bindings. unbind undoes both: it clears this class's fields before calling super.unbind, and it
 * throws if called twice.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class PayAgreementActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private PayAgreementActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View viewBack;

  @UiThread
  public PayAgreementActivity_ViewBinding(PayAgreementActivity target) {
    // The decor view is the search root for every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAgreementActivity_ViewBinding(final PayAgreementActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
