/*
 * Serializable data holder for one reply. It has the reply's id, the replier's id, nickname and
 * avatar, its text and creation time, and the same three identity fields for the user being
 * replied to. It only stores and returns values.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;

/**
 * 回复，reply_user_* 为被回复的人
 */
public class ReplyEntity implements Serializable {
    private int id;
    private int user_id;
    private String user_nickname;
    private String user_avatar;
    private String content;
    /**
     * Time kept as an unparsed string.
     */
    private String created_at;
    /**
     * A second identity block, apart from the user_* fields, so one reply names both its writer
     * and the person being answered.
     */
    private int reply_user_id;
    private String reply_user_nickname;
    private String reply_user_avatar;

    public ReplyEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getReply_user_id() {
        return reply_user_id;
    }

    public void setReply_user_id(int reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public String getReply_user_nickname() {
        return reply_user_nickname;
    }

    public void setReply_user_nickname(String reply_user_nickname) {
        this.reply_user_nickname = reply_user_nickname;
    }

    public String getReply_user_avatar() {
        return reply_user_avatar;
    }

    public void setReply_user_avatar(String reply_user_avatar) {
        this.reply_user_avatar = reply_user_avatar;
    }
}
