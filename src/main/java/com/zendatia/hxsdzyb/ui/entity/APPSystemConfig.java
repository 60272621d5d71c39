/*
 * Holds app-wide video and download settings in one lazily created instance that every caller
 * shares through getInstance, so a value set in one place is read everywhere. Fields keep their
 * defaults until a setter runs.
 */
package com.zendatia.hxsdzyb.ui.entity;

public class APPSystemConfig {
    private static APPSystemConfig instance;

    private APPSystemConfig() {
    }

    public static APPSystemConfig getInstance() {
        if (instance == null)
            instance = new APPSystemConfig();
        return instance;
    }

    private String IdentifyVideo = "sd";

    public String getIdentifyVideo() {
        return IdentifyVideo;
    }

    public void setIdentifyVideo(String identifyVideo) {
        IdentifyVideo = identifyVideo;
    }

    //是否允许3g环境观看视频
    private boolean IsPlay3G = false;

    public boolean isPlay3G() {
        return IsPlay3G;
    }

    public void setPlay3G(boolean play3G) {
        IsPlay3G = play3G;
    }

    //视频的高度
    private int VideoViewHeight = 0;

    public int getVideoViewHeight() {
        return VideoViewHeight;
    }

    public void setVideoViewHeight(int videoViewHeight) {
        VideoViewHeight = videoViewHeight;
    }

    //最多同时下载任务数量
    private int MaxDownLoadCount = 3;

    /**
     * The default of 3 is passed to the download manager's changeMaxDownloadingItems when a
     * download popup is built, so a later change reaches only popups created afterwards.
     */
    public int getMaxDownLoadCount() {
        return MaxDownLoadCount;
    }

    public void setMaxDownLoadCount(int maxDownLoadCount) {
        MaxDownLoadCount = maxDownLoadCount;
    }
}
