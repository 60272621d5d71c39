/*
 * User profile that also serves as a process-wide shared instance holding the session token.
 * getInstance lazily creates an empty model, while InitInstance and setInstance replace it
 * outright, and isLogin always consults that shared instance. Token access is gated by the expiry
 * string: getToken and isTokenExpire both pass it to DateTimeUtil.compareNowTime. The two getters
 * over netease_user_info fall back to empty strings when no such info is attached.
 */
package com.zendatia.commonbusiness.data.entity;

import android.text.TextUtils;

import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.io.Serializable;

public class UserInfoModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization treating stored objects as compatible
     * after unrelated edits to the class.
     */
    private static final long serialVersionUID = 12548468L;

    private int sso_user_id;
    /**
     * Starts as the empty string rather than null, so a fresh model has no token.
     */
    private String token = "";
    private String mobile;
    private String nickname;
    private String avatar_url;
    private String job_type_desc;
    private int is_vip;
    private String realname;
    private int job_type;
    private String signature;
    private String wechat;
    private String qq;
    private String integral;
    private String experience_value;
    private int grade;
    private String grade_desc;
    private int gender;
    private String gender_desc = "男";

    /**
     * Checks the shared instance, not this object, so calling it on any UserInfoModel reports the
     * singleton's state. Because getToken yields an empty string when the expiry check fails, a
     * six-character token counts only while compareNowTime accepts the expiry, and a token of five
     * characters or fewer never does.
     */
    public boolean isLogin()
    {
        return instance.getToken().length()>5;
    }

    private UserNeteaseInfo netease_user_info;

    private String TokenExpTime;

    private static UserInfoModel instance;

    /**
     * Synchronized so that two threads calling it first cannot each create a model. The model it
     * creates has an empty token and no expiry, so isLogin is false on it.
     */
    public static synchronized UserInfoModel getInstance() {
        if (instance == null)
        {
            instance = new UserInfoModel();
        }
        return instance;
    }

    /**
     * Later getInstance calls return this object; passing null makes the next getInstance create a
     * fresh empty model.
     */
    public static void InitInstance(UserInfoModel data) {
        instance = data;
    }


    /**
     * Returns the stored token only when an expiry string exists and compareNowTime on it returns
     * true; otherwise it returns the empty string, so callers never see a token whose expiry check
     * failed.
     */
    public String getToken() {
        if (TextUtils.isEmpty(getTokenExpTime()))
            return "";
        if (DateTimeUtil.compareNowTime(getTokenExpTime()))
            return token;
        else
            return "";
    }


    public void setToken(String token) {
        this.token = token;
    }

    public int getSso_user_id() {
        return sso_user_id;
    }

    public void setSso_user_id(int sso_user_id) {
        this.sso_user_id = sso_user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }


    public String getGender_desc() {
        return gender_desc;
    }

    public void setGender_desc(String gender_desc) {
        this.gender_desc = gender_desc;
    }

    public String getJob_type_desc() {
        return job_type_desc;
    }

    public void setJob_type_desc(String job_type_desc) {
        this.job_type_desc = job_type_desc;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getJob_type() {
        return job_type;
    }

    public void setJob_type(int job_type) {
        this.job_type = job_type;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getExperience_value() {
        return experience_value;
    }

    public void setExperience_value(String experience_value) {
        this.experience_value = experience_value;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getTokenExpTime() {
        return TokenExpTime;
    }

    public void setTokenExpTime(String tokenExpTime) {
        TokenExpTime = tokenExpTime;
    }

    /**
     * The exact complement of getToken's gate: true on a null or empty expiry string, or when
     * compareNowTime returns false.
     */
    public boolean isTokenExpire() {
        if (TextUtils.isEmpty(getTokenExpTime()))
            return true;
        return !DateTimeUtil.compareNowTime(getTokenExpTime());
    }

    public UserNeteaseInfo getNetease_user_info() {
        return netease_user_info;
    }

    public void setNetease_user_info(UserNeteaseInfo netease_user_info) {
        this.netease_user_info = netease_user_info;
    }

    /**
     * Assigns the same static field as InitInstance.
     */
    public static void setInstance(UserInfoModel instance) {
        UserInfoModel.instance = instance;
    }


    /**
     * Returns the empty string instead of null when no netease_user_info is attached; getYxToken
     * follows the same rule.
     */
    public String getYxAccount() {
        if (getNetease_user_info() ==null)
            return  "";
        return getNetease_user_info().getAccount();
    }

    public String getYxToken() {
        if (getNetease_user_info() ==null)
            return  "";
        return getNetease_user_info().getToken();
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
