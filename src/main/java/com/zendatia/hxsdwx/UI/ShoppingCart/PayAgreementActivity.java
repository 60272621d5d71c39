/*
 * Shows the payment agreement from a bundled asset page in a WebView. The screen sets the page
 * title and has a back button that closes it. Before the page is loaded, the WebView is set up
 * with hidden scroll bars, JavaScript on and allowed to open windows, a cleared cache, default
 * cache mode and a transparent background.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

public class PayAgreementActivity extends WXBaseActivity {

    @BindView(R.id.wv_webview)
    WebView mWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_agreement);
        ButterKnife.bind(this);

        txtPageTitle.setText("支付协议");

        mWebView.setHorizontalScrollBarEnabled(false);     //消除横滚动条
        mWebView.setVerticalScrollBarEnabled(false);       //消除纵滚动条
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The cache is cleared before loading, so each visit does not start from an earlier cached
        // copy.
        mWebView.clearCache(true);
        // Alpha 0 makes the WebView background transparent, so the layout behind it shows through.
        mWebView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        mWebView.getSettings().setCacheMode(mWebView.getSettings().LOAD_DEFAULT);

        mWebView.requestFocus();
        mWebView.loadUrl("file:///android_asset/agreement.html");
    }



    @OnClick({R.id.btn_back})
    public void onBack(View view) {
        finish();
    }

}
