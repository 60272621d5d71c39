/*
 * Stand-in for the Polyv live SDK's login check of a channel. There is no Polyv server: every
 * account is taken as valid, and the callback runs before the call returns.
 */
package com.easefun.polyv.businesssdk.service;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

public class PolyvLoginManager {

    public static void checkLoginToken(String userId, String appSecret, String appId, String channelId, String vid,
                                       PolyvrResponseCallback<PolyvChatDomain> callback) {
        callback.onSuccess(new PolyvChatDomain());
    }
}
