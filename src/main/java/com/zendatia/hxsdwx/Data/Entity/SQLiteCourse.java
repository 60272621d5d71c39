/*
 * Represents one course row with nullable Long ids and category, and makes it Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must handle the
 * six fields in the same order: AutoId, cid, ctitle, ccoverurl, videocount, category. If the two
 * orders differ, values are read into the wrong fields.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SQLiteCourse implements Parcelable {
    private Long cid;
    private String ctitle;
    private String ccoverurl;
    private int videocount;
    private Long category;
    private Long AutoId;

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
        return AutoId;
    }

    public void setAutoId(Long autoId) {
        AutoId = autoId;
    }

    public SQLiteCourse(){}

    /**
     * Boxes the int id and category into Long; for example, id 12 becomes cid 12L. AutoId is left
     * null.
     */
    public SQLiteCourse(int id, String ctitle, String ccoverurl, int videocount, int category){
        cid = Long.valueOf(id);
        this.ctitle = ctitle;
        this.ccoverurl = ccoverurl;
        this.videocount = videocount;
        this.category = Long.valueOf(category);
    }

    /**
     * Unlike the int constructor, this one accepts null for any id or for category.
     */
    public SQLiteCourse(Long AutoId, Long cid, String ctitle, String ccoverurl, int videocount, Long category){
        this.AutoId = AutoId;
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
        // writeValue is used for the Long fields because it records a type marker and so keeps
        // null values, which writeLong could not.
        dest.writeValue(this.AutoId);
        dest.writeValue(this.cid);
        dest.writeString(this.ctitle);
        dest.writeString(this.ccoverurl);
        dest.writeInt(this.videocount);
        dest.writeValue(this.category);
    }

    protected SQLiteCourse(Parcel parcel){
        // readValue returns Object, so each result is cast back to Long; a null written above
        // comes back as null.
        this.AutoId = (Long)parcel.readValue(Long.class.getClassLoader());
        this.cid = (Long)parcel.readValue(Long.class.getClassLoader());
        this.ctitle = parcel.readString();
        this.ccoverurl = parcel.readString();
        this.videocount = parcel.readInt();
        this.category = (Long)parcel.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SQLiteCourse> CREATOR = new Creator<SQLiteCourse>() {
        @Override
        public SQLiteCourse createFromParcel(Parcel source) {
            return new SQLiteCourse(source);
        }

        @Override
        public SQLiteCourse[] newArray(int size) {
            return new SQLiteCourse[size];
        }
    };
}
