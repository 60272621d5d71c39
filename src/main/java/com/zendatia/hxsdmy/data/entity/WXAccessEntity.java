/*
 * Holds the fields of a token reply as plain properties: the access token and its lifetime, a
 * refresh token, and the openid and unionid that identify the user.
 */
package com.zendatia.hxsdmy.data.entity;

/**
 * 微信 access_token 应答
 */
public class WXAccessEntity {
    private String access_token;
    /**
     * A count of seconds, not an absolute time; if the reply lacks it, it stays 0.
     */
    private long expires_in;
    private String refresh_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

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
}
