/*
 * Connects ShoppingCartCouponActivity's refresh layout and empty-layout fields to its views, and
 * sends back button clicks to onBack. The constructor looks up the views after the base binding
 * runs, and unbind clears the fields and the listener.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class ShoppingCartCouponActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private ShoppingCartCouponActivity target;

  private View viewBack;

  @UiThread
  public ShoppingCartCouponActivity_ViewBinding(ShoppingCartCouponActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartCouponActivity_ViewBinding(final ShoppingCartCouponActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    // The back button is looked up only to attach a debouncing listener that calls onBack. It has
    // no field.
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
    ShoppingCartCouponActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;

    // The listener is detached so the button no longer refers to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
