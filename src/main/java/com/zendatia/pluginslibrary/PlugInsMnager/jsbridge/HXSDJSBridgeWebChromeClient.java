/*
 * Intercepts JavaScript prompt calls and passes their message to HXSDJSBridge.callJava, returning
 * the Java result as the prompt's answer.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class HXSDJSBridgeWebChromeClient extends WebChromeClient {
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Only pages on the site the web view was opened with may call the bridge
        WebBackForwardList history = view.copyBackForwardList();
        // The first history entry's host is the reference; an empty history or another host, e.g.
        // a.com versus b.com, cancels the call.
        if (history.getSize() == 0 || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(history.getItemAtIndex(0).getUrl()).getHost())) {
            result.cancel();
            return true;
        }
        result.confirm(HXSDJSBridge.callJava(view, message));
        // Returning true tells the WebView the prompt was handled, so no dialog is shown.
        return true;
    }
}
