/*
 * Holds one process-wide IWXAPI registered with an app id and launches a WeChat mini program
 * through it. init creates the singleton once and must run before getInstance returns non-null.
 * doLaunchMini stores a callback and sends the request. The result comes back when WXEntryActivity
 * calls onResp, which fires the callback once and clears it.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.wxpay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

/**
 * 描述:微信启动小程序
 */
public class WXLaunchMini {
    /**
     * Null until init; WXEntryActivity checks it to decide whether to route callbacks here.
     */
    private static WXLaunchMini wxLaunchMini;

    private WeakReference<Context> wr;
    private IWXAPI mWXApi;
    /**
     * Callback for the launch in progress; each doLaunchMini replaces it and onResp clears it.
     */
    private WXWXLaunchMiniResultCallBack mCallback;
    //配置初始化的信息
    //微信开发平台，申请的APPID
    private String appId;
    //微信开发平台，申请的appSecret
    private String appSecret;

    private WXLaunchMini(Context context, String appId, String appSecret) {
        this.appId=appId;
        this.appSecret=appSecret;

        // The field keeps only a weak reference; the context is read once here to create and
        // register the API.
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
    public static void init(Context context, String appId,String appSecret) {
        // Later calls are ignored, even with a different appId or secret.
        if (wxLaunchMini == null) {
            wxLaunchMini = new WXLaunchMini(context, appId,appSecret);
        }
    }

    public static WXLaunchMini getInstance() {
        return wxLaunchMini;
    }


    public IWXAPI getWXApi() {
        return mWXApi;
    }

    //错误代码
    public static final int NO_OR_LOW_WX = 1; //未安装微信或微信版本过低
    public static final int ERROR_LAUNCH_MINI_PARAM = 2; //启动小程序参数错误
    public static final int ERROR_LAUNCH_MINI = 3; //启动小程序失败

    //回调接口
    public interface WXWXLaunchMiniResultCallBack {

        void onSuccess(String extraData);

        void onError(int errorCode);

        void onCancel();
    }

    //启动小程序
    public void doLaunchMini(@NonNull String path, WXWXLaunchMiniResultCallBack callBack){
        // Stored before the check, so the error path below reports through the same field.
        mCallback=callBack;
        //检查版本
        if (!check()) {
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        mWXApi.sendReq(req);
    }


    //回调
    public void onResp(int errorCode, String extraData) {
        if (mCallback == null) {
            return;
        }
        // For example, ERR_USER_CANCEL calls onCancel, and any code other than OK or cancel
        // becomes ERROR_LAUNCH_MINI, dropping the original value.
        if (errorCode == BaseResp.ErrCode.ERR_OK) {
            mCallback.onSuccess(extraData);
        } else if (errorCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        } else {
            mCallback.onError(ERROR_LAUNCH_MINI);
        }
        // Clearing it makes any further response a no-op until the next doLaunchMini.
        mCallback = null;
    }

    /**
     * 检查是否已安装微信且版本支持
     *
     * @return 是否支持
     */
    private boolean check() {
        boolean isLaunchMiniSupported = mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= Build.LAUNCH_MINIPROGRAM_SUPPORTED_SDK_INT;
        return isLaunchMiniSupported;
    }
}
