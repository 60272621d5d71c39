/*
 * Connects a ProductItemHolder's view fields to the views in one order row layout, and later
 * clears them. The constructor looks up each view by resource id inside the given source view and
 * stores it on the target. unbind sets the same fields to null so the holder stops holding the
 * views. The constructor runs first, and unbind can succeed only once.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.countdownview.CountdownView;
import com.zendatia.hxsdwx.R;

public class UCOrderFragmentAdapter$ProductItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private UCOrderFragmentAdapter.ProductItemHolder target;

  @UiThread
  public UCOrderFragmentAdapter$ProductItemHolder_ViewBinding(
      UCOrderFragmentAdapter.ProductItemHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the
    // requested class. The quoted string names the field in that error message.
    target.txtAccountNumber = Utils.findRequiredViewAsType(source, R.id.txt_account_number, "field 'txtAccountNumber'", TextView.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    // llCountDown is kept as a plain View, so no class check is made for it.
    target.llCountDown = Utils.findRequiredView(source, R.id.ll_countdown, "field 'llCountDown'");
    target.rcProductList = Utils.findRequiredViewAsType(source, R.id.recycle_product_list, "field 'rcProductList'", RecyclerView.class);
    target.txtPayMoneyDetail = Utils.findRequiredViewAsType(source, R.id.txt_pay_money_detail, "field 'txtPayMoneyDetail'", TextView.class);
    target.btnInvoice = Utils.findRequiredViewAsType(source, R.id.btn_invoice, "field 'btnInvoice'", Button.class);
    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", Button.class);
    target.btnPaymentOrder = Utils.findRequiredViewAsType(source, R.id.btn_payment_order, "field 'btnPaymentOrder'", Button.class);
    target.btnUpdateCourse = Utils.findRequiredViewAsType(source, R.id.btn_update_course, "field 'btnUpdateCourse'", Button.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_countdownView, "field 'countdownView'", CountdownView.class);
    target.btnPaymentOrderCancel = Utils.findRequiredViewAsType(source, R.id.btn_payment_order_cancel, "field 'btnPaymentOrderCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCOrderFragmentAdapter.ProductItemHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAccountNumber = null;
    target.txtOrderStatus = null;
    target.llCountDown = null;
    target.rcProductList = null;
    target.txtPayMoneyDetail = null;
    target.btnInvoice = null;
    target.btnRefund = null;
    target.btnPaymentOrder = null;
    target.btnUpdateCourse = null;
    target.countdownView = null;
    target.btnPaymentOrderCancel = null;
  }
}
