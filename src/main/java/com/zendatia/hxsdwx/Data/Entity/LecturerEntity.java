/*
 * Carries a lecturer's nickname and avatar URL and implements Parcelable so it can travel in an
 * Intent or Bundle. writeToParcel writes nickname first and then avatar_url, the Parcel
 * constructor reads them back in that order, and CREATOR is what Android calls to rebuild the
 * object.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LecturerEntity implements Parcelable {
    private String nickname;
    private String avatar_url;

    public LecturerEntity() {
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

    /**
     * Both fields are strings and the parcel holds no field names, so swapping these two reads
     * would silently exchange nickname and avatar_url.
     */
    protected LecturerEntity(Parcel in) {
        nickname = in.readString();
        avatar_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(avatar_url);
    }

    public static final Creator<LecturerEntity> CREATOR = new Creator<LecturerEntity>() {
        @Override
        public LecturerEntity createFromParcel(Parcel in) {
            return new LecturerEntity(in);
        }

        @Override
        public LecturerEntity[] newArray(int size) {
            return new LecturerEntity[size];
        }
    };
}
