/*
 * One live session of a course, as listed by the class_live request. It holds ids, title, cover,
 * start and end times, two status codes with a display text, and a main and a backup stream
 * address. Being Parcelable, a session can be handed to another screen in an Intent. writeToParcel
 * and the Parcel constructor move all twelve fields in declaration order.
 */
package com.zendatia.hxsdzyb.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class zybMissionZhiBo implements Parcelable{



    private int live_id;
    private int system_id;
    /**
     * Room type kept as an int code and passed through unchanged.
     */
    private int live_room_type;

    private String title;
    private String cover;
    /**
     * Start and end are strings, so any time comparison needs parsing by the caller.
     */
    private String start_time;
    private String end_time;
    /**
     * status and play_status are separate codes; play_status_txt holds text stored alongside
     * play_status.
     */
    private int status;
    private int play_status;
    private String play_status_txt;
    /**
     * Primary stream address, with bakUrl as the backup. Either may be null, since nothing here
     * sets them by default.
     */
    private String url;
    //备用播放地址
    private String bakUrl;

    public String getBakUrl() {
        return bakUrl;
    }

    public void setBakUrl(String bakUrl) {
        this.bakUrl = bakUrl;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public int getSystem_id() {
        return system_id;
    }

    public void setSystem_id(int system_id) {
        this.system_id = system_id;
    }

    public int getLive_room_type() {
        return live_room_type;
    }

    public void setLive_room_type(int live_room_type) {
        this.live_room_type = live_room_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPlay_status() {
        return play_status;
    }

    public void setPlay_status(int play_status) {
        this.play_status = play_status;
    }

    public String getPlay_status_txt() {
        return play_status_txt;
    }

    public void setPlay_status_txt(String play_status_txt) {
        this.play_status_txt = play_status_txt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.live_id);
        dest.writeInt(this.system_id);
        dest.writeInt(this.live_room_type);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeInt(this.status);
        dest.writeInt(this.play_status);
        dest.writeString(this.play_status_txt);
        dest.writeString(this.url);
        dest.writeString(this.bakUrl);
    }

    /**
     * Empty constructor for building a session with setters.
     */
    public zybMissionZhiBo() {
    }

    /**
     * Reads the twelve values in writeToParcel's order. A mismatch would not fail; it would
     * quietly put, for example, the cover string into title.
     */
    protected zybMissionZhiBo(Parcel in) {
        this.live_id = in.readInt();
        this.system_id = in.readInt();
        this.live_room_type = in.readInt();
        this.title = in.readString();
        this.cover = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.status = in.readInt();
        this.play_status = in.readInt();
        this.play_status_txt = in.readString();
        this.url = in.readString();
        this.bakUrl = in.readString();
    }

    /**
     * Lets Android rebuild sessions from a Parcel and allocate typed arrays.
     */
    public static final Parcelable.Creator<zybMissionZhiBo> CREATOR = new Parcelable.Creator<zybMissionZhiBo>() {
        @Override
        public zybMissionZhiBo createFromParcel(Parcel source) {
            return new zybMissionZhiBo(source);
        }

        @Override
        public zybMissionZhiBo[] newArray(int size) {
            return new zybMissionZhiBo[size];
        }
    };
}
