/*
 * Stand-in for the NIM SDK's recent contact (no registry serves that SDK): a session's last
 * message and its unread count.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

/**
 * The SDK's RecentContact is an interface; this class instead reads each field from the last
 * message it holds.
 */
public class RecentContact {
    private final IMMessage lastMessage;
    private final int unreadCount;

    public RecentContact(IMMessage lastMessage, int unreadCount) {
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }

    public IMMessage getLastMessage() {
        return lastMessage;
    }

    public String getContactId() {
        return lastMessage.getSessionId();
    }

    public String getFromAccount() {
        return lastMessage.getFromAccount();
    }

    public MsgTypeEnum getMsgType() {
        return lastMessage.getMsgType();
    }

    public String getContent() {
        return lastMessage.getContent();
    }

    public MsgAttachment getAttachment() {
        return lastMessage.getAttachment();
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
