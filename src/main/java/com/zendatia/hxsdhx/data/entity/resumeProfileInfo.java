/*
 * A write-only form object: callers fill it through setters, and no getters are declared here.
 * Because the form keys come from the field names, renaming or adding a field changes what is
 * sent. A field that is never set still exists with its default value, which is 0 for numbers and
 * null for strings.
 */
package com.zendatia.hxsdhx.data.entity;

/**
 * 简历基本信息的表单：字段名即 /me/saveResume 的表单键（请求体按字段反射生成），日期为秒
 */
public class resumeProfileInfo {
    /**
     * Stays 0 if setResumeid is never called, so the form still carries a resumeid key with that
     * value.
     */
    private int resumeid;
    private String username;
    private String picture;
    /**
     * An int with no range check here; whatever number the caller sets is what gets sent.
     */
    private int gender;
    private long birthday;
    private String edulevel;
    private long startworktime;
    private String nativeplace;
    private String expecttowork;
    private String phone;
    private String email;
    private String selfevaluation;
    private String intentionjob;
    /**
     * Both salary bounds are strings, so no numeric check and no max-versus-min ordering is
     * enforced here.
     */
    private String expectedmaxsalary;
    private String expectedminsalary;

    public void setResumeid(int resumeid) {
        this.resumeid = resumeid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setEdulevel(String edulevel) {
        this.edulevel = edulevel;
    }

    public void setStartworktime(long startworktime) {
        this.startworktime = startworktime;
    }

    public void setNativeplace(String nativeplace) {
        this.nativeplace = nativeplace;
    }

    public void setExpecttowork(String expecttowork) {
        this.expecttowork = expecttowork;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSelfevaluation(String selfevaluation) {
        this.selfevaluation = selfevaluation;
    }

    public void setIntentionjob(String intentionjob) {
        this.intentionjob = intentionjob;
    }

    public void setExpectedmaxsalary(String expectedmaxsalary) {
        this.expectedmaxsalary = expectedmaxsalary;
    }

    public void setExpectedminsalary(String expectedminsalary) {
        this.expectedminsalary = expectedminsalary;
    }
}
