/*
 * A Parcelable bean with two int status codes and a title, which lets it travel between Android
 * components inside Intents or Bundles. writeToParcel and the Parcel constructor are the two
 * halves of one format, and CREATOR is the entry point Android uses to rebuild instances from that
 * format.
 */
package com.zendatia.commonbusiness.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 职业班课程的直播信息（随 zybMyCourse 一起传递）
 */
public class zybMyCourseZhiBo implements Parcelable {
    private int play_status;
    private int status;
    private String title;

    /**
     * This public no-argument constructor builds an empty instance in ordinary code; both ints
     * start at 0 and the title starts null.
     */
    public zybMyCourseZhiBo() {
    }

    public int getPlay_status() {
        return play_status;
    }

    public void setPlay_status(int play_status) {
        this.play_status = play_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is play_status, then status, then title, and the Parcel constructor must
        // read in exactly this order; swapping the two ints would silently exchange their values.
        dest.writeInt(play_status);
        dest.writeInt(status);
        dest.writeString(title);
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them; a null title written with
     * writeString comes back as null.
     */
    protected zybMyCourseZhiBo(Parcel in) {
        play_status = in.readInt();
        status = in.readInt();
        title = in.readString();
    }

    /**
     * Android requires this static field, named exactly CREATOR, to unparcel instances; newArray
     * supplies typed arrays for parcelled arrays of this class.
     */
    public static final Parcelable.Creator<zybMyCourseZhiBo> CREATOR = new Parcelable.Creator<zybMyCourseZhiBo>() {
        @Override
        public zybMyCourseZhiBo createFromParcel(Parcel source) {
            return new zybMyCourseZhiBo(source);
        }

        @Override
        public zybMyCourseZhiBo[] newArray(int size) {
            return new zybMyCourseZhiBo[size];
        }
    };
}
