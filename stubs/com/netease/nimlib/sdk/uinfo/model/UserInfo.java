/*
 * Stand-in for the NIM SDK's user info (no registry serves that SDK).
 */
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
