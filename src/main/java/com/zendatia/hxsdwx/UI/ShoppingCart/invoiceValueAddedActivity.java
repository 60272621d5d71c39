/*
 * Collects company and delivery details for an invoice request on one order and submits them to
 * the server. The order id and amount come from Intent extras and are read only in onCreate: the
 * amount is shown and the id is sent. Tapping OK checks the fields in a fixed order, stops at the
 * first empty one with a toast, then shows a progress dialog. It builds a query from the user
 * token, the fields and the order id, signs it and sends it through wxNetworkData. The subscriber
 * closes the dialog on either outcome and hides the OK button after a non-empty reply.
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

public class invoiceValueAddedActivity extends WXBaseActivity{
    /**
     * Created on each submit and dismissed by the subscriber callbacks.
     */
    private ProgressDialog mProgressDialog;
    @BindView(R.id.txt_payment_money)TextView txtPaymentMoney;
    @BindView(R.id.et_invoice_title)EditText etInvoiceTitle;
    @BindView(R.id.et_invoice_code)EditText etInvoiceCode;
    @BindView(R.id.et_company_name)EditText etCompanyName;
    @BindView(R.id.et_register_address)EditText etRegisterAddress;
    @BindView(R.id.et_register_phone)EditText etRegisterPhone;
    @BindView(R.id.et_invoice_bank)EditText etInvoiceBank;
    @BindView(R.id.et_bank_account)EditText etBankAccout;
    @BindView(R.id.et_consignee)EditText etConsignee;
    @BindView(R.id.et_shipping_address)EditText etShippingAddress;
    @BindView(R.id.et_phone)EditText etMobile;
    @BindView(R.id.btn_ok)Button btnOk;

    /**
     * Payment amount from the Intent, clamped to zero or more; used only for display.
     */
    private float paymentMoney=0;
    /**
     * Order id from the Intent; 0 when the extra is absent, and sent as is.
     */
    private int orderId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_value_added);
        // Must follow setContentView so the views being looked up already exist in the window.
        ButterKnife.bind(this);

        txtPageTitle.setText("增值税发票");
        Intent intent=this.getIntent();
        paymentMoney=intent.getFloatExtra("paymentMoney",0);
        // A negative amount such as -5 shows as ￥0.0, and 12.5 shows as ￥12.5, since the float is
        // joined to the text directly.
        if(paymentMoney<0)
            paymentMoney=0;
        orderId=intent.getIntExtra("orderId",0);
        txtPaymentMoney.setText("￥"+paymentMoney);
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view){
        this.finish();
    }

    @OnClick(R.id.btn_ok)
    public void onOk(View view){
        // Every field is trimmed, so input of only spaces counts as empty in the checks below.
        String invoiceTitle=etInvoiceTitle.getText().toString().trim();
        String taxpayerNumber=etInvoiceCode.getText().toString().trim();
        String registerAddress=etRegisterAddress.getText().toString().trim();
        String registerPhone=etRegisterPhone.getText().toString().trim();
        String bankDeposit=etInvoiceBank.getText().toString().trim();
        String bankAccount=etBankAccout.getText().toString().trim();
        String companyName=etCompanyName.getText().toString().trim();
        String shippingAddress=etShippingAddress.getText().toString().trim();
        String consignee=etConsignee.getText().toString().trim();
        String mobile=etMobile.getText().toString().trim();

        // The invoice title is never checked and may be sent empty; the other nine fields are
        // required, and only the first missing one is reported.
        if(TextUtils.isEmpty(taxpayerNumber)){
            ToastUtil.show(this,"纳税人识别码必填");
            return;
        }

        if(TextUtils.isEmpty(companyName)){
            ToastUtil.show(this,"公司名称必填");
            return;
        }

        if(TextUtils.isEmpty(registerAddress)){
            ToastUtil.show(this,"注册地址必填");
            return;
        }

        if(TextUtils.isEmpty(registerPhone)){
            ToastUtil.show(this,"注册电话必填");
            return;
        }

        if(TextUtils.isEmpty(bankDeposit)){
            ToastUtil.show(this,"开户银行必填");
            return;
        }

        if(TextUtils.isEmpty(bankAccount)){
            ToastUtil.show(this,"银行账号必填");
            return;
        }

        if(TextUtils.isEmpty(consignee)){
            ToastUtil.show(this,"收件人必填");
            return;
        }

        if(TextUtils.isEmpty(mobile)){
            ToastUtil.show(this,"收件人电话号码必填");
            return;
        }

        if(TextUtils.isEmpty(shippingAddress)){
            ToastUtil.show(this,"收货地址必填");
            return;
        }

        // The dialog appears only after every check passes, so an early return never leaves it
        // open.
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        // The token comes from the shared user singleton; every other value is a trimmed input, a
        // fixed string or the order id.
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("fptype","2");
        request.addQuery("company_name",companyName);
        request.addQuery("taxpayer_number",taxpayerNumber);
        request.addQuery("register_address",registerAddress);
        request.addQuery("register_phone",registerPhone);
        request.addQuery("bank_deposit",bankDeposit);
        request.addQuery("bank_account",bankAccount);
        request.addQuery("invoice_caption",invoiceTitle);
        request.addQuery("consignee",consignee);
        request.addQuery("mobile",mobile);
        request.addQuery("shipping_address",shippingAddress);
        // Query values are strings, so the int id is joined to an empty string; 42 becomes "42".
        request.addQuery("order_id",(orderId+""));

        wxUtility.GenerateSignQuery(request);
        // The reply arrives as a raw string; onCompleted does nothing, so all handling sits in
        // onError and onNext.
        wxNetworkData.GetOrderInvoice(this, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Every failure, whatever its cause, closes the dialog and shows the same failure
                // toast; the button stays visible for another try.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(invoiceValueAddedActivity.this,"申请失败");
            }

            @Override
            public void onNext(String responseModel) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // An empty reply closes the dialog but shows nothing and leaves the button
                // visible, so the user can submit again.
                if(!TextUtils.isEmpty(responseModel))
                {
                    ToastUtil.show(invoiceValueAddedActivity.this,"申请成功");
                    // With the button gone, onOk can no longer be triggered from this screen after
                    // a success.
                    btnOk.setVisibility(View.GONE);
                }
            }

        });
    }
}
