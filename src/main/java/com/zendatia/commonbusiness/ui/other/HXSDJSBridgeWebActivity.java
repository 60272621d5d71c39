/*
 * Shows a web page taken from the "url" intent extra, adds appClient=1 to its query and sends a
 * client-information header with the first request. It registers HXSDJSBridge under "hxsdapp" with
 * BridgeImpl so the page can call native code. The activity also takes EventBus events on the main
 * thread: initView registers it and onDestroy unregisters it. The subscriber methods handle
 * screenshot, share-menu, share and finish events. A share event becomes a UMWeb card sent through
 * ShareAction, and shareListener shows a progress dialog on start and closes it on result, error
 * or cancel. The loading overlay in emptyLayout hides once progress passes 60 or the page
 * finishes.
 */
package com.zendatia.commonbusiness.ui.other;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.ui.ComBaseActivity;
import com.zendatia.commonbusiness.ui.entity.EventBus_Finish;
import com.zendatia.commonbusiness.ui.entity.EventBus_Screenshot_JSBridge;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share_JSBridge;
import com.zendatia.commonbusiness.ui.widget.PopupWindowShareMenuWebView;
import com.zendatia.hxsdlibrary.Common.AppUtils;
import com.zendatia.hxsdlibrary.Common.FileHelper;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.SystemUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.UDID.OpenUDID_manager;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.pluginslibrary.PlugInsMnager.jsbridge.HXSDJSBridge;
import com.zendatia.pluginslibrary.PlugInsMnager.jsbridge.HXSDJSBridgeWebChromeClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class HXSDJSBridgeWebActivity extends ComBaseActivity {

    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.webview)
    WebView webview;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    /**
     * Set from the "url" extra in initView, which calls indexOf on it, so the extra must be
     * present.
     */
    private String url;
    /**
     * Null until the first share starts; shareListener.onStart replaces it with a new dialog and
     * the other callbacks dismiss whichever one is current.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jsbridgeweb;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
       url =  getIntent().getStringExtra("url");

        // Registration must come before the page can post events, or the subscriber methods below
        // never run; onDestroy removes it.
        EventBus.getDefault().register(this);

        // Settings, JavaScript and both clients must be in place before loadUrl so they apply to
        // the first load.
        createWebView();

        // Stays visible until onProgressChanged reports more than 60 or onPageFinished runs.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        Map<String, String> extraHeaders = new HashMap<String, String>();
        String openUDIDL = OpenUDID_manager.getOpenUDID();
        // Pipe-separated key:value pairs, e.g. "plat:android|ver:<version
        // name>|device:<model>|os:<os
        // version>|channel_name:<channel>|app_name:hxwx|udid:<id>|ip:<local ip>"; the header goes
        // only with this first loadUrl call.
        extraHeaders.put("V-App-Client-Information", "plat:android|ver:" + AppUtils.getVersionName(this) + "|device:" + SystemUtil.getSystemModel()
                + "|os:" + SystemUtil.getSystemVersion() + "|channel_name:" + AppUtils.getChannelName(this)
                + "|app_name:hxwx|udid:" + openUDIDL + "|ip:" + NetworkUtil.getLocalIpAddress());

        // An index above 0 means the URL already has a query, so "page?a=1" becomes
        // "page?a=1&appClient=1" while "page" becomes "page?appClient=1"; a '?' at index 0 takes
        // the else branch.
        if(url.indexOf("?")>0){
            webview.loadUrl(url+"&appClient=1", extraHeaders);
            Log.i("=============","====="+url+"&appClient=1");
        }else{
            webview.loadUrl(url+"?appClient=1", extraHeaders);
            Log.i("=============","====="+url+"?appClient=1");
        }

        // Runs after loadUrl has been called, and again each time initView runs.
        HXSDJSBridge.register("hxsdapp",BridgeImpl.class);

    }

    @OnClick(R2.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 加载WebView具体实现
     */
    @SuppressLint("JavascriptInterface")
    private void createWebView() {
        webview.setHorizontalScrollBarEnabled(false);// 水平不显示
        webview.setVerticalScrollBarEnabled(false); // 垂直不显示
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Together with LOAD_NO_CACHE below, this makes every load come from the network.
        webview.clearCache(true);
        webview.setBackgroundColor(Color.argb(0, 0, 0, 0));
        webview.requestFocus();


        WebSettings webSettings = webview.getSettings();
        // The page's scripts and the bridge need JavaScript and DOM storage turned on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存

        // Compatibility mode lets an HTTPS page load some HTTP subresources; the setting exists
        // only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 允许HTTPS页面加载HTTP资源
            webview.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.setVisibility(View.VISIBLE);
        webview.setWebChromeClient(new HXSDJSBridgeWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The superclass call runs first, then the page's title replaces the header text
                // each time a title arrives.
                super.onReceivedTitle(view, title);
                txtTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the overlay before the load completes, so content shows early;
                // onPageFinished hides it as well.
                if (newProgress > 60) {
                    emptyLayout.setGone();
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

                // Only forwards to HXSDJSBridgeWebChromeClient, so its prompt handling stays in
                // effect.
                return super.onJsPrompt(view, url, message, defaultValue, result);

            }
        });


        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                emptyLayout.setGone();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Any HTTP authentication challenge is refused instead of prompting the user.
                handler.cancel();
            }
        };

        webview.setWebViewClient(webViewClient);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJSBridgeScreenSotMessageEvent(EventBus_Screenshot_JSBridge hxeScreenshotJSBridge) {
        Bitmap bitmap = Bitmap.createBitmap(getWindow().getDecorView().getRootView().getWidth(), getWindow().getDecorView()
                .getRootView().getHeight(), Bitmap.Config.ARGB_8888);
        // Enables the drawing cache on the window's root view and builds it, then passes the
        // cached bitmap of the whole screen to the gallery helper.
        View decorview = getWindow().getDecorView().getRootView();
        decorview.setDrawingCacheEnabled(true);
        decorview.buildDrawingCache();
        FileHelper.saveImageToGallery(this, decorview.getDrawingCache());
        ToastUtil.show(this, "保存成功");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJSBridgeShareMessageEvent(EventBus_Share_JSBridge hxeShareJSBridge) {
        // Hands the event to the share popup menu, anchored to this activity.
        PopupWindowShareMenuWebView popupWindowShareMenu = new PopupWindowShareMenuWebView(this, hxeShareJSBridge);
        popupWindowShareMenu.show(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_Share pluginsShareMessage) {
        // The thumbnail, link, title and description of the share card all come from the event.
        UMImage image = new UMImage(this, pluginsShareMessage.getShareImageUrl());
        String webplayUrl = pluginsShareMessage.getShareUrl();
        UMWeb web = new UMWeb(webplayUrl);
        web.setTitle(pluginsShareMessage.getShareTitle());
        web.setThumb(image);
        web.setDescription(pluginsShareMessage.getShareDesc());
        // Only the WEIXIN and WEIXIN_CIRCLE types start a share; any other type falls through and
        // does nothing.
        if (pluginsShareMessage.getShareType() == PopupWindowShareMenuWebView.WEIXIN) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener).share();
        } else if (pluginsShareMessage.getShareType() == PopupWindowShareMenuWebView.WEIXIN_CIRCLE) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener).share();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_Finish hxeFinish) {
        finish();
    }


    /**
     * One listener serves both share targets; each callback updates mProgressDialog and shows the
     * user the result.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            mProgressDialog = new ProgressDialog(HXSDJSBridgeWebActivity.this).createDialog(HXSDJSBridgeWebActivity.this);
            mProgressDialog.setMessage("正在获取分享数据");
            mProgressDialog.show();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // The null check covers a callback that arrives before onStart has created a dialog.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            Toast.makeText(HXSDJSBridgeWebActivity.this,"成功了",Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            // Only an error whose message contains "2008" shows the dialog; every other error only
            // closes the progress dialog.
            if (throwable.getMessage().contains("2008")) {
                CustomDialog.Builder builder = new CustomDialog.Builder(HXSDJSBridgeWebActivity.this);
                builder.setMessage("请先安装微信");
                builder.setTitle("错误");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }


        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            Toast.makeText(HXSDJSBridgeWebActivity.this,"取消了",Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and EventBus unregistration comes last,
        // so events can still arrive until that point.
        webview.destroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

}
