/*
 * Confirms a refund request for one order. onCreate reads the amount and order id from the intent
 * and shows the amount in two text views. Tapping the refund button sends the order id, the typed
 * reason and the user token to the server. A progress dialog stays up until a reply or an error
 * arrives. The result is reported only by a toast, and the screen stays open either way.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class RefundmentActivity extends WXBaseActivity {

    @BindView(R.id.txt_payment_money)
    TextView txtPaymentMoney;

    @BindView(R.id.txt_all_price)
    TextView txtAllPrice;

    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;

    private float paymentMoney = 0.0f;
    private int orderId = 0;

    private ProgressDialog mProgressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refundment);
        ButterKnife.bind(this);

        txtPageTitle.setText("退款确认");

        Intent intent = getIntent();
        paymentMoney = intent.getFloatExtra("paymentMoney", 0.0f);
        // Missing extras fall back to 0 for both values, and onRefundment sends whatever id is
        // held.
        orderId = intent.getIntExtra("orderId",0);

        // Both views show the same float joined into text, e.g. 99.5 becomes ￥99.5.
        txtPaymentMoney.setText("￥" + paymentMoney);
        txtAllPrice.setText("￥" + paymentMoney);



    }


    @OnClick({R.id.btn_back})
    public void onBack(View view) {
        finish();
    }

    @OnClick({R.id.btn_refundment})
    public void onRefundment(View view){
        // Each tap makes a new dialog and stores it in the same field, which the callbacks
        // dismiss.
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        // The reason is read as typed, so an empty field sends an empty reason.
        final String refund_reason = etRefundReason.getText().toString();

        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("order_id",""+orderId);
        request.addQuery("refund_reason", refund_reason);

        wxUtility.GenerateSignQuery(request);

        wxNetworkData.GetOrderRefund(this, request, new Subscriber<String>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(RefundmentActivity.this,"申请失败");
            }

            @Override
            public void onNext(String s) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(RefundmentActivity.this,"申请成功");
            }
        });

    }
}
