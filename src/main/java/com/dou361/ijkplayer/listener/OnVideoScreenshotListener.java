/*
 * One callback hands the captured screenshot to the listener as a Bitmap.
 */
package com.dou361.ijkplayer.listener;

import android.graphics.Bitmap;

/**
* 视频截图
*/ 

public interface OnVideoScreenshotListener {

    void getScreenshotBitmap(Bitmap screenshotBitmap);
}
