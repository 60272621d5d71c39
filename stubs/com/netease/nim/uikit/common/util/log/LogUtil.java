/*
 * Stand-in for the NetEase NIM UI kit's LogUtil (the UI kit can't be had): writes to Android's log.
 */
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
