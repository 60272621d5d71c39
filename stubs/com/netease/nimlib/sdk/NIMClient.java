/*
 * Stand-in for the NetEase NIM SDK entry point (no registry serves that SDK): hands out the
 * in-process message services below. Nothing reaches a NIM server.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public class NIMClient {
    private static final MsgService msgService = new MsgService();
    private static final MsgServiceObserve msgServiceObserve = new MsgServiceObserve();

    private NIMClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class) return (T) msgService;
        if (clazz == MsgServiceObserve.class) return (T) msgServiceObserve;
        throw new IllegalArgumentException("no stand-in for " + clazz.getName());
    }
}
