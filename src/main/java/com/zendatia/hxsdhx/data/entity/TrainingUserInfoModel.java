/*
 * Personal info for the training camp: nickname, integral points, current course title, course
 * deadline and avatar URL, all plain fields with accessors and no checks.
 */
package com.zendatia.hxsdhx.data.entity;

/**
 * 特训营个人信息（personal_info）
 */
public class TrainingUserInfoModel {
    private String nickname;
    /**
     * Points as an int, 0 until set.
     */
    private int integral;
    private String course_title;
    /**
     * Kept as a string, so callers must parse it before any arithmetic.
     */
    private String course_deadline_hour;
    private String avatar_url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_deadline_hour() {
        return course_deadline_hour;
    }

    public void setCourse_deadline_hour(String course_deadline_hour) {
        this.course_deadline_hour = course_deadline_hour;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
