/*
 * Holds a video's title and URL plus three int ids, each with a getter and setter; the fields
 * themselves are declared after all the accessors.
 */
package com.zendatia.commonbusiness.ui.entity;

/**
 * 播放离线下载的视频
 */
public class EventBus_Local_Video_Play {

    private String VideoTitle;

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

    public int getCourse_video_id() {
        return course_video_id;
    }

    public void setCourse_video_id(int course_video_id) {
        this.course_video_id = course_video_id;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getCourse_chapter_id() {
        return course_chapter_id;
    }

    public void setCourse_chapter_id(int course_chapter_id) {
        this.course_chapter_id = course_chapter_id;
    }

    /**
     * Title and URL stay null until their setters run, while the three ids below start at 0, so 0
     * also stands for unset.
     */
    private String VideoUrl;
    private int course_video_id =0;
    private int videoId = 0;
    private int  course_chapter_id = 0;
}
