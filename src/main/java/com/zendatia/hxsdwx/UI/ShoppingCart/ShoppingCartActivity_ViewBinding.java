/*
 * Connects ShoppingCartActivity's annotated fields to the views in its layout, and sends clicks on
 * the select-all checkbox, the order button and the back button to the activity's handlers. The
 * constructor looks up each view by id and attaches a debouncing click listener where a handler
 * exists. unbind clears the activity's fields and removes those listeners.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class ShoppingCartActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private ShoppingCartActivity target;

  /**
   * Kept so that unbind can detach the click listeners later.
   */
  private View viewChooseAll;

  private View viewPlaceOrder;

  private View viewBack;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    // The base binding runs first, before this class's views are looked up.
    super(target, source);

    this.target = target;

    View view;
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    // findRequiredView throws if the id is missing from the layout. The same view is stored as the
    // CheckBox field and used as the click target.
    view = Utils.findRequiredView(source, R.id.cbtn_choose_all, "field 'cbtnChooseAll' and method 'onChooseAll'");
    target.cbtnChooseAll = Utils.castView(view, R.id.cbtn_choose_all, "field 'cbtnChooseAll'", CheckBox.class);
    viewChooseAll = view;
    // Debouncing ignores further clicks until a reset posted to the main thread has run, so a
    // rapid double tap calls the handler once. For the order button, this blocks duplicate order
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseAll(v);
      }
    });
    target.txtAllPrice = Utils.findRequiredViewAsType(source, R.id.txt_all_price, "field 'txtAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btnPlaceOrder' and method 'onPlaceOrder'");
    target.btnPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'btnPlaceOrder'", Button.class);
    viewPlaceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceOrder(v);
      }
    });
    target.llButtonControl = Utils.findRequiredViewAsType(source, R.id.ll_button_control, "field 'llButtonControl'", LinearLayout.class);
    // The back button has only a click handler and no field.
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
    ShoppingCartActivity target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;
    target.cbtnChooseAll = null;
    target.txtAllPrice = null;
    target.btnPlaceOrder = null;
    target.llButtonControl = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewChooseAll.setOnClickListener(null);
    viewChooseAll = null;
    viewPlaceOrder.setOnClickListener(null);
    viewPlaceOrder = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
