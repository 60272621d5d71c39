/*
 * Static registry behind the page-to-Java bridge. register scans a class once per exposed name and
 * keeps its public static methods with the exact (WebView, JSONObject, Callback) parameters.
 * callJava splits the URI into host, port, path and query, finds the method by host and path, and
 * invokes it. The map is a plain static HashMap shared by every WebView, with no synchronisation.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * JS 调用 Java：页面用 prompt 发出 "hxsdjsbridge://注册名:端口/方法名?{JSON参数}"，
 * 由注册类里的静态方法 (WebView, JSONObject, Callback) 处理，结果经 Callback 回到页面
 */
public class HXSDJSBridge {
    /**
     * Keyed by exposed name, then by method name; only methods with the exact signature are
     * stored, so all others are unreachable from a page.
     */
    private static Map<String, HashMap<String, Method>> exposedMethods = new HashMap<>();

    private HXSDJSBridge() {
    }

    public static void register(String exposedName, Class<? extends IBridge> clazz) {
        // A second register under a name already taken is ignored, even when it passes a different
        // class.
        if (!exposedMethods.containsKey(exposedName)) {
            HashMap<String, Method> methods = new HashMap<>();
            for (Method method : clazz.getDeclaredMethods()) {
                Class<?>[] parameters = method.getParameterTypes();
                if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())
                        && parameters.length == 3 && parameters[0] == WebView.class
                        && parameters[1] == JSONObject.class && parameters[2] == Callback.class) {
                    methods.put(method.getName(), method);
                }
            }
            exposedMethods.put(exposedName, methods);
        }
    }

    public static String callJava(WebView webView, String uriString) {
        // Strings that are not bridge calls return an empty string, the same result as a
        // successful call.
        if (TextUtils.isEmpty(uriString) || !uriString.startsWith("hxsdjsbridge")) {
            return "";
        }
        Uri uri = Uri.parse(uriString);
        String className = uri.getHost();
        // getPort gives -1 when the URI has no port, so the Callback then receives the string
        // "-1".
        String port = String.valueOf(uri.getPort());
        // Every slash is removed: path "/share" becomes "share", and "/a/b" becomes "ab".
        String methodName = uri.getPath() == null ? "" : uri.getPath().replace("/", "");
        // The query text is parsed as a JSON object; an absent or empty query gives a new empty
        // JSONObject instead.
        String param = uri.getQuery();
        HashMap<String, Method> methods = exposedMethods.get(className);
        Method method = methods == null ? null : methods.get(methodName);
        if (method == null) {
            // An unknown exposed name or method name is reported back as text rather than thrown.
            return "no method " + className + "." + methodName;
        }
        try {
            // The target is static, so the receiver is null. Malformed JSON in the query throws
            // inside this try, and its text is returned, as is any exception from the invoked
            // method.
            method.invoke(null, webView, TextUtils.isEmpty(param) ? new JSONObject() : JSONObject.parseObject(param),
                    new Callback(webView, port));
        } catch (Exception e) {
            e.printStackTrace();
            return e.toString();
        }
        return "";
    }
}
