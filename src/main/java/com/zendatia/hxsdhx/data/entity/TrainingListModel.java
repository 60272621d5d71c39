/*
 * Value object for one list entry that Android can pass between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. A mismatch in order or type would
 * shift every later field. The public no-argument constructor leaves all fields at their defaults,
 * for code that fills them through setters.
 */
package com.zendatia.hxsdhx.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainingListModel implements Parcelable {

    private int zhibo_id;
    private String course_title;
    private String zhibo_title;
    private int zhibo_status;
    private int online_num;
    private int subscribe_num;
    private String start_time;
    private String cover_url;
    private int integral_values;
    private boolean is_subscribe;
    private int course_id;

    public int getZhibo_id() {
        return zhibo_id;
    }

    public void setZhibo_id(int zhibo_id) {
        this.zhibo_id = zhibo_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getZhibo_title() {
        return zhibo_title;
    }

    public void setZhibo_title(String zhibo_title) {
        this.zhibo_title = zhibo_title;
    }

    public int getZhibo_status() {
        return zhibo_status;
    }

    public void setZhibo_status(int zhibo_status) {
        this.zhibo_status = zhibo_status;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public int getSubscribe_num() {
        return subscribe_num;
    }

    public void setSubscribe_num(int subscribe_num) {
        this.subscribe_num = subscribe_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getIntegral_values() {
        return integral_values;
    }

    public void setIntegral_values(int integral_values) {
        this.integral_values = integral_values;
    }

    public boolean isIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    /**
     * 0 reports no special contents, such as file descriptors, in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public TrainingListModel(){

    }

    /**
     * Adding a field means writing it here and reading it in the Parcel constructor at the same
     * position with the matching type. writeString accepts null, so null string fields come back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.zhibo_id);
        dest.writeString(this.course_title);
        dest.writeString(this.zhibo_title);
        dest.writeInt(this.zhibo_status);
        dest.writeInt(this.online_num);
        dest.writeInt(this.subscribe_num);
        dest.writeString(this.start_time);
        dest.writeString(this.cover_url);
        dest.writeInt(this.integral_values);
        // The boolean travels as a single byte, 1 for true and 0 for false, and any non-zero byte
        // is read back as true.
        dest.writeByte(this.is_subscribe ? (byte) 1 : (byte) 0);
        dest.writeInt(this.course_id);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. It is protected so that
     * rebuilding normally goes through CREATOR.
     */
    protected TrainingListModel(Parcel in) {
        this.zhibo_id = in.readInt();
        this.course_title = in.readString();
        this.zhibo_title = in.readString();
        this.zhibo_status = in.readInt();
        this.online_num = in.readInt();
        this.subscribe_num = in.readInt();
        this.start_time = in.readString();
        this.cover_url = in.readString();
        this.integral_values = in.readInt();
        this.is_subscribe = in.readByte() != 0;
        this.course_id = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray returns an array of nulls that the framework then fills.
     */
    public static final Parcelable.Creator<TrainingListModel> CREATOR = new Parcelable.Creator<TrainingListModel>() {
        @Override
        public TrainingListModel createFromParcel(Parcel source) {
            return new TrainingListModel(source);
        }

        @Override
        public TrainingListModel[] newArray(int size) {
            return new TrainingListModel[size];
        }
    };
}
