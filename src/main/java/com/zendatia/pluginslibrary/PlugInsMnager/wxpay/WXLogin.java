/*
 * Holds one process-wide IWXAPI registered with an app id and starts a WeChat authorisation
 * request with the snsapi_userinfo scope. init creates the singleton once. doLogin keeps the
 * caller's callback and sends the request. WXEntryActivity or WXLoginCallbackActivity later pass
 * the result to onResp, which fires the callback once with the authorisation code.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.wxpay;

import android.content.Context;

import com.zendatia.pluginslibrary.PlugInsMnager.aop.annotation.Trace;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

/**
 * 描述:微信登录
 */
public class WXLogin {
    /**
     * Null until init; WXLoginCallbackActivity finishes immediately while it is null.
     */
    private static WXLogin mWXLogin;

    private WeakReference<Context> wr;
    private IWXAPI mWXApi;
    private WXLoginResultCallBack mCallback;

    /**
     * Public, so an instance can be built directly, but getInstance returns only the one created
     * by init.
     */
    public WXLogin(Context context, String appId) {
        wr = new WeakReference<>(context);
        mWXApi = WXAPIFactory.createWXAPI(wr.get(), null);
        mWXApi.registerApp(appId);


    }

    /**
     * 初始化WX
     * <p>
     * 注册到微信。
     *  @param context 类型
     * @param appId 微信开发平台，申请的appid
     */
    public static void init(Context context, String appId) {
        // A second init with another appId has no effect.
        if (mWXLogin == null) {
            mWXLogin = new WXLogin(context, appId);
        }
    }

    public static WXLogin getInstance() {
        return mWXLogin;
    }


    public IWXAPI getWXApi() {
        return mWXApi;
    }

    //错误代码
    public static final int NO_OR_LOW_WX = 1; //未安装微信或微信版本过低
    public static final int ERROR_LOGIN_PARAM = 2; //登录参数错误
    public static final int ERROR_LOGIN = 3; //登录失败

    //回调接口
    public interface WXLoginResultCallBack {

        void onSuccess(String extraData);

        void onError(int errorCode);

        void onCancel();
    }


    //登录
    @Trace
    public void doLogin( WXLoginResultCallBack callBack){
        // Replaces the callback of any earlier login that has not yet received a response.
        mCallback=callBack;
        //检查版本
        if (!check()) {
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        mWXApi.sendReq(req);
    }


    //回调
    public void onResp(int errorCode, String extraData) {
        if (mCallback == null) {
            return;
        }
        // On success extraData is the authorisation code from SendAuth.Resp; a cancel maps to
        // onCancel and any other code to ERROR_LOGIN.
        if (errorCode == BaseResp.ErrCode.ERR_OK) {
            mCallback.onSuccess(extraData);
        } else if (errorCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        } else {
            mCallback.onError(ERROR_LOGIN);
        }
        // Cleared so only the first response after each doLogin reaches the callback.
        mCallback = null;
    }


    /**
     * 检查是否已安装微信且版本支持
     *
     * @return 是否支持
     */
    private boolean check() {
        boolean isLoginSupported = mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        return isLoginSupported;
    }

}
