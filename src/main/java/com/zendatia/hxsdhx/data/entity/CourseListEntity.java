/*
 * Wrapper for the class course list. getCourseList returns the stored list itself, or null until
 * it is set.
 */
package com.zendatia.hxsdhx.data.entity;

import java.util.List;

/**
 * 班级课表（/me/classCourseList）
 */
public class CourseListEntity {
    private List<CourseInfo> courseList;

    public List<CourseInfo> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseInfo> courseList) {
        this.courseList = courseList;
    }
}
