/*
 * Wraps android.util.Log, with a default tag for error logs.
 */
package com.zendatia.hxsdlibrary.Common;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    private static final String TAG = "HXSD";

    private LogUtils() {
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into "null" rather than handing null to Log.
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
