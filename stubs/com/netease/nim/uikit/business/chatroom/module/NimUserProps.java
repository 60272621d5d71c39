/*
 * Stand-in for the customised NIM UI kit's user props in a chat room (no registry serves that
 * kit): the user's grade (tag) and the name shown with the user's messages.
 */
package com.netease.nim.uikit.business.chatroom.module;

public class NimUserProps {
    private int tag;
    private String tagName;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
