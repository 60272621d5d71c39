/*
 * Shows a web page in a wrap-sized popup built on BottomPushPopupWindow, with a loading layout
 * covering it until the page is mostly loaded. generateCustomView runs from the base constructor
 * and does the setup. It inflates the layout, configures the WebView and attaches the chrome and
 * view clients. It then shows the loading state, starts loading the given URL and registers the JS
 * bridge.
 */
package com.zendatia.hxsdwx.UI.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.commonbusiness.ui.other.BridgeImpl;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.pluginslibrary.PlugInsMnager.jsbridge.HXSDJSBridge;
import com.zendatia.pluginslibrary.PlugInsMnager.jsbridge.HXSDJSBridgeWebChromeClient;

public class PopupWindowAD extends BottomPushPopupWindow<String> {
    public PopupWindowAD(Context context, String url) {
        super(context, url);
        // Overrides the full-width size set by the super constructor, so the popup wraps its
        // content.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected View generateCustomView(String url) {
        // Runs inside the super constructor; at this point only the base class's context field and
        // the url argument are ready.
        View contentView = View.inflate(context, R.layout.popupwindow_ad_layout, null);
        WebView webView = contentView.findViewById(R.id.webview);
        EmptyLayoutFrame emptyLayout = contentView.findViewById(R.id.emptyLayout);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new HXSDJSBridgeWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Hides the loading layout once progress passes 60 (for example, at 61), which can
                // happen before onPageFinished; both paths may call setGone.
                if (newProgress > 60) {
                    emptyLayout.setGone();
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // 主要看这个参数，获取到 H5页面调用方法时传递的参数，
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        createWebView(webView, emptyLayout);
        // The loading view stays up until onProgressChanged or onPageFinished hides it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        webView.loadUrl(url);
        //注册JS桥

        HXSDJSBridge.register("hxsdapp", BridgeImpl.class);
        return contentView;
    }

    private void createWebView(WebView mWebView, EmptyLayoutFrame emptyLayout) {

        mWebView.setVisibility(View.VISIBLE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Using the default behaviour lets link navigations load inside this WebView
                // instead of being handed off.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Cancelling means the page gets no credentials and no login prompt is shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                emptyLayout.setGone();
            }
        });
    }

}
