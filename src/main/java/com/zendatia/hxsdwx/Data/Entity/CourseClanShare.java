/*
 * Holds a course's int id and name for sharing, with plain getters and setters; an unset id reads
 * as 0.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class CourseClanShare {
    private int course_id;
    private String course_name;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }
}
