/*
 * Wraps the WeChat open SDK to ask the user for a one-time subscribe-message authorization and to
 * report the outcome through a callback. init must run before getInstance returns anything but
 * null. init builds the single instance, and its constructor creates and registers the IWXAPI.
 * doSubscribeMsg stores the request values and the callback, checks that WeChat is installed and
 * new enough, and sends a SubscribeMessage.Req. The result only arrives when outside code calls
 * onResp, which maps the SDK error code to a callback method and then clears the callback.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.wxpay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXSubscribeMsg {

    public static  final  int NO_OR_LOW_WX =1;  //未安装微信或版本过低
    public static  final int ERROR_SUBSCRIBE_PARAM = 2; //参数错误
    public static  final int ERROR_SUBSCRIBE = 3; //失败


    private String appId;
    private String appSecret;
    /**
     * Single shared instance, null until the first init call.
     */
    private static WXSubscribeMsg wxSubscribeMsg;
    /**
     * Only a weak reference to the context is kept, so this long-lived singleton does not keep the
     * context alive; the constructor reads it once.
     */
    private WeakReference<Context> wr;
    private IWXAPI mWXApi;
    /**
     * Callback for the request in progress: each doSubscribeMsg call replaces it, and onResp
     * clears it after delivering one result.
     */
    private WXSubscribeMsgResultCallBack mCallback;
    private String color;
    private String url;

    public interface WXSubscribeMsgResultCallBack {

        /**
         * 成功
         *
         * @param scene 成功时返回的字符串
         */
        void onSuccess(String scene);

        /**
         * 错误
         *
         * @param errorCode error code
         * @see WXSubscribeMsg
         */
        void onError(int errorCode);

        /**
         * 取消了
         */
        void onCancel();
    }

    private WXSubscribeMsg(Context context, String appId, String appSecret){
        this.appId = appId;
        this.appSecret = appSecret;
        this.wr = new WeakReference<>(context);
        // The context is read right after wrapping, while the caller still holds it strongly; the
        // appId is registered once, before any request is sent.
        this.mWXApi = WXAPIFactory.createWXAPI(wr.get(),null);
        this.mWXApi.registerApp(appId);
    }

    /**
     * 注册微信
     */
    public static void init(Context context, String appId, String appSecret) {
        // Only the first call creates the instance; later calls are ignored, even if they pass a
        // different context or ids.
        if(wxSubscribeMsg == null){
            wxSubscribeMsg = new WXSubscribeMsg(context, appId, appSecret);
        }
    }

    public static WXSubscribeMsg getInstance() {
        return wxSubscribeMsg;
    }

    public IWXAPI getWXApi(){
        return mWXApi;
    }

    /**
     * Request values kept for the getters below; only templateID and scene go into the SDK
     * request.
     */
    private String templateID;
    private int scene;
    private String title;
    private String value;

    /**
     * 微信订阅消息
     */
    public void doSubscribeMsg(@NonNull String templateID, @NonNull int scene, @NonNull String title, @NonNull String value, @NonNull String color, String url, WXSubscribeMsgResultCallBack callback){
        this.templateID = templateID;
        this.scene = scene;
        this.title = title;
        this.value = value;
        this.color = color;
        this.url = url;
        mCallback = callback;
        // When the check fails, nothing is sent and onError(NO_OR_LOW_WX) is called synchronously,
        // before this method returns.
        if (!check()) {
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }

        //拉起微信订阅
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = scene;
        req.templateID = templateID;
        // sendReq only starts the flow; the result comes back later through onResp.
        mWXApi.sendReq(req);
    }

    /**
     * 回调结果
     */
    public void onResp(int errCode, String openId){
        // With no pending callback, for example on a second onResp for the same request, the
        // result is dropped.
        if (mCallback==null){
            return;
        }
        // 0 means success and -2 means cancel; -1 and any other code mean error.
        if (errCode == BaseResp.ErrCode.ERR_OK){
            mCallback.onSuccess(openId);
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        } else {
            mCallback.onError(ERROR_SUBSCRIBE);
        }
        // Clearing the callback means each request reports at most once.
        mCallback = null;
    }

    /**
     * 检查微信是否安装及版本是否支持订阅消息
     */
    private boolean check() {
        // Both conditions must hold: WeChat is installed, and its reported supported API level is
        // at or above the fixed threshold.
        boolean suppotApi = mWXApi.isWXAppInstalled()
                && mWXApi.getWXAppSupportAPI() >= 570425345;
        return suppotApi;
    }

    /**
     * The getters return the values from init and from the last doSubscribeMsg call, even if that
     * call failed the check.
     */
    public String getTemplateID() {
        return templateID;
    }

    public int getScene() {
        return scene;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }

    public String getUrl() {
        return url;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
