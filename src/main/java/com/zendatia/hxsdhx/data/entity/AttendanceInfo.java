/*
 * Per-day attendance record that turns stored sign-in and sign-out state codes into display text.
 * Both state fields take the SIGN_* codes, and getSignInTime and getSignOutTime each switch on
 * their own state. Only for SIGN_NORMAL do they format the matching timestamp string through
 * DateTimeUtil.getHourAndMin. Fields are public and also have getters and setters, so both paths
 * read the same values.
 */
package com.zendatia.hxsdhx.data.entity;

import android.text.TextUtils;

import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

public class AttendanceInfo {

    /**
     * 无
     */
    public static final int SIGN_NO = 0;
    /**
     * 正常
     */
    public static final int SIGN_NORMAL = 1;
    /**
     * 迟到
     */
    public static final int SIGN_LATE = 2;
    /**
     * 旷课
     */
    public static final int SIGN_TRUANT = 3;
    /**
     * SIGN_ABSENCE has no label comment; both display methods show it as "--".
     */
    public static final int SIGN_ABSENCE = 4;

    /**
     * 日期
     */
    public String date;

    /**
     * 签到时间
     */
    public String signIn;

    /**
     * 签到状态
     */
    public int signInState;

    /**
     * 签退时间
     */
    public String signOut;

    /**
     * 签退状态
     */
    public int signOutState;

    /**
     * A state outside 0 to 4 matches no case and keeps the initial 未签到. For SIGN_NORMAL, a null,
     * empty or "0" signIn shows "--". Any other signIn must hold a whole number for
     * Long.parseLong, and text such as "9:30" throws NumberFormatException.
     */
    public String getSignInTime() {
        String strSignTime = "未签到";
        switch (signInState) {
            case SIGN_NO:
                strSignTime = "未签到";
                break;
            case SIGN_NORMAL:
                if (TextUtils.isEmpty(signIn) || "0".equals(signIn)) {
                    strSignTime = "--";
                } else {
                    strSignTime = DateTimeUtil.getHourAndMin(Long.parseLong(signIn));
                }
                break;
            case SIGN_LATE:
                strSignTime = "迟到";
                break;
            case SIGN_TRUANT:
                strSignTime = "旷课";
                break;
            case SIGN_ABSENCE:
                strSignTime = "--";
                break;
        }
        return strSignTime;
    }

    /**
     * Mirrors getSignInTime on the sign-out side with two different labels: SIGN_LATE shows 早退
     * instead of 迟到, and the fallback for SIGN_NO or an unknown state is 未签退.
     */
    public String getSignOutTime() {
        String strSignTime = "未签退";
        switch (signOutState) {
            case SIGN_NO:
                strSignTime = "未签退";
                break;
            case SIGN_NORMAL:
                if (TextUtils.isEmpty(signOut) || "0".equals(signOut)) {
                    strSignTime = "--";
                } else {
                    strSignTime = DateTimeUtil.getHourAndMin(Long.parseLong(signOut));
                }
                break;
            case SIGN_LATE:
                strSignTime = "早退";
                break;
            case SIGN_TRUANT:
                strSignTime = "旷课";
                break;
            case SIGN_ABSENCE:
                strSignTime = "--";
                break;
        }
        return strSignTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
}
