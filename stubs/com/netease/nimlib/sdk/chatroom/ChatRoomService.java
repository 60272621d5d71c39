/*
 * Stand-in for the NIM SDK's chat-room service (no registry serves that SDK; its rooms live on
 * NetEase's server). There is no server: any room can be entered, the rooms entered are kept in
 * this process, and a message sent to an entered room is handed, on the main thread's next turn,
 * to every observer registered in ChatRoomServiceObserver. Nothing leaves the process.
 */
package com.netease.nimlib.sdk.chatroom;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ChatRoomService {
    private final Set<String> enteredRooms = Collections.synchronizedSet(new LinkedHashSet<String>());

    /** retryCount: how often the SDK would retry a failed entry; there is no failure here. */
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        enteredRooms.add(data.getRoomId());
        return new AbortableFuture<>(new EnterChatRoomResultData(data.getRoomId()));
    }

    public void exitChatRoom(String roomId) {
        enteredRooms.remove(roomId);
    }

    /** A message to a room not entered goes nowhere. */
    public AbortableFuture<Void> sendMessage(final ChatRoomMessage message, boolean resend) {
        message.setDirect(MsgDirectionEnum.Out);
        if (enteredRooms.contains(message.getSessionId())) {
            new Handler(Looper.getMainLooper()).post(() -> {
                List<ChatRoomMessage> list = Collections.singletonList(message);
                for (Observer<List<ChatRoomMessage>> o : ChatRoomServiceObserver.receiveObservers) {
                    o.onEvent(list);
                }
            });
        }
        return new AbortableFuture<>(null);
    }
}
