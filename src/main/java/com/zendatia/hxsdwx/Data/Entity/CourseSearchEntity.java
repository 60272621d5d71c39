/*
 * Wraps a single course name behind one getter and setter pair, and nothing else.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class CourseSearchEntity {
    private String course_name;

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }
}
