/*
 * Looks up the fragment's pull-to-refresh layout and empty-state frame in the inflated view, and
 * clears them again on unbind.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;

public class UCCouponFragment_ViewBinding implements Unbinder {
  private UCCouponFragment target;

  @UiThread
  public UCCouponFragment_ViewBinding(UCCouponFragment target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has a different type.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;
  }
}
