/*
 * Converts dp to pixels and reads the screen's pixel width and height, all from the context's
 * display metrics.
 */
package com.zendatia.hxsdlibrary.Common;

import android.content.Context;

/**
 * dp 与 px 换算，屏幕宽高
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds halves up: 10dp at density 2.75 gives 27.5 + 0.5,
        // so 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
