/*
 * Connects invoiceValueAddedActivity's view fields and its two click handlers to the views of its
 * window, and undoes all of it in unbind. The parent binding runs first. Each field is then found
 * by id and cast, failing at once with the field's name if a view is missing or of the wrong type.
 * The OK and back views are kept so unbind can detach their listeners. unbind clears this class's
 * fields and listeners before handing over to the parent, and a second call throws.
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

public class invoiceValueAddedActivity_ViewBinding extends WXBaseActivity_ViewBinding {
    private invoiceValueAddedActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View okView;
    private View backView;

    @UiThread
    public invoiceValueAddedActivity_ViewBinding(invoiceValueAddedActivity target) {
        // Binds against the activity's decor view, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public invoiceValueAddedActivity_ViewBinding(final invoiceValueAddedActivity target, View source) {
        // The parent binding runs first, with the same target and source.
        super(target, source);

        this.target = target;

        target.txtPaymentMoney = Utils.findRequiredViewAsType(source, R.id.txt_payment_money, "field 'txtPaymentMoney'", TextView.class);
        target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
        target.etInvoiceCode = Utils.findRequiredViewAsType(source, R.id.et_invoice_code, "field 'etInvoiceCode'", EditText.class);
        target.etCompanyName= Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'etRegisterAddress'", EditText.class);
        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        target.etInvoiceBank= Utils.findRequiredViewAsType(source, R.id.et_invoice_bank, "field 'etInvoiceBank'", EditText.class);
        target.etBankAccout= Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccout'", EditText.class);
        target.etConsignee= Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
        target.etShippingAddress= Utils.findRequiredViewAsType(source, R.id.et_shipping_address, "field 'etShippingAddress'", EditText.class);
        target.etMobile= Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etMobile'", EditText.class);

        // One lookup serves both the btnOk field and the onOk handler; the message names both, so
        // a missing view is reported for each use.
        View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOk'");
        // Cast separately from the lookup because the same view is also used untyped as the click
        // source.
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        okView = view;
        // The debouncing listener ignores taps that arrive before its posted re-enable runs, so
        // two taps in one frame call onOk once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOk(clickedView);
            }
        });
        // The back button has no field; it is only bound to onBack.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        invoiceValueAddedActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind fails on the check above.
        this.target = null;

        target.txtPaymentMoney = null;
        target.etInvoiceTitle = null;
        target.etInvoiceCode = null;
        target.etCompanyName= null;
        target.etRegisterAddress = null;
        target.etRegisterPhone = null;
        target.etInvoiceBank= null;
        target.etBankAccout= null;
        target.etConsignee= null;
        target.etShippingAddress= null;
        target.etMobile= null;
        target.btnOk = null;

        // Removing the listeners drops the anonymous classes, which hold the activity through the
        // captured target.
        okView.setOnClickListener(null);
        okView = null;
        backView.setOnClickListener(null);
        backView = null;

        // The parent unbinds last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
