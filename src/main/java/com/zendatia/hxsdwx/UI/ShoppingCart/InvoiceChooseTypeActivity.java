/*
 * Lets the user choose an invoice type for one order. onCreate reads the order id and amount from
 * the intent and closes at once if the id is 0. Otherwise it asks the server for the order's
 * invoice record while a progress dialog shows. If the record has a status above -1, an invoice
 * was already submitted and the screen closes; otherwise the record is kept and the content is
 * shown. Only the normal-invoice button leads on, and only when the kept record has status -1.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdwx.Data.Entity.InvoiceModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Utility.wxUtility;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import rx.Subscriber;

public class InvoiceChooseTypeActivity extends WXBaseActivity {

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Read from the intent, but the normal-invoice path forwards the amount from the server record
     * instead.
     */
    private float paymentMoney = 0.0f;
    private int orderId = 0;

    private ProgressDialog mProgressDialog;

    /**
     * Stays null until the query returns a record with status -1 or lower. onInvoiceNormal checks
     * it before use.
     */
    private InvoiceModel CurrentInvoiceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_choose_type);
        ButterKnife.bind(this);

        txtPageTitle.setText("开发票");

        Intent intent = getIntent();
        paymentMoney = intent.getFloatExtra("paymentMoney", 0.0f);
        orderId = intent.getIntExtra("orderId",0);

        // 0 is both the default for a missing extra and the rejected value, so an absent id also
        // closes the screen.
        if(orderId == 0){
            ToastUtil.show(this, "订单id错误");
            finish();
            return;
        }

        CheckInvoiceStatus();

    }

    @OnClick({R.id.btn_back})
    public void onBack(View view) {
        finish();
    }

    @OnClick({R.id.btn_invoice_normal})
    public void onInvoiceNormal(View view) {
        if(CurrentInvoiceModel!= null && CurrentInvoiceModel.getStatus() == -1){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The amount forwarded is the record's invoice_money, not the paymentMoney extra.
            bundle.putFloat("paymentMoney",CurrentInvoiceModel.getInvoice_money());
            bundle.putInt("orderId", orderId);
            intent.putExtras(bundle);
            intent.setClass(this, invoiceNormalActivity.class);
            startActivity(intent);
            // Finishing here drops this screen from the back stack, so pressing back on the next
            // screen skips it.
            finish();
        }else{
            ToastUtil.show(this,"无效操作");
        }
    }

    @OnClick({R.id.btn_invoice_value_add})
    public void onInvoiceValueAdd(View view) {

        // Value-added invoices always get the same refusal toast.
        ToastUtil.show(this,"无效操作");
        return;
    }

    private void CheckInvoiceStatus() {

        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在执行");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("order_id",""+orderId);

        wxUtility.GenerateSignQuery(request);

        wxNetworkData.GetOrderInvoiceInfo(this, request, new Subscriber<InvoiceModel>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

                ToastUtil.show(InvoiceChooseTypeActivity.this, "操作失败，请重试");

            }

            @Override
            public void onNext(InvoiceModel model) {
                // The dialog is dismissed in both onNext and onError, since onCompleted does
                // nothing.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

                //发票信息已提交
                if(model!= null && model.getStatus() > -1){
                    ToastUtil.show(InvoiceChooseTypeActivity.this, "发票信息已提交");
                    finish();
                }else if(model != null){
                    CurrentInvoiceModel = model;
                    llContent.setVisibility(View.VISIBLE);
                }

            }
        });

    }
}
