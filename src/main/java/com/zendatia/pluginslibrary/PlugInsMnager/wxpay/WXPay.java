/*
 * Wraps WeChat Pay behind one process-wide instance. init() creates it once with an app id.
 * doPay() checks the WeChat app, validates the server's JSON pay parameters and sends a PayReq.
 * onResp() later maps the returned error code onto the stored callback. Since the callback is held
 * between doPay and onResp, only the latest doPay's callback gets a result, and onResp clears it
 * after delivering one.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.wxpay;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 描述:微信支付
 */
public class WXPay {

    /**
     * Set only by init(); getInstance() returns null until init() has run.
     */
    private static WXPay mWXPay;
    private IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    public static final int NO_OR_LOW_WX = 1;   //未安装微信或微信版本过低
    public static final int ERROR_PAY_PARAM = 2;  //支付参数错误
    public static final int ERROR_PAY = 3;  //支付失败

    public interface WXPayResultCallBack {
        void onSuccess(); //支付成功

        void onError(int error_code);   //支付失败

        void onCancel();    //支付取消
    }

    public WXPay(Context context, String wx_appid) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wx_appid);
    }

    /**
     * Later calls are ignored, even with a different app id.
     */
    public static void init(Context context, String wx_appid) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context, wx_appid);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * 发起微信支付
     *
     * @param pay_param 服务端返回的支付参数（JSON）
     */
    public void doPay(String pay_param, WXPayResultCallBack callback) {
        // Stored first, so the early error reports below go to this callback; on those returns it
        // stays set until the next doPay or onResp.
        mCallback = callback;
        if (!check()) {
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }
        JSONObject param = null;
        // A parse failure leaves param null, and the check below then reports ERROR_PAY_PARAM
        // instead of throwing.
        try {
            param = JSONObject.parseObject(pay_param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All seven fields must be non-empty; one missing or empty field aborts with
        // ERROR_PAY_PARAM and sends nothing.
        if (param == null || TextUtils.isEmpty(param.getString("appid")) || TextUtils.isEmpty(param.getString("partnerid"))
                || TextUtils.isEmpty(param.getString("prepayid")) || TextUtils.isEmpty(param.getString("package"))
                || TextUtils.isEmpty(param.getString("noncestr")) || TextUtils.isEmpty(param.getString("timestamp"))
                || TextUtils.isEmpty(param.getString("sign"))) {
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        PayReq req = new PayReq();
        req.appId = param.getString("appid");
        req.partnerId = param.getString("partnerid");
        req.prepayId = param.getString("prepayid");
        req.packageValue = param.getString("package");
        req.nonceStr = param.getString("noncestr");
        req.timeStamp = param.getString("timestamp");
        req.sign = param.getString("sign");
        // The result comes back later, when WXPayEntryActivity passes the response's error code to
        // onResp.
        mWXApi.sendReq(req);
    }

    //支付回调响应
    public void onResp(int error_code) {
        // A response with no pending callback is dropped, for example a second response after the
        // first one cleared it.
        if (mCallback == null) {
            return;
        }
        if (error_code == BaseResp.ErrCode.ERR_OK) {
            mCallback.onSuccess();
        } else if (error_code == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        } else {
            mCallback.onError(ERROR_PAY);
        }
        mCallback = null;
    }

    //检测是否支持微信支付
    private boolean check() {
        // Supported means the WeChat app is installed and its API level is at least the SDK's pay
        // threshold.
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }
}
