/*
 * Course record that can pass between Android components as a Parcelable. Values come in through
 * the setters or one of the constructors. writeToParcel and the Parcel constructor copy the six
 * fields out and back in the same order, and CREATOR hands the second of these to the platform for
 * unparceling.
 */
package com.zendatia.commonbusiness.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 数据库课程 实体类
 */
public class SQLiteCourse implements Parcelable {
    /**
     * Set only by setAutoId and the six-argument constructor; both five-argument constructors
     * leave it null.
     */
    private Long AutoId;

    private Long cid;  // 课程id
    private String ctitle; //课程标题
    private String ccoverurl; //课程封面图
    private int videocount; //课程视频个数
    private Long category;


    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getCtitle() {
        return ctitle;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }

    public String getCcoverurl() {
        return ccoverurl;
    }

    public void setCcoverurl(String ccoverurl) {
        this.ccoverurl = ccoverurl;
    }

    public int getVideocount() {
        return videocount;
    }

    public void setVideocount(int videocount) {
        this.videocount = videocount;
    }

    public Long getCategory() {
        return category;
    }

    public void setCategory(Long category) {
        this.category = category;
    }


    public Long getAutoId() {
        return this.AutoId;
    }

    public void setAutoId(Long AutoId) {
        this.AutoId = AutoId;
    }

    public SQLiteCourse() {
    }

    /**
     * Widens the int ids to Long, so cid 42 becomes 42L; unlike the Long overload, cid and
     * category built here can never be null.
     */
    public SQLiteCourse(int cid, String ctitle, String ccoverurl, int videocount, int category) {
        this.cid = Integer.valueOf(cid).longValue();
        this.ctitle = ctitle;
        this.ccoverurl = ccoverurl;
        this.videocount = videocount;
        this.category = Integer.valueOf(category).longValue();
    }

    public SQLiteCourse(Long cid, String ctitle, String ccoverurl, int videocount, Long category) {
        this.cid = cid;
        this.ctitle = ctitle;
        this.ccoverurl = ccoverurl;
        this.videocount = videocount;
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in the order the Parcel constructor reads them. The three Long fields use
        // writeValue so that a null survives the round trip, which writeLong could not carry.
        dest.writeValue(this.AutoId);
        dest.writeValue(this.cid);
        dest.writeString(this.ctitle);
        dest.writeString(this.ccoverurl);
        dest.writeInt(this.videocount);
        dest.writeValue(this.category);
    }

    protected SQLiteCourse(Parcel in) {
        // Reads in exactly the writeToParcel order; swapping two reads would mix up fields or
        // break the Long casts.
        this.AutoId = (Long) in.readValue(Long.class.getClassLoader());
        this.cid = (Long) in.readValue(Long.class.getClassLoader());
        this.ctitle = in.readString();
        this.ccoverurl = in.readString();
        this.videocount = in.readInt();
        this.category = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * The platform uses this to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<SQLiteCourse> CREATOR = new Parcelable.Creator<SQLiteCourse>() {
        @Override
        public SQLiteCourse createFromParcel(Parcel source) {
            return new SQLiteCourse(source);
        }

        @Override
        public SQLiteCourse[] newArray(int size) {
            return new SQLiteCourse[size];
        }
    };

    public SQLiteCourse(Long AutoId, Long cid, String ctitle, String ccoverurl,
            int videocount, Long category) {
        this.AutoId = AutoId;
        this.cid = cid;
        this.ctitle = ctitle;
        this.ccoverurl = ccoverurl;
        this.videocount = videocount;
        this.category = category;
    }


}
