/*
 * Carries a WeChat user's profile: ids, nickname, avatar link and location. It implements
 * Serializable and has only String fields, so the whole object can be put into a Bundle or Intent
 * extra without extra code. No serialVersionUID is declared, so one is computed from the class
 * shape, and adding, removing or retyping a field changes it.
 */
package com.zendatia.hxsdmy.data.entity;

import java.io.Serializable;

/**
 * 微信用户信息; 绑定手机时带上 mobile 和 phone_code
 */
public class WXInfo implements Serializable {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String city;
    private String province;
    private String country;
    /**
     * Starts null; only setMobile fills it, and the profile fields do not depend on it.
     */
    private String mobile;
    private String phone_code;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }
}
