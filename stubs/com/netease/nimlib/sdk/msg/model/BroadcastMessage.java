/*
 * Stand-in for the NIM SDK's broadcast message (no registry serves that SDK): a text that the NIM
 * server sends to every user.
 */
package com.netease.nimlib.sdk.msg.model;

public class BroadcastMessage {
    private final String content;

    public BroadcastMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
