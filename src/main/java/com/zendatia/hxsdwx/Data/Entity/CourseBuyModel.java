/*
 * Pairs a CourseModel with an int isAcademy flag; the only constructor takes both, and the setters
 * can change either one later.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class CourseBuyModel {
    private int isAcademy;
    private CourseModel courseModel;

    public CourseBuyModel(int isAcademy, CourseModel courseModel) {
        this.isAcademy = isAcademy;
        this.courseModel = courseModel;
    }

    public int getIsAcademy() {
        return isAcademy;
    }

    public void setIsAcademy(int isAcademy) {
        this.isAcademy = isAcademy;
    }

    public CourseModel getCourseModel() {
        return courseModel;
    }

    public void setCourseModel(CourseModel courseModel) {
        this.courseModel = courseModel;
    }
}
