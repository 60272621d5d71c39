/*
 * Holds one course title string with a getter and setter and nothing else.
 */
package com.zendatia.hxsdhx.data.entity;

/**
 * 课表中的一节课
 */
public class CourseInfo {
    private String courseTitle;

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }
}
