/*
 * Wires the order detail screen's views into UCOrderDetailActivity fields and routes five button
 * clicks to its handlers; unbind undoes all of it. The one-argument constructor passes the
 * window's decor view as the root for the two-argument one. That constructor lets the base binding
 * run first, then looks up each view by id. unbind may run only once: it clears the target, nulls
 * the activity's fields, removes the listeners and finally calls the base unbind.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class UCOrderDetailActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private UCOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the back and payment buttons have no
   * activity field, so these references are the only handle on them.
   */
  private View refundView;
  private View invoiceView;
  private View studyView;
  private View backView;
  private View paymentView;

  @UiThread
  public UCOrderDetailActivity_ViewBinding(UCOrderDetailActivity target) {
    // The decor view as root lets the lookups reach every view in the window, including those from
    // the base layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UCOrderDetailActivity_ViewBinding(final UCOrderDetailActivity target, View source) {
    // The base binding runs first, and unbind reverses this order by calling the base unbind last.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTitleDesc = Utils.findRequiredViewAsType(source, R.id.txt_title_desc, "field 'txtTitleDesc'", TextView.class);
    target.txtAccountNumber = Utils.findRequiredViewAsType(source, R.id.txt_account_number, "field 'txtAccountNumber'", TextView.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    target.txtCouponMoney = Utils.findRequiredViewAsType(source, R.id.txt_coupon_money, "field 'txtCouponMoney'", TextView.class);
    target.txtRealPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_real_pay_money, "field 'txtRealPayMoney'", TextView.class);
    target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'txtOrderNumber'", TextView.class);
    target.txtPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'txtPayType'", TextView.class);
    target.txtOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_order_create_time, "field 'txtOrderCreateTime'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onRefund'");
    target.btnRefund = Utils.castView(view, R.id.btn_refund, "field 'btnRefund'", Button.class);
    refundView = view;
    // The debouncing listener drops repeat clicks that arrive before the pending one is handled,
    // so a quick double tap calls onRefund once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefund(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invoice, "field 'btnInvoice' and method 'onInvoice'");
    target.btnInvoice = Utils.castView(view, R.id.btn_invoice, "field 'btnInvoice'", Button.class);
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study, "field 'btnStudy' and method 'onStudy'");
    target.btnStudy = Utils.castView(view, R.id.btn_study, "field 'btnStudy'", Button.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudy(p0);
      }
    });
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_product_list, "field 'rvCourseList'", RecyclerView.class);
    // Back and payment are bound for clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment, "method 'omPayment'");
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.omPayment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UCOrderDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views of its layout.
    target.llContent = null;
    target.llFooter = null;
    target.emptyLayout = null;
    target.txtTitle = null;
    target.txtTitleDesc = null;
    target.txtAccountNumber = null;
    target.txtOrderStatus = null;
    target.txtCouponMoney = null;
    target.txtRealPayMoney = null;
    target.txtOrderNumber = null;
    target.txtPayType = null;
    target.txtOrderCreateTime = null;
    target.btnRefund = null;
    target.btnInvoice = null;
    target.btnStudy = null;
    target.rvCourseList = null;

    // Each listener holds the final target, so removing it stops clicks from reaching the activity
    // after unbind.
    refundView.setOnClickListener(null);
    refundView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    backView.setOnClickListener(null);
    backView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;

    super.unbind();
  }
}
