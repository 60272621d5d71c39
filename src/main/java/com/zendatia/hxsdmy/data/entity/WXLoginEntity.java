/*
 * Holds a login reply as two plain strings; this class does no status comparison and no token
 * check itself.
 */
package com.zendatia.hxsdmy.data.entity;

/**
 * 微信登录结果: status "success" 时带 token, 否则需绑定手机
 */
public class WXLoginEntity {
    private String status;
    private String token;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
