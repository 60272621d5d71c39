/*
 * Mutable holder for one contract entry with an id, title, status, student name and sign time; it
 * has no logic, only getters and setters that return and store each field unchanged.
 */
package com.zendatia.hxsdmy.data.entity;

/**
 * 我的合同: status 2 为已签
 */
public class CourseContractModel {
    private int id;
    private String title;
    /**
     * A status that was never set stays at the int default 0, which is not the signed value.
     */
    private int status;
    private String stuName;
    private String sign_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getSign_at() {
        return sign_at;
    }

    public void setSign_at(String sign_at) {
        this.sign_at = sign_at;
    }
}
