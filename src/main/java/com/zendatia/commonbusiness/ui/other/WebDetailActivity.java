/*
 * Shows a page from the "url" extra, with an optional "title" extra for the header, in a WebView
 * built in code and added to llWebContent. LoadWebContent creates and configures the view, and
 * createWebView attaches the clients. The page loads only if the URL is non-empty. The emptyLayout
 * overlay appears at each page start and hides when a page finishes, and onDestroy detaches and
 * destroys the WebView.
 */
package com.zendatia.commonbusiness.ui.other;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.ui.ComBaseActivity;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

/**
 * Description:通用详情Web界面
 *
 */
public class WebDetailActivity extends ComBaseActivity {
    @BindView(R2.id.ll_webContent)
    FrameLayout llWebContent;
    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    String loadUrl;
    WebView mWebView;
    /**
     * Set to true the first time progress passes 60 and never reset.
     */
    private boolean isWebViewContent = false;
    /**
     * Reset to false at each page start; no other code shown sets it.
     */
    private boolean isWebLoadError = false;
    /**
     * The header text is kept as set in the layout when the extra is empty or missing; the page's
     * own title is never applied.
     */
    private String titlename = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_webdetail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadUrl = getIntent().getStringExtra("url");
        titlename = getIntent().getStringExtra("title");

        if(!TextUtils.isEmpty(titlename)) {
            txtTitle.setText(titlename);
        }

        LoadWebContent();
    }

    @OnClick(R2.id.img_back)
    public void onBack(View btn) {
        finish();
    }

    private void LoadWebContent() {

        // Built in code with the activity context, so onDestroy must remove it from the frame and
        // destroy it itself.
        mWebView = new WebView(this);
        mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示
        mWebView.setVerticalScrollBarEnabled(false); // 垂直不显示
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        FrameLayout.LayoutParams layoutPramars = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llWebContent.addView(mWebView, layoutPramars);
        // createWebView works on mWebView, so it must run after the view is created.
        createWebView();

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.clearCache(true);
        mWebView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings();
        mWebView.requestFocus();
        // ALWAYS_ALLOW lets an HTTPS page load any HTTP subresource; the setting exists only from
        // API 21.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 允许HTTPS页面加载HTTP资源
            mWebView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // A null or empty URL leaves a blank view with no loading overlay.
        if (!TextUtils.isEmpty(loadUrl)) {
            mWebView.loadUrl(loadUrl);
            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        }

    }

    private void createWebView() {
        mWebView.setVisibility(View.VISIBLE);//默认显示

        //资源请求WebViewClient
        WebViewClient webViewClient = new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each navigation, redirects included, shows the overlay again until
                // onPageFinished hides it.
                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                isWebLoadError = false;

            }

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
                // HTTP authentication challenges are refused without a prompt.
                handler.cancel();
            }
        };

        //页面显示WebChromeClient
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress > 60 && isWebViewContent != true) {
                    isWebViewContent = true;
                }
            }
        };
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);

    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy, and the field is cleared so repeat
        // checks skip it.
        if (mWebView != null) {
            if (llWebContent != null) {
                llWebContent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

}
