/*
 * Holds a user's profile display data as plain fields with getters and setters: nickname,
 * signature, avatar URL and teacher title. Job type and grade are each stored twice, as an int
 * code and as a separate description string. Unlike the other entity classes alongside it, this
 * one does not implement Serializable.
 */
package com.zendatia.commonbusiness.data.entity;

public class PersonShowEntity {

    private String nickname;  // 昵称
    /**
     * The int code and job_type_desc are set independently; nothing here keeps them consistent
     * with each other.
     */
    private int job_type;  //用户类型
    private String job_type_desc;  //用户类型描述
    private String signature;  //签名
    /**
     * Same pairing as job type: grade and grade_desc are separate fields with no link enforced
     * between them.
     */
    private int grade; //年级
    private String grade_desc; //年级描述
    private String avatar_url;
    /**
     * Stored as an int rather than a boolean; the class does not interpret its values.
     */
    private int is_vip;
    private String teacher_title;  //老师头衔


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getJob_type() {
        return job_type;
    }

    public void setJob_type(int job_type) {
        this.job_type = job_type;
    }

    public String getJob_type_desc() {
        return job_type_desc;
    }

    public void setJob_type_desc(String job_type_desc) {
        this.job_type_desc = job_type_desc;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGrade_desc() {
        return grade_desc;
    }

    public void setGrade_desc(String grade_desc) {
        this.grade_desc = grade_desc;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getTeacher_title() {
        return teacher_title;
    }

    public void setTeacher_title(String teacher_title) {
        this.teacher_title = teacher_title;
    }
}
