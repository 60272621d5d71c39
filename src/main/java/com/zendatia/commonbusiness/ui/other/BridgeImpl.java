/*
 * Static handlers that web pages invoke through the JS bridge, each receiving the WebView, the
 * page's JSON arguments and a callback that may be null. Some handlers answer through the callback
 * with a JSON object of code, msg and data, built by getJSONObject. Others post EventBus events
 * for screenshot, share or finish for a subscriber to act on. Others drive the hosting
 * ComBaseActivity's loading dialog, navigate through the app routers, or hand off to the WeChat
 * SDK for subscribe messages and mini-program launch.
 */
package com.zendatia.commonbusiness.ui.other;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.commonbusiness.ui.ComBaseActivity;
import com.zendatia.commonbusiness.ui.entity.EventBus_Finish;
import com.zendatia.commonbusiness.ui.entity.EventBus_Screenshot_JSBridge;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share_JSBridge;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.pluginslibrary.PlugInsMnager.jsbridge.Callback;
import com.zendatia.pluginslibrary.PlugInsMnager.jsbridge.IBridge;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.wxpay.WXLaunchMini;
import com.zendatia.pluginslibrary.PlugInsMnager.wxpay.WXSubscribeMsg;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 跟网页进行数据交互的Bridge实现。
 */

public class BridgeImpl implements IBridge {

    /**
     * 网页获取个人信息 JS接口
     */
    public static void getUserInfo(WebView webView, JSONObject jsonObject, Callback callback) {
        // With a null callback the page gets no answer. A logged-in user yields code 10000 with
        // the user model as data; otherwise the code is 10001 and data is an empty object.
        if (callback != null) {
            if (UserInfoModel.getInstance().isLogin()) {
                callback.apply(getJSONObject(10000, "获取成功", UserInfoModel.getInstance()));
            } else {
                callback.apply(getJSONObject(10001, "用户未登录", new JSONObject()));
            }
        }
    }

