/*
 * Carries one row of DataSet's video tables: ids, title, duration, identity, progress text, cid
 * and state. Equality and hashing use only the two ids, so a list or set still finds a video after
 * its progress or state was changed.
 */
package com.solbedex.example.mars_era_networkers.download;

import java.io.Serializable;

/** A video queued for download or stored: state 0 waiting, 1 downloading, 2 done, 3 paused. */
public class VideoBean implements Serializable {
    private String cloudId;
    private String courseId;
    private String title;
    private String duration;
    private String identity;
    private String progress;
    private int cid;
    private int state;

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** The same video (cloud id) of the same course, whatever its state. */
    @Override
    public boolean equals(Object o) {
        // instanceof lets a Jyb_VideoBean equal a plain VideoBean with the same ids, and makes
        // null unequal.
        if (!(o instanceof VideoBean)) return false;
        VideoBean other = (VideoBean) o;
        // String.valueOf turns a null id into the text null, so two beans with null ids are equal.
        return String.valueOf(cloudId).equals(String.valueOf(other.cloudId))
                && String.valueOf(courseId).equals(String.valueOf(other.courseId));
    }

    @Override
    public int hashCode() {
        // Hashes cloudId only, and equal beans share their cloudId text, so they get the same
        // hash; the same video under two courses lands in one bucket but stays unequal.
        return String.valueOf(cloudId).hashCode();
    }
}
