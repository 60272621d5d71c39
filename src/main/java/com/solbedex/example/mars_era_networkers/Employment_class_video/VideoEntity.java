/*
 * A plain holder of one video's title, duration, intro and cloud id, all strings. It is
 * Serializable so it can be passed in an Intent, and Down_Bean extends it with a course id and a
 * download state.
 */
package com.solbedex.example.mars_era_networkers.Employment_class_video;

import java.io.Serializable;

/** A video of an employment-class course. */
public class VideoEntity implements Serializable {
    private String title;
    private String duration;
    private String intro;
    private String cloud_id;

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCloud_id() {
        return cloud_id;
    }

    public void setCloud_id(String cloud_id) {
        this.cloud_id = cloud_id;
    }
}
