/*
 * Sets an activity's status bar color and reads the screen width in pixels.
 */
package com.zendatia.hxsdlibrary.Common;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * 窗口和屏幕的小工具
 */
public class Utils {
    private Utils() {
    }

    /** 状态栏颜色 */
    public static void setWindowStatusBarColor(Activity activity, int color) {
        // The window must draw system bar backgrounds, or setStatusBarColor has no visible effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /** 屏幕宽度 (px) */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
