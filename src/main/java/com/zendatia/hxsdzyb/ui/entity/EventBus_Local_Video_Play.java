/*
 * Carries a video title and URL as one event payload; both stay null until their setters run.
 */
package com.zendatia.hxsdzyb.ui.entity;

public class EventBus_Local_Video_Play {
    private String VideoTitle;
    private String VideoUrl;

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }
}
