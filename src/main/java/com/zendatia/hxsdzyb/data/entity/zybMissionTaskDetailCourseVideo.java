/*
 * Mutable bean for one video: id, title, cover, stream url and duration as received, plus two
 * UI-state booleans that default to false. The getters and setters do no checks, and duration
 * stays a String, so any numeric use needs parsing by the caller.
 */
package com.zendatia.hxsdzyb.data.entity;

/**
 * 课程的一个视频；点击列表时作为 EventBus 事件发出。choosed、downLoad 只在下载弹框里使用
 */
public class zybMissionTaskDetailCourseVideo {
    private int video_id;
    private String title;
    private String cover;
    /**
     * Stored as given; nothing here checks what it points to.
     */
    private String m3u8_url;
    private String duration;
    private boolean choosed;//下载弹框中是否选中
    private boolean downLoad;//是否已加入下载

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getM3u8_url() {
        return m3u8_url;
    }

    public void setM3u8_url(String m3u8_url) {
        this.m3u8_url = m3u8_url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public boolean isDownLoad() {
        return downLoad;
    }

    public void setDownLoad(boolean downLoad) {
        this.downLoad = downLoad;
    }
}
