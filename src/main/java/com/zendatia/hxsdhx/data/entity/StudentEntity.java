/*
 * Data holder for one classmate: name, passport id, label string and avatar, all strings with
 * plain accessors.
 */
package com.zendatia.hxsdhx.data.entity;

/**
 * 一位同学；studentLabel 为逗号分隔的标签
 */
public class StudentEntity {
    private String studentName;
    private String passportId;
    /**
     * Kept as one string; splitting it on commas is left to callers.
     */
    private String studentLabel;
    private String avatar;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getPassportId() {
        return passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getStudentLabel() {
        return studentLabel;
    }

    public void setStudentLabel(String studentLabel) {
        this.studentLabel = studentLabel;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
