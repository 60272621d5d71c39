/*
 * Holds one day of a sign-in list as an int flag and a date string.
 */
package com.zendatia.hxsdmy.data.entity;

/**
 * 签到清单的一天: is_sign 1 为已签
 */
public class SignDateEntity {
    private int is_sign;
    private String date;

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Only a flag of exactly 1 counts; any other flag, including the default 0, gives false.
     */
    public boolean isSign() {
        return is_sign == 1;
    }
}
