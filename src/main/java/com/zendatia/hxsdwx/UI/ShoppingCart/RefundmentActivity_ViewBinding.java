/*
 * Binds the refund screen's two amount text views and reason field, and wires its back and refund
 * buttons to debounced click handlers. This runs after the base activity bindings that super sets
 * up. unbind nulls the three fields, detaches both listeners and then calls super.unbind. A second
 * unbind throws because target is already null.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class RefundmentActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private RefundmentActivity target;

  private View viewBack;

  /**
   * Kept, like viewBack, only so unbind can detach the refund button's listener.
   */
  private View viewRefundment;

  @UiThread
  public RefundmentActivity_ViewBinding(RefundmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundmentActivity_ViewBinding(final RefundmentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtPaymentMoney = Utils.findRequiredViewAsType(source, R.id.txt_payment_money, "field 'txtPaymentMoney'", TextView.class);
    target.txtAllPrice = Utils.findRequiredViewAsType(source, R.id.txt_all_price, "field 'txtAllPrice'", TextView.class);
    target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    // findRequiredView fails at bind time if the layout lacks this id, rather than on the first
    // click.
    view = Utils.findRequiredView(source, R.id.btn_refundment, "method 'onRefundment'");
    viewRefundment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefundment(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPaymentMoney = null;
    target.txtAllPrice = null;
    target.etRefundReason = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRefundment.setOnClickListener(null);
    viewRefundment = null;

    super.unbind();
  }
}
