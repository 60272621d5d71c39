/*
 * Pairs a course title with a grade, both kept as strings.
 */
package com.zendatia.hxsdhx.data.entity;

/**
 * 一门课的成绩
 */
public class ScoreInfo {
    private String courseTitle;
    /**
     * The grade is text, so sorting it gives string order rather than numeric order.
     */
    private String garde;

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getGarde() {
        return garde;
    }

    public void setGarde(String garde) {
        this.garde = garde;
    }
}
