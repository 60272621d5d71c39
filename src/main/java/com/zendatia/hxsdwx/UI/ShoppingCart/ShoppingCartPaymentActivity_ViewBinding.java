/*
 * Wires ShoppingCartPaymentActivity's four view fields and five click handlers to views in its
 * layout, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root for every lookup. Each handler is a debouncing listener that forwards the clicked view
 * to the matching activity method. Each clicked view is kept in a field so unbind can detach its
 * listener.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class ShoppingCartPaymentActivity_ViewBinding extends WXBaseActivity_ViewBinding {
    /**
     * Non-null while bound. unbind clears it, and that is how a second unbind is detected.
     */
    private ShoppingCartPaymentActivity target;

    private View viewBack;
    private View viewWechatPay;
    private View viewAliPay;
    private View viewPayAgreement;
    private View viewPayMoney;

    @UiThread
    public ShoppingCartPaymentActivity_ViewBinding(ShoppingCartPaymentActivity target) {
        // The decor view is the activity's whole window, so every id below is searched across the
        // full layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartPaymentActivity_ViewBinding(final ShoppingCartPaymentActivity target, View source) {
        // The base binding runs first, so base-class fields such as the page title are bound
        // before this class's own fields.
        super(target, source);

        this.target = target;

        View view;
        // A missing id or a view of another type throws at bind time. The quoted text names the
        // field in that error.
        target.rbtnWechat = Utils.findRequiredViewAsType(source, R.id.rbtn_pay_wechat, "field 'rbtnWechat'", RadioButton.class);
        target.rbtnAli = Utils.findRequiredViewAsType(source, R.id.rbtn_pay_ali, "field 'rbtnAli'", RadioButton.class);
        target.txtAllPrice = Utils.findRequiredViewAsType(source, R.id.txt_all_price, "field 'txtAllPrice'", TextView.class);
        target.txtAccountNumber = Utils.findRequiredViewAsType(source, R.id.txt_account_number, "field 'txtAccountNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        viewBack = view;
        // The debouncing listener drops rapid repeat taps before they reach the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "method 'onWechatPay'");
        viewWechatPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWechatPay(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ali_pay, "method 'onAliPay'");
        viewAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAliPay(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay_agreement, "method 'onPayAgreement'");
        viewPayAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPayAgreement(clickedView);
            }
        });
        // This pay button leads to onPayMoney, which opens a new progress dialog each time it
        // runs.
        view = Utils.findRequiredView(source, R.id.btn_pay_money, "method 'onPayMoney'");
        viewPayMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPayMoney(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCartPaymentActivity target = this.target;
        // A second unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbtnWechat = null;
        target.rbtnAli = null;
        target.txtAllPrice = null;
        target.txtAccountNumber = null;

        // Each listener is detached before its view reference is dropped, so the views no longer
        // call back into the finished activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewWechatPay.setOnClickListener(null);
        viewWechatPay = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
        viewPayAgreement.setOnClickListener(null);
        viewPayAgreement = null;
        viewPayMoney.setOnClickListener(null);
        viewPayMoney = null;

        // The base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
