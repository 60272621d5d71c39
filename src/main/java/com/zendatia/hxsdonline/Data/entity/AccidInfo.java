/*
 * A plain pair of strings for a sender's account and avatar link; both stay null until they are
 * set.
 */
package com.zendatia.hxsdonline.Data.entity;

/**
 * 云信广播的发送者: its NIM account and avatar.
 */
public class AccidInfo {
    private String account;
    private String icon;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
