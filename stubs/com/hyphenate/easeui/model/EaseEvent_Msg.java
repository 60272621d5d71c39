/*
 * Stand-in for the customised easeui's chat event, posted on EventBus for each message shown in
 * the room (the screens turn it into a danmaku): type 1 is a text, 2 a gift (its text is the
 * sender's name); isSend tells the user's own messages.
 */
package com.hyphenate.easeui.model;

public class EaseEvent_Msg {
    private final String msg;
    private final int type;
    private final boolean isSend;

    public EaseEvent_Msg(String msg, int type, boolean isSend) {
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
