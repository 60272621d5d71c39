/*
 * Stand-in for the NIM SDK's message observers (no registry serves that SDK): the observers
 * registered here are told by MsgService of what is sent and saved in this process.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {
    static final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    static final List<Observer<List<RecentContact>>> recentContactObservers = new ArrayList<>();
    /** Told of broadcasts; only the NIM server sends them, so nothing here does. */
    static final List<Observer<BroadcastMessage>> broadcastObservers = new ArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) receiveObservers.add(observer);
        else receiveObservers.remove(observer);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        if (register) recentContactObservers.add(observer);
        else recentContactObservers.remove(observer);
    }

    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        if (register) broadcastObservers.add(observer);
        else broadcastObservers.remove(observer);
    }
}
