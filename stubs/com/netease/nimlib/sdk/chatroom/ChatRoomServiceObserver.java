/*
 * Stand-in for the NIM SDK's chat-room observers (no registry serves that SDK): the observers
 * registered here get, from ChatRoomService, every message sent to a room in this process.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatRoomServiceObserver {
    static final List<Observer<List<ChatRoomMessage>>> receiveObservers = new CopyOnWriteArrayList<>();

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        if (register) receiveObservers.add(observer);
        else receiveObservers.remove(observer);
    }
}
