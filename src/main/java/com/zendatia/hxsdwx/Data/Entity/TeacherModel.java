/*
 * Carries a teacher's user id, name, title and avatar URL, all as strings. The user id is a String
 * here, so matching it against an int id from another model needs a conversion. Each getter
 * returns its value as set, or null on a fresh object.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class TeacherModel {
    private String teacher_user_id;
    private String teacher_name;
    private String teacher_title;
    private String teacher_avatar;

    public String getTeacher_user_id() {
        return teacher_user_id;
    }

    public void setTeacher_user_id(String teacher_user_id) {
        this.teacher_user_id = teacher_user_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_title() {
        return teacher_title;
    }

    public void setTeacher_title(String teacher_title) {
        this.teacher_title = teacher_title;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public void setTeacher_avatar(String teacher_avatar) {
        this.teacher_avatar = teacher_avatar;
    }
}
