package com.zendatia.hxsdlibrary.Common;

import android.content.Context;

/**
 * 屏幕相关
 */
public class Utils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
