/*
 * Loads the identifier from preferences, or creates a random one, then caches it in a static
 * field. The method is synchronized, so two threads calling it for the first time cannot create
 * two different ids.
 */
package com.zendatia.hxsdlibrary.UDID;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendatia.hxsdlibrary.LibApplication;

import java.util.UUID;

/**
 * 设备标识：第一次取时生成，保存在应用的 SharedPreferences 里，之后一直相同
 */
public class OpenUDID_manager {
    private static final String PREFS = "openudid_prefs";
    private static final String KEY = "openudid";
    private static String openUDID;

    private OpenUDID_manager() {
    }

    public static synchronized String getOpenUDID() {
        if (openUDID != null) {
            return openUDID;
        }
        Context context = LibApplication.getContext();
        SharedPreferences prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        openUDID = prefs == null ? null : prefs.getString(KEY, null);
        if (openUDID == null) {
            // A UUID with its hyphens removed: 32 lowercase hex characters.
            openUDID = UUID.randomUUID().toString().replace("-", "");
            // Without LibApplication's context the id is kept only in memory, so a later process
            // run gets a different one.
            if (prefs != null) {
                prefs.edit().putString(KEY, openUDID).apply();
            }
        }
        return openUDID;
    }
}
