/*
 * Stand-in for the NIM UI kit's user info helper (no registry serves that kit): the user's name
 * when the provider knows it, else the account.
 */
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserInfoHelper {
    private UserInfoHelper() {
    }

    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return info == null || TextUtils.isEmpty(info.getName()) ? account : info.getName();
    }
}
