/*
 * A plain holder for one course: id, title, duration, picture url and intro, all strings. It
 * implements Serializable, so it can travel whole in an Intent extra or a Bundle.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.task;

import java.io.Serializable;

/** A compulsory or elective course of a task. */
public class CompulsoryEntity implements Serializable {
    private String course_id;
    private String title;
    /**
     * A string like the rest; it is stored as given and never parsed into a number here.
     */
    private String duration;
    private String image_url;
    private String intro;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
