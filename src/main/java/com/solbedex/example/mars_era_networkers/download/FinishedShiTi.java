/*
 * Holds one downloadable item: its display texts, a selection state, a download state with percent
 * progress and size text, and ids. FinishedAdapter renders these fields and updates the download
 * ones by matching cloud_id.
 */
package com.solbedex.example.mars_era_networkers.download;

public class FinishedShiTi {
    private int f_id;
    private String f_section;
    private String f_title;
    private String f_f_size;
    private String f_img;
    /**
     * Selection state read by FinishedAdapter, where 0, 1 and 2 each pick a different icon; starts
     * at 0.
     */
    private int state = 0;
    /**
     * Key that FinishedAdapter.updateDataState matches on, so it must be set before that search
     * reaches this item.
     */
    private String cloud_id;
    /**
     * 0 waiting, 1 downloading, 2 finished, 3 paused, per FinishedAdapter's branches; it defaults
     * to 0, so a new item shows as waiting.
     */
    private int downloadState;//下载的状态
    /**
     * Percent from 0 to 100, matching the bar maximum the adapter sets.
     */
    private int progress;//下载进度
    /**
     * Text shown beside the bar while waiting, downloading or paused.
     */
    private String downloadSize;//下载大小
    private String course_id;


    public FinishedShiTi() {
    }

    /**
     * Sets display fields and selection state only; cloud_id stays null, so setCloud_id must be
     * called before updateDataState searches a list holding this item.
     */
    public FinishedShiTi(int f_id, String f_section, String f_title,
                         String f_f_size, String f_img, int state) {
        this.f_id = f_id;
        this.f_section = f_section;
        this.f_title = f_title;
        this.f_f_size = f_f_size;
        this.f_img = f_img;
        this.state = state;
    }

    public int getF_id() {
        return f_id;
    }

    public void setF_id(int f_id) {
        this.f_id = f_id;
    }

    public String getF_section() {
        return f_section;
    }

    public void setF_section(String f_section) {
        this.f_section = f_section;
    }

    public String getF_title() {
        return f_title;
    }

    public void setF_title(String f_title) {
        this.f_title = f_title;
    }

    public String getF_f_size() {
        return f_f_size;
    }

    public void setF_f_size(String f_f_size) {
        this.f_f_size = f_f_size;
    }

    public String getF_img() {
        return f_img;
    }

    public void setF_img(String f_img) {
        this.f_img = f_img;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCloud_id() {
        return cloud_id;
    }

    public void setCloud_id(String cloud_id) {
        this.cloud_id = cloud_id;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(String downloadSize) {
        this.downloadSize = downloadSize;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }
}
