package com.solbedex.example.mars_era_networkers.Employment_cclass.before;

import java.io.Serializable;

/** An employment-class course whose videos are downloaded. */
public class Jyb_CourseBean implements Serializable {
    private String courseId;
    private String title;
    private String img;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
