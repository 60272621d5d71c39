/*
 * Holds one study record's title, learning text, duration and cover id as strings; it has the
 * course list bean's fields except the numeric id, so a record can't be matched to a course
 * through this type alone.
 */
package com.solbedex.example.mars_era_networkers.entity;

/** A study record. */
public class StudyEntity {
    private String title;
    private String learning;
    private String duration;
    private String cover_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLearning() {
        return learning;
    }

    public void setLearning(String learning) {
        this.learning = learning;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCover_id() {
        return cover_id;
    }

    public void setCover_id(String cover_id) {
        this.cover_id = cover_id;
    }
}
