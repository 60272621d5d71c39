/*
 * Holds the summary data for one course: identifiers, texts, price, counts, an academy name and a
 * local is_check flag, and carries them across Android components as a Parcelable. writeToParcel
 * and the protected Parcel constructor, reached through CREATOR, must handle the same fields in
 * the same order. is_check travels as a single byte, and is_free is a String rather than a number.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseModel implements Parcelable {

    private int course_id;
    private String course_desc;
    private String course_name;
    /**
     * The explicit 0 matches Java's default for a float; the Parcel constructor overwrites it with
     * the parceled value.
     */
    private float course_price = 0;
    /**
     * Stored as a String, so it travels with writeString and a null value survives a round trip.
     */
    private String is_free;//0 收费 1 免费
    private long duration;
    private String serial;
    private String play_nums;
    private String view_nums;
    private int learning_nums = 0;
    private String course_cover_url;
    private String academy_name;
    private int is_learning;

    /**
     * This flag is read through isIs_check() and set through setIs_check(); it is parceled as one
     * byte after every other field.
     */
    private boolean is_check = false;


    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public float getCourse_price() {
        return course_price;
    }

    public void setCourse_price(float course_price) {
        this.course_price = course_price;
    }

    public long getDuration() {
        return duration;
    }

    public String getCourse_cover_url() {
        return course_cover_url;
    }

    public void setCourse_cover_url(String course_cover_url) {
        this.course_cover_url = course_cover_url;
    }

    public CourseModel() {
    }

    /**
     * Sets only academy_name. The other fields keep their defaults: course_id 0, price 0, strings
     * null and is_check false.
     */
    public CourseModel(String academy_name) {
        this.academy_name = academy_name;
    }

    public String getAcademy_name() {
        return academy_name;
    }

    public void setAcademy_name(String academy_name) {
        this.academy_name = academy_name;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getPlay_nums() {
        return play_nums;
    }

    public void setPlay_nums(String play_nums) {
        this.play_nums = play_nums;
    }

    public String getView_nums() {
        return view_nums;
    }

    public void setView_nums(String view_nums) {
        this.view_nums = view_nums;
    }

    public int getLearning_nums() {
        return learning_nums;
    }

    public void setLearning_nums(int learning_nums) {
        this.learning_nums = learning_nums;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getIs_learning() {
        return is_learning;
    }

    public void setIs_learning(int is_learning) {
        this.is_learning = is_learning;
    }

    public boolean isIs_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.course_id);
        dest.writeString(this.course_desc);
        dest.writeString(this.course_name);
        dest.writeFloat(this.course_price);
        dest.writeString(this.is_free);
        dest.writeLong(this.duration);
        dest.writeString(this.serial);
        dest.writeString(this.play_nums);
        dest.writeString(this.view_nums);
        dest.writeInt(this.learning_nums);
        dest.writeString(this.course_cover_url);
        dest.writeString(this.academy_name);
        dest.writeInt(this.is_learning);
        // Writes 1 for true and 0 for false.
        dest.writeByte(this.is_check ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order as writeToParcel, so a reordering in one method breaks every later
     * field in the other.
     */
    protected CourseModel(Parcel in) {
        this.course_id = in.readInt();
        this.course_desc = in.readString();
        this.course_name = in.readString();
        this.course_price = in.readFloat();
        this.is_free = in.readString();
        this.duration = in.readLong();
        this.serial = in.readString();
        this.play_nums = in.readString();
        this.view_nums = in.readString();
        this.learning_nums = in.readInt();
        this.course_cover_url = in.readString();
        this.academy_name = in.readString();
        this.is_learning = in.readInt();
        // Any nonzero byte reads back as true.
        this.is_check = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances and to allocate arrays
     * of the requested size.
     */
    public static final Parcelable.Creator<CourseModel> CREATOR = new Parcelable.Creator<CourseModel>() {
        @Override
        public CourseModel createFromParcel(Parcel source) {
            return new CourseModel(source);
        }

        @Override
        public CourseModel[] newArray(int size) {
            return new CourseModel[size];
        }
    };
}
