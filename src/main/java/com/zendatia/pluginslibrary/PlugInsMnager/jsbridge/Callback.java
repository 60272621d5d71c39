/*
 * Sends a JSON result back to a WebView page by formatting a HXSDJSBridge.onFinish call and
 * loading it as a javascript URL on the main thread.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;

public class Callback {
    /**
     * Held weakly so a pending callback does not keep a closed WebView alive.
     */
    private WeakReference<WebView> mWebViewRef;
    private String mPort;

    /**
     * Posts to the main looper because WebView calls must run on the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private static final String CALLBACK_JS_FORMAT = "javascript:HXSDJSBridge.onFinish(%s, %s);";

    public Callback(WebView view, String port) {
        mWebViewRef = new WeakReference<>(view);
        mPort = port;
    }

    public void apply(JSONObject object) {
        // JSON-encoding the port makes it a quoted string literal, e.g. port abc becomes
        // onFinish("abc", {...}).
        final String execJs = String.format(CALLBACK_JS_FORMAT, JSON.toJSONString(mPort), object.toJSONString());

        if (mWebViewRef == null || mWebViewRef.get() == null) {
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the view may be collected before the posted task runs.
                WebView webView = mWebViewRef.get();
                if (webView != null) {
                    webView.loadUrl(execJs);
                }
            }
        });
    }

}
