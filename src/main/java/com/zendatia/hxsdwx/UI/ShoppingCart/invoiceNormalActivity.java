/*
 * Collects the title, recipient, phone and address for an ordinary invoice on one order and
 * submits them. onCreate reads the payment amount and order id from the launching intent, and
 * closes the screen when the id is 0. onOK checks the four fields in a fixed order, shows a
 * progress dialog and sends a signed request. A non-empty response hides the submit button.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Utility.wxUtility;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import rx.Subscriber;

public class invoiceNormalActivity extends WXBaseActivity {
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_phone)
    EditText etMobile;
    @BindView(R.id.et_shipping_address)
    EditText etShippingAddress;
    @BindView(R.id.txt_payment_money)
    TextView txtPaymentMoney;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private ProgressDialog mProgressDialog;
    /**
     * Used only for display; negative amounts are shown as 0.
     */
    private float paymentMoney = 0;
    /**
     * 0 is both the default for a missing extra and the value that is rejected.
     */
    private int orderId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_normal);
        ButterKnife.bind(this);
        txtPageTitle.setText("普通发票");

        Intent intent = getIntent();
        paymentMoney = intent.getFloatExtra("paymentMoney", 0);
        if (paymentMoney < 0) {
            paymentMoney = 0;
        }
        orderId = intent.getIntExtra("orderId", 0);
        // Returning here skips setting the amount text, since the screen is finishing.
        if (orderId == 0) {
            ToastUtil.show(this, "订单id错误");
            this.finish();
            return;
        }
        // Float concatenation keeps the decimal point: 199.5 shows as "￥199.5" and 200 as
        // "￥200.0".
        txtPaymentMoney.setText("￥" + paymentMoney);
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        this.finish();
    }

    @OnClick(R.id.btn_ok)
    public void onOK(View view) {
        // All inputs are trimmed, so a field that holds only spaces counts as empty.
        final String invoiceTitle = etInvoiceTitle.getText().toString().trim();
        final String shippingAddress = etShippingAddress.getText().toString().trim();
        final String consignee = etConsignee.getText().toString().trim();
        final String mobile = etMobile.getText().toString().trim();
        // The checks stop at the first failure, so only one message shows: title, then recipient,
        // then phone, then address.
        if (TextUtils.isEmpty(invoiceTitle)) {
            ToastUtil.show(this, "发票抬头必填");
            return;
        }
        if (TextUtils.isEmpty(consignee)) {
            ToastUtil.show(this, "收件人必填");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(this, "电话号码必填");
            return;
        }
        if (TextUtils.isEmpty(shippingAddress)) {
            ToastUtil.show(this, "收货地址必填");
            return;
        }
        // Counts UTF-16 characters of the trimmed address, so 40 characters pass and 41 are
        // rejected.
        if (shippingAddress.length() > 40) {
            ToastUtil.show(this, "收货地址不能超过40个字");
            return;
        }
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("fptype", "1");
        apiRequest.addQuery("invoice_caption", invoiceTitle);
        apiRequest.addQuery("consignee", consignee);
        apiRequest.addQuery("mobile", mobile);
        apiRequest.addQuery("shipping_address", shippingAddress);
        apiRequest.addQuery("order_id", orderId + "");
        // Signing runs after the last query parameter is added.
        wxUtility.GenerateSignQuery(apiRequest);

        wxNetworkData.GetOrderInvoice(this, apiRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(invoiceNormalActivity.this, "申请失败");
            }

            @Override
            public void onNext(String s) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // An empty response dismisses the dialog but shows no message and leaves the
                // button visible.
                if (!TextUtils.isEmpty(s)) {
                    ToastUtil.show(invoiceNormalActivity.this, "申请成功");
                    btnOk.setVisibility(View.GONE);
                }
            }
        });
    }
}
