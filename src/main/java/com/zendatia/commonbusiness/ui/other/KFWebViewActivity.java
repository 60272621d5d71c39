/*
 * Opens a fixed support-chat page in a WebView. Navigation to that page's host stays inside the
 * view, and every other URL goes to an external ACTION_VIEW activity. The page gets a JSAndroid
 * object named "Android" that can close the activity, and it can also save or read back one string
 * kept under key "js" through KFWebViewActivityConfigerManagner.
 */
package com.zendatia.commonbusiness.ui.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.ui.ComBaseActivity;

public class KFWebViewActivity extends ComBaseActivity {
    @BindView(R2.id.ll_webContent)
    WebView llWebContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kfweb_view_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // 开启dom storage
        llWebContent.getSettings().setDomStorageEnabled(true);

        // 打开该WebView的Javascript支持功能
        llWebContent.getSettings().setJavaScriptEnabled(true);
        // These match the other web screens: plugins on, script-opened windows allowed, wide
        // viewport, file access, and a cleared and disabled cache with a transparent background.
        llWebContent.getSettings().setPluginState(WebSettings.PluginState.ON);
        llWebContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        llWebContent.getSettings().setUseWideViewPort(true);
        llWebContent.getSettings().setAllowFileAccess(true);
        llWebContent.clearCache(true);
        llWebContent.setBackgroundColor(Color.argb(0, 0, 0, 0));
        llWebContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        llWebContent.getSettings();
        llWebContent.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 允许HTTPS页面加载HTTP资源
            llWebContent.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        llWebContent.setWebViewClient(new WebViewClient() {
            // 复写shouldOverrideUrlLoading()方法，客服站点的网页在本WebView中显示，其他站点的网页用系统浏览器打开，不能调用Android接口
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The match is exact, so a subdomain or a URL with no host (getHost returns null)
                // also goes to the external intent, e.g. "tel:123" opens the dialer.
                if (!"tb.53kf.com".equals(Uri.parse(url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Loading in the same view and returning true keeps chat-host pages here.
                view.loadUrl(url);
                return true;
            }
        });
        // The query adds device=android to the chat page URL.
        llWebContent.loadUrl("https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1?device=android");

        // 设置JS接口类
        // 参数1：JS接口类对象
        // 参数2：JS接口类对象映射到JS的对象名
        llWebContent.addJavascriptInterface(new JSAndroid(this), "Android");

    }


    // 定义JS调用的安卓方法
    public class JSAndroid {
        private Context context;
        /**
         * Reassigned from the singleton on every call, so it holds no state of its own.
         */
        private KFWebViewActivityConfigerManagner configerManagner;

        public JSAndroid(Context context) {
            this.context = context;

        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        public void openAndroid(String javascpip){
            // The argument is ignored; any call closes the activity.
            finish();
        }

        /**
         * 保存JS传来的数据
         */
        @JavascriptInterface
        public void writeData(String jsonObject) {
            // Overwrites any earlier value under "js" and commits it to disk.
            configerManagner=KFWebViewActivityConfigerManagner.getInstance(context);
            configerManagner.setString("js",jsonObject);

        }
        @JavascriptInterface
        public String giveInformation(String jsonObject){
            configerManagner=KFWebViewActivityConfigerManagner.getInstance(context);
           return configerManagner.getString("js");
        }
    }
}
