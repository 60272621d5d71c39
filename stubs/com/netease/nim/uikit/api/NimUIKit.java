/*
 * Stand-in for the NIM UI kit's entry point (no registry serves that kit). The user directory
 * lives on the NIM server, which can't be had here, so the provider knows no user.
 */
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class NimUIKit {
    private static String account;
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            return null;
        }
    };

    private NimUIKit() {
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }
}