    /**
     * 微信订阅消息。
     */
    public static void toWeiXinSendMessage(WebView webView, JSONObject jsonObject, Callback callback) {
        // The API object is created and registered before the install check; when WeChat is absent
        // only a toast appears.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(webView.getContext(), "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        if (wxapi != null && wxapi.isWXAppInstalled()) {
            WXSubscribeMsg.init(webView.getContext(), "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
            // fastjson's getString returns null for a missing key, so url, title and value may be
            // passed on as null.
            String url = jsonObject.getString("url");
            String title = jsonObject.getString("title");
            String value = jsonObject.getString("value");
            // The result callbacks are empty and the bridge callback is never called, so the page
            // learns nothing of the outcome.
            WXSubscribeMsg.getInstance().doSubscribeMsg("YOUR_WX_TEMPLATE_ID", 124, title, value, "#000000", url,
                    new WXSubscribeMsg.WXSubscribeMsgResultCallBack() {
                        @Override
                        public void onSuccess(String msg) {
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError(int error_code) {
                        }
                    });
        } else {
            ToastUtil.show(webView.getContext(), "请先安装微信");
        }
    }

    /**
     * 点击截图
     */
    public static void toHXSDScreenshot(WebView webView, JSONObject jsonObject, Callback callback) {
        // The event carries no fields; a subscriber must decide what to capture.
        EventBus_Screenshot_JSBridge eventBus_screenshot_jsBridge = new EventBus_Screenshot_JSBridge();
        EventBus.getDefault().post(eventBus_screenshot_jsBridge);
    }


    /**
     * 分享 JS接口
     */
    public static void toHXSDShare(WebView webView, JSONObject jsonObject, Callback callback) {
        // Keys are checked in the order desc, image, title, url. The first missing key shows a
        // toast naming it and returns without posting; a page that sends only desc and title sees
        // the image toast.
        EventBus_Share_JSBridge eventBus_share_jsBridge = new EventBus_Share_JSBridge();
        if (jsonObject.containsKey("desc")) {
            eventBus_share_jsBridge.setShareDesc(jsonObject.getString("desc"));
        } else {
            ToastUtil.show(webView, "缺少desc");
            return;
        }
        if (jsonObject.containsKey("image")) {
            eventBus_share_jsBridge.setShareImageUrl(jsonObject.getString("image"));
        } else {
            ToastUtil.show(webView, "缺少image");
            return;
        }
        if (jsonObject.containsKey("title")) {
            eventBus_share_jsBridge.setShareTitle(jsonObject.getString("title"));
        } else {
            ToastUtil.show(webView, "缺少title");
            return;
        }
        if (jsonObject.containsKey("url")) {
            eventBus_share_jsBridge.setShareUrl(jsonObject.getString("url"));
        } else {
            ToastUtil.show(webView, "缺少url");
            return;
        }
        EventBus.getDefault().post(eventBus_share_jsBridge);

    }

    /**
     * 关闭当前界面 JS接口
     */
    public static void toClose(WebView webView, JSONObject jsonObject, Callback callback) {
        // Posts a payload-free finish event, and whatever screen subscribes to it decides what
        // closes.
        EventBus_Finish eventBus_finish = new EventBus_Finish();
        EventBus.getDefault().post(eventBus_finish);
    }

    /**
     * 跳转微信小程序 JS接口
     */
    public static void toWXLaunchMiniProgram(WebView webView, JSONObject jsonObject, Callback callback) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(webView.getContext(), "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        if (wxapi != null && wxapi.isWXAppInstalled()) {
            WXLaunchMini.init(webView.getContext(), "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
            // A missing "path" key yields null, which is passed straight to the launcher.
            String path = jsonObject.getString("path");
            WXLaunchMini.getInstance().doLaunchMini(path, new WXLaunchMini.WXWXLaunchMiniResultCallBack() {
                @Override
                public void onSuccess(String msg) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(int error_code) {

                }
            });
        } else {
            ToastUtil.show(webView.getContext(), "请先安装微信");
        }
    }

    /**
     * 显示加载框 JS接口
     */
    public static void showLoading(WebView webView, JSONObject jsonObject, Callback callback) {
        Context context = webView.getContext();
        // Acts only when the WebView's context is itself a ComBaseActivity; a wrapped context or
        // another activity type makes this a no-op.
        if (context instanceof ComBaseActivity) {
            ((ComBaseActivity) context).showDialog();
        }
    }

    /**
     * 隐藏加载框 JS接口
     */
    public static void dissmissLoading(WebView webView, JSONObject jsonObject, Callback callback) {
        Context context = webView.getContext();
        if (context instanceof ComBaseActivity) {
            ((ComBaseActivity) context).dismissDialog();
        }
    }

    /**
     * 跳转注册页 JS接口
     */
    @Deprecated
    public static void toRegister(WebView webView, JSONObject jsonObject, Callback callback) {
        // Builds a router proxy for the intent service and opens registration, then reports code
        // 10000 without checking the result.
        new LiteRouter.Builder().build().create(IntentServiceWX.class, webView.getContext()).Intent2RegisterActivity();
        if (callback != null) callback.apply(getJSONObject(10000, "跳转成功", new JSONObject()));
    }

    /**
     * router2Page   JS接口
     * 路由总接口
     */
    public static void router2Page(WebView webView, JSONObject jsonObject, Callback callback) {
        String msgAction = jsonObject.getString("msgAction");
        String msgActionParam = jsonObject.getString("msgActionParam");
        // Both values are handed over as read, possibly null, and success is reported without
        // checking whether routing took place.
        AppRouter.RouterGo(msgAction, msgActionParam);
        if (callback != null) callback.apply(getJSONObject(10000, "跳转成功", new JSONObject()));
    }

    /**
     * Builds {code, msg, data} with data stored as given. For example, getJSONObject(10001, msg,
     * new JSONObject()) gives data {}. A JSONException makes it return null, so callers may pass
     * null to the callback.
     */
    private static JSONObject getJSONObject(int code, String msg, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }
}
