/*
 * Runs the checkout screen for one order. onCreate reads the order id and amount from the
 * launching intent and shows the amount with the user's mobile number. The pay button asks the
 * server for payment parameters for the chosen channel. A short or empty reply ends the flow at
 * once, and any longer reply goes to the Alipay or WeChat Pay plugin. The three success paths all
 * pass through goOrderActivity, which posts PaySucceed and closes the screen. mProgressDialog is
 * shared between the tap handler and the request callbacks, and orderId is set in onCreate before
 * any request reads it.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.MathUtils;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Utility.wxUtility;
import com.zendatia.hxsdwx.UI.WXBaseActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.alipay.Alipay;
import com.zendatia.pluginslibrary.PlugInsMnager.wxpay.PaySucceed;
import com.zendatia.pluginslibrary.PlugInsMnager.wxpay.WXPay;
import com.zendatia.pluginslibrary.PlugInsMnager.wxpay.WXSubscribeMsg;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

/**
 * 支付界面
 */

public class ShoppingCartPaymentActivity extends WXBaseActivity {
    private ProgressDialog mProgressDialog;
    /**
     * Stays 0 when the intent has no "orderId" extra, and is then sent as the string "0".
     */
    private int orderId=0;

    @BindView(R.id.rbtn_pay_wechat)
    RadioButton rbtnWechat;
    @BindView(R.id.rbtn_pay_ali)
    RadioButton rbtnAli;
    @BindView(R.id.txt_all_price)
    TextView txtAllPrice;
    @BindView(R.id.txt_account_number)
    TextView txtAccountNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart_payment);
        ButterKnife.bind(this);

        txtPageTitle.setText("收银台");
        Intent intent=getIntent();
        orderId=intent.getIntExtra("orderId",0);

        // This amount is only displayed. The payment request carries order_id, not this value.
        float payMoney=intent.getFloatExtra("paymentMoney",0);
        // A negative amount is shown as 0 rather than as a negative price.
        if(payMoney<0)
            payMoney=0;
        txtAllPrice.setText(""+MathUtils.getMathDem(payMoney));
        // The account line comes from the shared UserInfoModel singleton, not from the intent.
        txtAccountNumber.setText("收货账号："+UserInfoModel.getInstance().getMobile());
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view){
        finish();
    }

    @OnClick(R.id.ll_wechat_pay)
    public void onWechatPay(View view){
        // Each row handler sets one button and clears the other, so after any row tap exactly one
        // channel is checked.
        rbtnWechat.setChecked(true);
        rbtnAli.setChecked(false);
    }

    @OnClick(R.id.ll_ali_pay)
    public void onAliPay(View view){
        rbtnWechat.setChecked(false);
        rbtnAli.setChecked(true);
    }

    @OnClick(R.id.btn_pay_agreement)
    public void onPayAgreement(View view){
        Intent intent = new Intent();
        intent.setClass(this, PayAgreementActivity.class);
        startActivity(intent);
    }


    /**
     * Shows a new progress dialog on every tap before the pay type is checked (closed again when
     * none is chosen). With both buttons checked, Alipay wins because it is tested first.
     */
    @OnClick(R.id.btn_pay_money)
    public void onPayMoney(View view){
        // The dialog is dismissed by the request callbacks in GetPayArgument, or right away below
        // when no channel is checked.
        mProgressDialog=new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        if(rbtnAli.isChecked()){
            GetPayArgument("zhifubao");
        }
        else if(rbtnWechat.isChecked()) {
            GetPayArgument("weixin");
        }
        else{
            mProgressDialog.dismiss();
            ToastUtil.show(this,"请选择支付方式");
        }
    }

    /**
     * 获取支付参数
     * @param PayType 支付方式，"zhifubao" 或 "weixin"
     */
    public void GetPayArgument(final String PayType){
        // Builds a request from the user token, the channel string, the fixed source "app" and the
        // order id as text. The query is signed and sent, and the reply is routed by PayType,
        // which the callback captures as a final parameter.
        ApiRequest mRequest = new ApiRequest();
        mRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        mRequest.addQuery("paytype", PayType);
        mRequest.addQuery("from", "app");
        mRequest.addQuery("order_id", ""+orderId);
        // Signing is called last, once all four queries are in place.
        wxUtility.GenerateSignQuery(mRequest);

        // Every callback dismisses the shared dialog if one exists. Both onNext and onCompleted
        // may run, so it can be dismissed twice.
        wxNetworkData.GetPaymentString(this, mRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if(mProgressDialog!=null){
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mProgressDialog!=null){
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(ShoppingCartPaymentActivity.this, "获取支付参数失败，请重试");
            }

            @Override
            public void onNext(String obj) {
                if(mProgressDialog!=null){
                    mProgressDialog.dismiss();
                }

                // 返回内容过短时视为无需再支付
                if (TextUtils.isEmpty(obj) || obj.length()<10) {
                    ToastUtil.show(ShoppingCartPaymentActivity.this, "支付成功");
                    goOrderActivity();
                    finish();
                } else{
                    // Only replies of 10 or more characters reach here. For example, a 9-character
                    // reply is treated as already paid, while a 10-character one is sent to a
                    // plugin.
                    if (PayType.equals("zhifubao")) {
                        // For Alipay the reply must be a JSON object, and only its "pay_param"
                        // field is passed on. For WeChat the whole reply string goes to the plugin
                        // unchanged.
                        String alipayOrderString = JSON.parseObject(obj).getString("pay_param");
                        doAlipay(alipayOrderString);
                    } else if (PayType.equals("weixin")) {
                        doWXPay(obj);
                    }
                }
            }
        });
    };

    /**
     * 调用支付宝
     * @param orderString 支付宝订单参数
     */
    private void doAlipay(String orderString){
        //支付宝支付
        new Alipay(this, orderString, new Alipay.AlipayResultCallBack() {
            // Only onSuccess closes the screen. Processing, error and cancel only show a message,
            // so the user can tap pay again.
            @Override
            public void onSuccess() {
                ToastUtil.show(ShoppingCartPaymentActivity.this, "支付成功");
                goOrderActivity();
                finish();
            }

            @Override
            public void onDealing() {
                ToastUtil.show(ShoppingCartPaymentActivity.this, "支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                // The three named codes have their own messages, and any other code falls back to
                // the generic error.
                switch (error_code) {
                    case Alipay.ERROR_RESULT:
                        ToastUtil.show(ShoppingCartPaymentActivity.this, "支付失败:支付结果解析错误");
                        break;
                    case Alipay.ERROR_NETWORK:
                        ToastUtil.show(ShoppingCartPaymentActivity.this, "支付失败:网络连接错误");
                        break;
                    case Alipay.ERROR_PAY:
                        ToastUtil.show(ShoppingCartPaymentActivity.this, "支付错误:支付码支付失败");
                        break;
                    default:
                        ToastUtil.show(ShoppingCartPaymentActivity.this, "支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtil.show(ShoppingCartPaymentActivity.this, "支付取消");
            }
        }).doPay();
    }


    /**
     * 调用微信支付
     */
    private void doWXPay(String obj){
        // Both WeChat helpers are initialised on every call, before WXPay.getInstance is used
        // below.
        WXSubscribeMsg.init(getApplication(), "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        WXPay.init(this, "YOUR_WECHAT_APP_ID");
        // The raw server reply is passed to doPay as the payment parameters.
        WXPay.getInstance().doPay(obj, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtil.show(ShoppingCartPaymentActivity.this, "支付成功");
                goOrderActivity();
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Only the three named codes show a message. Any other code fails silently.
                switch (error_code) {
                    case WXPay.NO_OR_LOW_WX:
                        ToastUtil.show(ShoppingCartPaymentActivity.this, "未安装微信或微信版本过低");
                        break;
                    case WXPay.ERROR_PAY_PARAM:
                        ToastUtil.show(ShoppingCartPaymentActivity.this, "参数错误");
                        break;
                    case WXPay.ERROR_PAY:
                        ToastUtil.show(ShoppingCartPaymentActivity.this, "支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtil.show(ShoppingCartPaymentActivity.this, "支付取消");
            }
        });
    }

    /**
     * 支付成功后发送通知并关闭当前界面
     */
    private void goOrderActivity(){
        // Other screens that subscribe to PaySucceed on the default EventBus learn of the payment
        // through this event, and then this screen finishes.
        EventBus.getDefault().post(new PaySucceed());
        finish();
    }
}
