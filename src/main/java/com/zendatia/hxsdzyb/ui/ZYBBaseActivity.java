/*
 * Common setup for activities: sets the status bar mode and computes a 16:9 video height once. It
 * also reports resume and pause to the StatService statistics library.
 */
package com.zendatia.hxsdzyb.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import com.baidu.mobstat.StatService;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdzyb.ui.entity.APPSystemConfig;

public class ZYBBaseActivity extends AppCompatActivity {

    private static boolean isCheckUpdate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isCheckUpdate) {
            isCheckUpdate = false;
        }
        StatusBarFontHelper.setStatusBarMode(this, true);
        InitVideoHeight();
    }

    private void InitVideoHeight() { //按 16:9 比例计算视频高度
        // Zero means the height is not yet set; the first activity stores it in the shared config,
        // for example width 1080 gives 1080 * 9 / 16 = 607 after integer division.
        if (APPSystemConfig.getInstance().getVideoViewHeight()==0){
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int videoheight = dm.widthPixels * 9 / 16;
            APPSystemConfig.getInstance().setVideoViewHeight(videoheight);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the statistics service records each period the screen is in
        // front.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

}
