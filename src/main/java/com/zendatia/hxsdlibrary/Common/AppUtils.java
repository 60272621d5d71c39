/*
 * Reads the app's own package info for the version name and code, and the UMENG_CHANNEL manifest
 * meta-data for the channel. Lookup failures never reach callers: the version name falls back to
 * an empty string, the version code to 0, and the channel to an empty string.
 */
package com.zendatia.hxsdlibrary.Common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本与渠道信息
 */
public class AppUtils {

    private AppUtils() {
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 渠道名：清单 meta-data UMENG_CHANNEL，没有时为空串
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also handles meta-data stored as a number rather than as text.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("AppUtils", e.toString());
        }
        return "";
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Returning null lets each getter apply its own default.
            return null;
        }
    }
}
