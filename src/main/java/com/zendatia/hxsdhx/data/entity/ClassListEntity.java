/*
 * Class record with its schedule, place, term, specialty and sign-out status. getSignOutLabel is
 * the only method that derives anything, turning signOutState and signOut into a status word. The
 * SIGN_* constants here number states differently from AttendanceInfo. Here 3 means 缺勤 and 4 means
 * 今日无课, while AttendanceInfo uses 3 for 旷课 and 4 for SIGN_ABSENCE, so a code must be read with the
 * class it came from.
 */
package com.zendatia.hxsdhx.data.entity;

import android.text.TextUtils;

import java.util.List;

public class ClassListEntity {
    /**
     * 无签到
     */
    public static final int SIGN_NO = 0;
    /**
     * 正常签到
     */
    public static final int SIGN_NORMAL = 1;
    /**
     * 迟到
     */
    public static final int SIGN_LATE = 2;
    /**
     * 缺勤
     */
    public static final int SIGN_ABSENCE = 3;

    /**
     * 今日无课
     */
    public static final int SIGN_NOCLASS = 4;

    /**
     * 未上课
     */
    public static final int STATE_NOSTART = 0;
    /**
     * 上课中
     */
    public static final int STATE_STARTING = 1;
    /**
     * 已经结束
     */
    public static final int STATE_OVER = 6;

    private int classId;
    private String classTitle;
    private int termId;
    private String termTitle;
    private int specialtyId;
    private String specialtyTitle;
    private int classNum;//班级编号
    /**
     * classState holds one of the STATE_* codes. The codes jump from STATE_STARTING at 1 to
     * STATE_OVER at 6, and no constant here names 2 to 5.
     */
    private int classState;
    /**
     * Begin and end times are kept as strings and never parsed in this class.
     */
    private String classBeginTime;
    private String classEndTime;
    private String brief;//班级介绍
    private String classImg;//班级头像
    private String classroom;//上课地点
    private String signOut;//签退时间
    private int signOutState;//签退状态
    /**
     * scope is 0 or 1 per its comment, but nothing here enforces that; any int is stored as given.
     */
    private int scope;//是否达到分值可以上课，0否，1是

    /**
     * longitude holds a list of ClassLacationEntity objects and is returned by reference, so a
     * caller changing the list changes this entity too.
     */
    private List<ClassLacationEntity> longitude;


    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public int getTermId() {
        return termId;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }

    public String getTermTitle() {
        return termTitle;
    }

    public void setTermTitle(String termTitle) {
        this.termTitle = termTitle;
    }

    public int getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(int specialtyId) {
        this.specialtyId = specialtyId;
    }

    public String getSpecialtyTitle() {
        return specialtyTitle;
    }

    public void setSpecialtyTitle(String specialtyTitle) {
        this.specialtyTitle = specialtyTitle;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public int getClassState() {
        return classState;
    }

    public void setClassState(int classState) {
        this.classState = classState;
    }

    public String getClassBeginTime() {
        return classBeginTime;
    }

    public void setClassBeginTime(String classBeginTime) {
        this.classBeginTime = classBeginTime;
    }

    public String getClassEndTime() {
        return classEndTime;
    }

    public void setClassEndTime(String classEndTime) {
        this.classEndTime = classEndTime;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getClassImg() {
        return classImg;
    }

    public void setClassImg(String classImg) {
        this.classImg = classImg;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getSignOut() {
        return signOut;
    }

    public void setSignOut(String signOut) {
        this.signOut = signOut;
    }

    public int getSignOutState() {
        return signOutState;
    }

    public void setSignOutState(int signOutState) {
        this.signOutState = signOutState;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    /**
     * Unlike the time getters in AttendanceInfo, this never parses signOut, so it cannot throw.
     * SIGN_NORMAL with a null, empty or "0" signOut still reads 未签退, and only another non-empty
     * value reads 已签退. The default branch gives 未签退 for any unknown state, so the initial empty
     * status is always overwritten.
     */
    public String getSignOutLabel(){
        String status = "";
        switch (signOutState){
            case SIGN_NO:
                status = "未签退";
                break;
            case SIGN_NORMAL:
                if (TextUtils.isEmpty(signOut) || "0".equals(signOut)) {
                    status = "未签退";
                }else{
                    status = "已签退";
                }
                break;
            case SIGN_LATE:
                status = "早退";
                break;
            case SIGN_ABSENCE:
                status = "缺勤";
                break;
            case SIGN_NOCLASS:  //今日无课
                status = "今日无课";
                break;
            default:
                status = "未签退";
                break;
        }
        return status;
    }

    public List<ClassLacationEntity> getLongitude() {
        return longitude;
    }

    public void setLongitude(List<ClassLacationEntity> longitude) {
        this.longitude = longitude;
    }
}
