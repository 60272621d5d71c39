/*
 * Stand-in for the NIM SDK's message service (no registry serves that SDK). It keeps in this
 * process what is sent or saved, one recent contact per session with its unread count, and tells
 * the observers registered in MsgServiceObserve. No message leaves the process and no remote
 * party answers.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    private final List<IMMessage> messages = new ArrayList<>();
    private final Map<String, RecentContact> recentContacts = new LinkedHashMap<>();

    public synchronized void sendMessage(IMMessage message, boolean resend) {
        message.setDirect(MsgDirectionEnum.Out);
        keep(message);
    }

    /** Saves a message built here (e.g. from a broadcast) as if it had arrived. */
    public synchronized void saveMessageToLocal(IMMessage message, boolean notify) {
        keep(message);
        if (notify) {
            for (Observer<List<IMMessage>> o : new ArrayList<>(MsgServiceObserve.receiveObservers)) {
                o.onEvent(Collections.singletonList(message));
            }
        }
    }

    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContact contact = recentContacts.get(account);
        if (contact != null) {
            recentContacts.put(account, new RecentContact(contact.getLastMessage(), 0));
            notifyRecent();
        }
    }

    /** Newest session first. */
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = new ArrayList<>(recentContacts.values());
        Collections.reverse(list);
        return list;
    }

    /** The messages of one session, oldest first. */
    public synchronized List<IMMessage> queryMessageListBlock(String sessionId) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage m : messages) {
            if (m.getSessionId().equals(sessionId)) list.add(m);
        }
        return list;
    }

    private void keep(IMMessage message) {
        messages.add(message);
        RecentContact old = recentContacts.remove(message.getSessionId());
        int unread = old == null ? 0 : old.getUnreadCount();
        if (message.getDirect() == MsgDirectionEnum.In) unread++;
        recentContacts.put(message.getSessionId(), new RecentContact(message, unread));
        notifyRecent();
    }

    private void notifyRecent() {
        List<RecentContact> list = queryRecentContactsBlock();
        for (Observer<List<RecentContact>> o : new ArrayList<>(MsgServiceObserve.recentContactObservers)) {
            o.onEvent(list);
        }
    }
}
