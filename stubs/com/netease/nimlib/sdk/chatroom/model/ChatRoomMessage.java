/*
 * Stand-in for the NIM SDK's chat-room message (no registry serves that SDK): a message whose
 * session is the room id.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomMessage extends IMMessage {
    public ChatRoomMessage(String roomId, MsgTypeEnum msgType, String content, MsgAttachment attachment, String fromAccount) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType, content, fromAccount);
        setAttachment(attachment);
    }
}
