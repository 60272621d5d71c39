/*
 * Bean with three VIP values: an int flag, an int day count and an expiry time kept as a string.
 * Nothing is checked, so any int or null string is stored as given.
 */
package com.zendatia.hxsdmy.data.entity;

public class VipEntity {

    private int isVip;
    private int vipDays;
    private String vipExpireTime;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getVipDays() {
        return vipDays;
    }

    public void setVipDays(int vipDays) {
        this.vipDays = vipDays;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }
}
