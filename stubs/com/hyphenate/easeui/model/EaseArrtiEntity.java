/*
 * Stand-in for the customised easeui's user attribute (argument "attribute" of EaseChatFragment):
 * the sender's nickname and role tag, sent with each message.
 */
package com.hyphenate.easeui.model;

import java.io.Serializable;

public class EaseArrtiEntity implements Serializable {
    private String nickname;
    private String tag;
    private String tagStr;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagStr() {
        return tagStr;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }
}
