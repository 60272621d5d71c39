/*
 * Writes use the caller's context, but reads go through LibApplication's stored context. Both
 * reach the same private preference file, so the reads only see saved values once
 * LibApplication.Init has run.
 */
package com.zendatia.hxsdlibrary.Common;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendatia.hxsdlibrary.LibApplication;

/**
 * 保存上次登录的账号和密码, 登录页用来预填
 */
public class SpUtil {
    private static final String PREFS = "hxsd_login";

    private SpUtil() {
    }

    public static void saveLoginInfo(Context context, String userName, String password) {
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // a read right after sees the new values.
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("userName", userName).putString("password", password).apply();
    }

    public static String getUserName() {
        return get("userName");
    }

    public static String getPassword() {
        return get("password");
    }

    private static String get(String key) {
        Context context = LibApplication.getContext();
        // Before LibApplication.Init, reads return an empty string instead of failing.
        if (context == null) return "";
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }
}
