/*
 * Holds app-wide video settings in one shared object: a video definition string, a flag read by
 * isPlay3G, a player view height and a download limit. Callers reach it through getInstance and
 * read or change it with plain getters and setters.
 */
package com.zendatia.hxsdwx.UI.Entity;

/**
 * 系统APP配置信息
 */
public class APPSystemConfig {

    private static APPSystemConfig instance = null;
    private String IdentifyVideo="sd";// 视频清晰度
    private boolean IsPlay3G=false;// 是否继续播放视频
    /**
     * Stays 0 until setVideoViewHeight is called.
     */
    private int VideoViewHeight=0;
    /**
     * Starts at 3; the setter takes any int unchecked.
     */
    private int MaxDownLoadCount = 3;//最大支持同时下载的个数

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private APPSystemConfig()
    {

    }


    /**
     * The first call creates the instance; later calls return that same object.
     */
    public static APPSystemConfig getInstance()
    {
        if(instance == null)
        {
            instance = new APPSystemConfig();
        }
        return instance;
    }


    public String getIdentifyVideo() {
        return IdentifyVideo;
    }

    public void setIdentifyVideo(String identifyVideo) {
        IdentifyVideo = identifyVideo;
    }

    public boolean isPlay3G() {
        return IsPlay3G;
    }

    public void setPlay3G(boolean play3G) {
        IsPlay3G = play3G;
    }

    public int getVideoViewHeight() {
        return VideoViewHeight;
    }

    public void setVideoViewHeight(int videoViewHeight) {
        VideoViewHeight = videoViewHeight;
    }

    public int getMaxDownLoadCount() {
        return MaxDownLoadCount;
    }

    public void setMaxDownLoadCount(int maxDownLoadCount) {
        MaxDownLoadCount = maxDownLoadCount;
    }
}
