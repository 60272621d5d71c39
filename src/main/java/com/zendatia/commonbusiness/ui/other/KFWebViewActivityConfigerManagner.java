/*
 * Lazily created singleton that keeps strings in the app's default SharedPreferences, reached
 * through the application context.
 */
package com.zendatia.commonbusiness.ui.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class KFWebViewActivityConfigerManagner {
    private static KFWebViewActivityConfigerManagner configManger;
    /**
     * Static, so the first caller's application context serves all later callers.
     */
    private static Context context;

    KFWebViewActivityConfigerManagner(Context context) {
        this.context = context.getApplicationContext();
    }

    public static KFWebViewActivityConfigerManagner getInstance(Context context) {
        // The first call creates the instance, and later calls ignore their context argument.
        if (configManger == null) {
            configManger = new KFWebViewActivityConfigerManagner(context);
        }
        return configManger;
    }

    protected SharedPreferences getMySharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean setString(String key, String jsonObject) {
        // commit writes synchronously and returns whether the write succeeded.
        return getMySharedPreferences().edit().putString(key, jsonObject).commit();
    }

    public String getString(String key) {
        // A missing key gives "" instead of null.
        return getMySharedPreferences().getString(key,"");
    }
}
