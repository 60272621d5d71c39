/*
 * A Serializable pair of a NetEase Yunxin account id and its login token, both null until set, so
 * the pair can be passed between screens as one extra.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;

/**
 * 网易云信账号
 */
public class UserNeteaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String account;
    private String token;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
