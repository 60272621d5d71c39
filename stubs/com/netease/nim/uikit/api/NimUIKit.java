/*
 * Stand-in for the NIM UI kit's entry point (no registry serves that kit). The user directory
 * lives on the NIM server, which can't be had here, so the provider knows no user.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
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

    /** The kit would set up its caches and screens here; the stand-in has none. */
    public static void init(Context context) {
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    /** The kit would cache the room's members here; the stand-in has no member list to cache. */
    public static void enterChatRoomSuccess(EnterChatRoomResultData data, boolean independent) {
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }
}
