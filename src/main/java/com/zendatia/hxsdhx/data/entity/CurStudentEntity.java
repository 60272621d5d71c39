/*
 * Current student's attendance and progress record that turns sign-in and sign-out state codes
 * into display text. For SIGN_NORMAL, getSignInTime and getSignOutTime format timestamps through
 * DateTimeUtil.getHourAndMin. getSignOutLabel gives only a signed-out-or-not word and never
 * parses. Its four SIGN_* values match the first four in ClassListEntity, and there is no code 4
 * here.
 */
package com.zendatia.hxsdhx.data.entity;

import android.text.TextUtils;

import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

/**
 * 当前学生实体
 */

public class CurStudentEntity {
    /**
     * Codes 0 to 3 serve both sign-in and sign-out states. What SIGN_LATE means depends on the
     * side: it is shown as 迟到 for sign-in and 早退 for sign-out.
     */
    public static final int SIGN_NO=0;//未签到
    public static final int SIGN_NORMAL=1;//正常签到
    public static final int SIGN_LATE=2;//迟到
    public static final int SIGN_ABSENCE=3;//缺勤

    private int studentId;//LoginId
    private String studentName; //姓名
    private String studentAvatar;//头像
    /**
     * signIn and signOut are strings that the display getters pass to Long.parseLong, so under
     * SIGN_NORMAL they must hold whole numbers.
     */
    private String signIn; //签到时间
    private int signInState; //签到状态
    private String signOut; //签退时间
    private int signOutState;//签退状态
    /**
     * studyProgress is stored as given with no range check.
     */
    private int studyProgress;//当前进度

    /**
     * Same mapping as ClassListEntity.getSignOutLabel without the 今日无课 case, so a code 4 falls to
     * the default and reads 未签退. SIGN_NORMAL needs a non-empty signOut other than "0" to read 已签退.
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
            default:
                status = "未签退";
                break;
        }
        return status;
    }

    /**
     * SIGN_NORMAL parses signIn with no empty check, so in that state signIn must hold a whole
     * number. A null or empty signIn throws NumberFormatException instead of falling back. A state
     * outside 0 to 3 matches no case and keeps 未签到.
     */
    public String getSignInTime(){
        String strSignTime="未签到";
        switch (signInState){
            case SIGN_NO:
                strSignTime="未签到";
                break;
            case SIGN_NORMAL:
                strSignTime= DateTimeUtil.getHourAndMin(Long.parseLong(signIn));
                break;
            case SIGN_LATE:
                strSignTime="迟到";
                break;
            case SIGN_ABSENCE:
                strSignTime="缺勤";
                break;
        }
        return strSignTime;
    }
    /**
     * Under SIGN_NORMAL an empty or "0" signOut reads 未签退; any other signOut must hold a
     * numeric string. SIGN_LATE reads 早退 here.
     */
    public String getSignOutTime(){
        String strSignTime="未签退";
        switch (signOutState){
            case SIGN_NO:
                strSignTime="未签退";
                break;
            case SIGN_NORMAL:
                if (TextUtils.isEmpty(signOut) || "0".equals(signOut)) {
                    strSignTime="未签退";
                }else{
                    strSignTime= DateTimeUtil.getHourAndMin(Long.parseLong(signOut));
                }
                break;
            case SIGN_LATE:
                strSignTime="早退";
                break;
            case SIGN_ABSENCE:
                strSignTime="缺勤";
                break;
        }
        return strSignTime;
    }
    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public void setStudentAvatar(String studentAvatar) {
        this.studentAvatar = studentAvatar;
    }

    public String getSignIn() {
        return signIn;
    }

    public void setSignIn(String signIn) {
        this.signIn = signIn;
    }

    public int getSignInState() {
        return signInState;
    }

    public void setSignInState(int signInState) {
        this.signInState = signInState;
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

    public int getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(int studyProgress) {
        this.studyProgress = studyProgress;
    }
}
