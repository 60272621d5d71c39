package com.zendatia.pluginslibrary.PlugInsMnager.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class HXSDJSBridgeWebChromeClient extends WebChromeClient {
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        result.confirm(HXSDJSBridge.callJava(view, message));
        return true;
    }
}
