package com.solbedex.example.mars_era_networkers.Employment_cclass.before;

import com.solbedex.example.mars_era_networkers.Employment_class_video.VideoEntity;

/** A video of an employment-class course, offered for download: the video with its course and download state. */
public class Down_Bean extends VideoEntity {
    private String courseid;
    private int state;

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
