/*
 * Returns the device model and the Android release string from Build.
 */
package com.zendatia.hxsdlibrary.Common;

import android.os.Build;

/**
 * 手机型号与系统版本
 */
public class SystemUtil {

    private SystemUtil() {
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
