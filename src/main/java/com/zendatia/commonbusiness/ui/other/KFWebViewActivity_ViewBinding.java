/*
 * Binds KFWebViewActivity's llWebContent field to the ll_webContent view, looked up in the decor
 * view by default. unbind sets the field back to null. A second unbind throws.
 */
package com.zendatia.commonbusiness.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

public class KFWebViewActivity_ViewBinding implements Unbinder {
  private KFWebViewActivity target;

  @UiThread
  public KFWebViewActivity_ViewBinding(KFWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KFWebViewActivity_ViewBinding(KFWebViewActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view found there is not a WebView.
    target.llWebContent = Utils.findRequiredViewAsType(source, R.id.ll_webContent, "field 'llWebContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KFWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebContent = null;
  }
}
