/*
 * Course entry with nested zybMyCourseZhiBo and zybMyCourseGradeCount objects, built through
 * setters on an empty instance and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk its twenty-one fields in one shared order and hand
 * the two nested objects to their own parceling. CREATOR lets the platform rebuild the whole tree
 * from that stream.
 */
package com.zendatia.commonbusiness.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class zybMyCourse implements Parcelable {
    private int class_id;

    private String class_name;

    private String class_real_name;

    /**
     * Nested Parcelable that may be null, since writeParcelable and readParcelable carry a null
     * through.
     */
    private zybMyCourseZhiBo zhiBo;

    private String class_intro;

    private int phase_id;

    private String professional_name;

    private int cover_id;

    private int professional_id;

    private String attachment_title;

    /**
     * Start and end times are kept as raw strings; nothing here parses or compares them.
     */
    private String start_time;

    private String end_time;

    /**
     * Type and payment status ints are stored as given; this class does not check their values.
     */
    private int learn_type;

    private int pay_status;

    /**
     * An int taken as given; the class does not clamp it to any range.
     */
    private int progress;

    private String img_url;

    /**
     * The only boolean field; it is parceled as a single byte.
     */
    private boolean start_status;

    /**
     * Remaining week, day and scale are three independent ints; nothing here keeps them consistent
     * with one another or with the time strings.
     */
    private int remain_week;

    private int remain_day;

    private int remain_scale;

    /**
     * Second nested Parcelable, written last and read last.
     */
    private zybMyCourseGradeCount grade_count;

    public int getClass_id() {
        return this.class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return this.class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_real_name() {
        return this.class_real_name;
    }

    public void setClass_real_name(String class_real_name) {
        this.class_real_name = class_real_name;
    }

    public zybMyCourseZhiBo getZhiBo() {
        return this.zhiBo;
    }

    public void setZhiBo(zybMyCourseZhiBo zhiBo) {
        this.zhiBo = zhiBo;
    }

    public String getClass_intro() {
        return this.class_intro;
    }

    public void setClass_intro(String class_intro) {
        this.class_intro = class_intro;
    }

    public int getPhase_id() {
        return this.phase_id;
    }

    public void setPhase_id(int phase_id) {
        this.phase_id = phase_id;
    }

    public String getProfessional_name() {
        return this.professional_name;
    }

    public void setProfessional_name(String professional_name) {
        this.professional_name = professional_name;
    }

    public int getCover_id() {
        return this.cover_id;
    }

    public void setCover_id(int cover_id) {
        this.cover_id = cover_id;
    }

    public int getProfessional_id() {
        return this.professional_id;
    }

    public void setProfessional_id(int professional_id) {
        this.professional_id = professional_id;
    }

    public String getAttachment_title() {
        return this.attachment_title;
    }

    public void setAttachment_title(String attachment_title) {
        this.attachment_title = attachment_title;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getLearn_type() {
        return this.learn_type;
    }

    public void setLearn_type(int learn_type) {
        this.learn_type = learn_type;
    }

    public int getPay_status() {
        return this.pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getImg_url() {
        return this.img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public boolean isStart_status() {
        return this.start_status;
    }

    public void setStart_status(boolean start_status) {
        this.start_status = start_status;
    }

    public int getRemain_week() {
        return this.remain_week;
    }

    public void setRemain_week(int remain_week) {
        this.remain_week = remain_week;
    }

    public int getRemain_day() {
        return this.remain_day;
    }

    public void setRemain_day(int remain_day) {
        this.remain_day = remain_day;
    }

    public int getRemain_scale() {
        return this.remain_scale;
    }

    public void setRemain_scale(int remain_scale) {
        this.remain_scale = remain_scale;
    }

    public zybMyCourseGradeCount getGrade_count() {
        return this.grade_count;
    }

    public void setGrade_count(zybMyCourseGradeCount grade_count) {
        this.grade_count = grade_count;
    }

    /**
     * Reports no file descriptors among the fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in the Parcel constructor. Adding a
        // field means inserting both at the same spot; otherwise every later read shifts, and the
        // remain_week int, for example, would land in remain_day.
        dest.writeInt(this.class_id);
        dest.writeString(this.class_name);
        dest.writeString(this.class_real_name);
        // writeParcelable records the object's class name before its data, or a null marker, and
        // passes flags down so the nested object parcels under the same flags.
        dest.writeParcelable(this.zhiBo, flags);
        dest.writeString(this.class_intro);
        dest.writeInt(this.phase_id);
        dest.writeString(this.professional_name);
        dest.writeInt(this.cover_id);
        dest.writeInt(this.professional_id);
        dest.writeString(this.attachment_title);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeInt(this.learn_type);
        dest.writeInt(this.pay_status);
        dest.writeInt(this.progress);
        dest.writeString(this.img_url);
        // Encodes true as 1 and false as 0, because the reader decodes this slot with readByte.
        dest.writeByte(this.start_status ? (byte) 1 : (byte) 0);
        dest.writeInt(this.remain_week);
        dest.writeInt(this.remain_day);
        dest.writeInt(this.remain_scale);
        dest.writeParcelable(this.grade_count, flags);
    }

    /**
     * Empty constructor for callers that fill the object through setters.
     */
    public zybMyCourse() {
    }

    protected zybMyCourse(Parcel in) {
        this.class_id = in.readInt();
        this.class_name = in.readString();
        this.class_real_name = in.readString();
        // The nested class's loader is passed so that readParcelable can find that class and its
        // CREATOR.
        this.zhiBo = in.readParcelable(zybMyCourseZhiBo.class.getClassLoader());
        this.class_intro = in.readString();
        this.phase_id = in.readInt();
        this.professional_name = in.readString();
        this.cover_id = in.readInt();
        this.professional_id = in.readInt();
        this.attachment_title = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.learn_type = in.readInt();
        this.pay_status = in.readInt();
        this.progress = in.readInt();
        this.img_url = in.readString();
        // Any nonzero byte reads as true, so the writer's 1 gives true and 0 gives false.
        this.start_status = in.readByte() != 0;
        this.remain_week = in.readInt();
        this.remain_day = in.readInt();
        this.remain_scale = in.readInt();
        // Read last, matching the final writeParcelable in writeToParcel.
        this.grade_count = in.readParcelable(zybMyCourseGradeCount.class.getClassLoader());
    }

    /**
     * Platform hook that turns a Parcel back into a zybMyCourse through the protected constructor
     * and allocates arrays of the type.
     */
    public static final Parcelable.Creator<zybMyCourse> CREATOR = new Parcelable.Creator<zybMyCourse>() {
        @Override
        public zybMyCourse createFromParcel(Parcel source) {
            return new zybMyCourse(source);
        }

        @Override
        public zybMyCourse[] newArray(int size) {
            return new zybMyCourse[size];
        }
    };
}
