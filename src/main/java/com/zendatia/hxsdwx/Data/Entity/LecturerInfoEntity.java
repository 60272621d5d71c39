/*
 * Serializable record of a lecturer's id, nickname and avatar URL, all strings. It differs from
 * LecturerEntity, which has no id and is Parcelable instead.
 */
package com.zendatia.hxsdwx.Data.Entity;

import java.io.Serializable;

public class LecturerInfoEntity implements Serializable {
    private String id;
    private String nickname;
    private String avatar_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
