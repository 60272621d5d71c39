/*
 * Stand-in for the Easemob IM SDK's chat room: its id and the user names that joined it in this
 * process.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatRoom {
    private final String id;
    private final List<String> memberList = new ArrayList<>();

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public List<String> getMemberList() {
        return memberList;
    }
}
