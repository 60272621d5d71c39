/*
 * Connects the invoice screen's fields and its two click handlers on top of the base activity
 * binding, and undoes both in unbind. The one-argument constructor binds against the window's
 * decor view. Both buttons use debouncing listeners, which drop repeated clicks fired in quick
 * succession.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class invoiceNormalActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private invoiceNormalActivity target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View btnOkView;
  private View btnBackView;

  @UiThread
  public invoiceNormalActivity_ViewBinding(invoiceNormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public invoiceNormalActivity_ViewBinding(final invoiceNormalActivity target, View source) {
    // The base binding's fields are bound first; unbind calls the base class last.
    super(target, source);

    this.target = target;

    View view;
    target.txtPaymentMoney = Utils.findRequiredViewAsType(source, R.id.txt_payment_money, "field 'txtPaymentMoney'", TextView.class);
    target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etShippingAddress = Utils.findRequiredViewAsType(source, R.id.et_shipping_address, "field 'etShippingAddress'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etMobile'", EditText.class);
    // One lookup serves both the btnOk field and the onOK click, so the same view gets the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOK'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOK(v);
      }
    });
    // The back button has no field and is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    invoiceNormalActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPaymentMoney = null;
    target.etInvoiceTitle = null;
    target.etConsignee = null;
    target.etShippingAddress = null;
    target.etMobile = null;
    target.btnOk = null;

    // Removing the listeners stops the buttons from keeping references to the activity after
    // unbinding.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}
