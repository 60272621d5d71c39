/*
 * Stand-in for the customised NIM UI kit's chat event (no registry serves that kit): posted on
 * EventBus for each chat-room text (type 1) or gift (type 2, the gift picture) shown, sent by
 * this user (isSend) or received.
 */
package com.netease.nim.uikit.plugin;

public class NimEvent_Msg {
    private final String msg;
    private final int type;
    private final boolean isSend;

    public NimEvent_Msg(String msg, int type, boolean isSend) {
        this.msg = msg;
        this.type = type;
        this.isSend = isSend;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public boolean isSend() {
        return isSend;
    }
}
