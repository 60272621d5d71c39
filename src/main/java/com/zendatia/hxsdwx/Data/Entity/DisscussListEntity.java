/*
 * Holds one discussion list entry: title, body text, creation time as an unparsed string, and the
 * posting user's details as a UserDataEntity. Each getter returns exactly what its setter stored,
 * and user_info stays null until set.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class DisscussListEntity {
    private String title;
    private String content;
    private String created_at;
    private UserDataEntity user_info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public UserDataEntity getUser_info() {
        return user_info;
    }

    public void setUser_info(UserDataEntity user_info) {
        this.user_info = user_info;
    }
}
