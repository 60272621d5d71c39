/*
 * Carries the unread count for in-site messages as a single int; the constructor gives the initial
 * value, and the setter can change it later.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * 站内消息未读数
 */
public class EventBus_ConversationMessageCount {
    private int msgCount;

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public EventBus_ConversationMessageCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
