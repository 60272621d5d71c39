/*
 * Stand-in for the NetEase NIM SDK entry point (no registry serves that SDK): hands out the
 * in-process message and chat-room services below. Nothing reaches a NIM server.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public class NIMClient {
    private static final MsgService msgService = new MsgService();
    private static final MsgServiceObserve msgServiceObserve = new MsgServiceObserve();
    private static final ChatRoomService chatRoomService = new ChatRoomService();
    private static final ChatRoomServiceObserver chatRoomServiceObserver = new ChatRoomServiceObserver();
    private static final AuthService authService = new AuthService();

    private NIMClient() {
    }

    /** The SDK would connect to the NIM server with the saved account here; there is none. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) return (T) authService;
        if (clazz == MsgService.class) return (T) msgService;
        if (clazz == MsgServiceObserve.class) return (T) msgServiceObserve;
        if (clazz == ChatRoomService.class) return (T) chatRoomService;
        if (clazz == ChatRoomServiceObserver.class) return (T) chatRoomServiceObserver;
        throw new IllegalArgumentException("no stand-in for " + clazz.getName());
    }
}
