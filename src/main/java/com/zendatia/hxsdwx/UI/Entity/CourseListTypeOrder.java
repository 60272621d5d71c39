/*
 * Holds the filter values for one course list (an id, a course type, a sort order and a level),
 * all as strings and all changeable through setters.
 */
package com.zendatia.hxsdwx.UI.Entity;

/**
 * 一个学院的课程列表筛选：类型、难度、排序
 */
public class CourseListTypeOrder {
    private String id;
    private String CourseType;
    private String CourseOrderBy;
    /**
     * CourseLevel starts as "0" for objects built by the no-arg or three-argument constructor.
     * Only the four-argument constructor or setCourseLevel changes it.
     */
    private String CourseLevel = "0";

    public CourseListTypeOrder() {
    }

    public CourseListTypeOrder(String id, String courseType, String courseOrderBy) {
        this.id = id;
        CourseType = courseType;
        CourseOrderBy = courseOrderBy;
    }

    public CourseListTypeOrder(String id, String courseType, String courseOrderBy, String courseLevel) {
        // Delegates to the three-argument constructor first and then overwrites the default level,
        // so passing null here leaves CourseLevel null rather than "0".
        this(id, courseType, courseOrderBy);
        CourseLevel = courseLevel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseType() {
        return CourseType;
    }

    public void setCourseType(String courseType) {
        CourseType = courseType;
    }

    public String getCourseOrderBy() {
        return CourseOrderBy;
    }

    public void setCourseOrderBy(String courseOrderBy) {
        CourseOrderBy = courseOrderBy;
    }

    public String getCourseLevel() {
        return CourseLevel;
    }

    public void setCourseLevel(String courseLevel) {
        CourseLevel = courseLevel;
    }
}
