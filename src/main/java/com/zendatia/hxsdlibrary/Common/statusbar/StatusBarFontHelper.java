/*
 * Switches the status-bar icons between dark and light by changing one system UI flag on the decor
 * view.
 */
package com.zendatia.hxsdlibrary.Common.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏字体颜色
 */
public class StatusBarFontHelper {

    private StatusBarFontHelper() {
    }

    /**
     * @param dark true 为深色字体（浅色状态栏），false 为浅色字体；API 23 以下不变
     */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags first so that only the light-status-bar bit changes, and other
        // UI flags such as fullscreen stay as they were.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
