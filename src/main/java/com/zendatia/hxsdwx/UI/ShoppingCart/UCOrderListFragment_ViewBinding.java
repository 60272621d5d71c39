/*
 * Finds the refresh layout and empty layout in the fragment's inflated view and stores them in its
 * fields; unbind sets both back to null.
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

public class UCOrderListFragment_ViewBinding implements Unbinder {
  private UCOrderListFragment target;

  @UiThread
  public UCOrderListFragment_ViewBinding(UCOrderListFragment target, View source) {
    this.target = target;

    // The required lookups fail when an id is missing or the view has another type, so the layout
    // must contain both views.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCOrderListFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;
  }
}
