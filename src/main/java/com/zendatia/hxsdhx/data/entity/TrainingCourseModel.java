/*
 * One selectable course: an id and title from the server, plus a choosed flag for local selection.
 */
package com.zendatia.hxsdhx.data.entity;

/**
 * 特训营可选的礼包课程（class_list）；choosed 只在本地记录选中
 */
public class TrainingCourseModel {
    private int course_id;
    private String course_title;
    /**
     * Starts false and changes only through setChoosed.
     */
    private boolean choosed;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
