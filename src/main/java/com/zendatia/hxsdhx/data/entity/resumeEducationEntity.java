/*
 * Education entry of a resume that Android can pass between components as a Parcelable.
 * writeToParcel writes nine fields in a fixed order, and the Parcel constructor, called through
 * CREATOR, reads them back in that same order, so both must change together. Dates are stored as
 * long values. The education level is kept twice, as a code and as display text.
 */
package com.zendatia.hxsdhx.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教育实体
 */

public class resumeEducationEntity implements Parcelable{
    private int resumeid;
    private int educationbackgroundid;//教育背景ID
    private String  schooltitle;//学校名称
    /**
     * startdate and enddate are longs written and read with writeLong and readLong; nothing here
     * checks that enddate is not before startdate.
     */
    private long  startdate;//入学时间
    private long enddate;//毕业时间
    private String specialty;//专业
    /**
     * educationname and education are set separately, so updating the type code does not change
     * the display text, nor the reverse.
     */
    private String educationname;//学历显示值
    private int education;//学历类型
    private String content;//内容

    public int getResumeid() {
        return resumeid;
    }

    public void setResumeid(int resumeid) {
        this.resumeid = resumeid;
    }

    public int getEducationbackgroundid() {
        return educationbackgroundid;
    }

    public void setEducationbackgroundid(int educationbackgroundid) {
        this.educationbackgroundid = educationbackgroundid;
    }

    public String getSchooltitle() {
        return schooltitle;
    }

    public void setSchooltitle(String schooltitle) {
        this.schooltitle = schooltitle;
    }

    public long getStartdate() {
        return startdate;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    public long getEnddate() {
        return enddate;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getEducationname() {
        return educationname;
    }

    public void setEducationname(String educationname) {
        this.educationname = educationname;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The write order is resumeid, educationbackgroundid, schooltitle, startdate, enddate,
     * specialty, educationname, education, content. Reading the ints and longs in another order
     * would misread the bytes rather than fail with a clear error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resumeid);
        dest.writeInt(this.educationbackgroundid);
        dest.writeString(this.schooltitle);
        dest.writeLong(this.startdate);
        dest.writeLong(this.enddate);
        dest.writeString(this.specialty);
        dest.writeString(this.educationname);
        dest.writeInt(this.education);
        dest.writeString(this.content);
    }

    public resumeEducationEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected resumeEducationEntity(Parcel in) {
        this.resumeid = in.readInt();
        this.educationbackgroundid = in.readInt();
        this.schooltitle = in.readString();
        this.startdate = in.readLong();
        this.enddate = in.readLong();
        this.specialty = in.readString();
        this.educationname = in.readString();
        this.education = in.readInt();
        this.content = in.readString();
    }

    /**
     * CREATOR is the static field Android uses to rebuild instances; newArray gives an array of
     * nulls.
     */
    public static final Creator<resumeEducationEntity> CREATOR = new Creator<resumeEducationEntity>() {
        @Override
        public resumeEducationEntity createFromParcel(Parcel source) {
            return new resumeEducationEntity(source);
        }

        @Override
        public resumeEducationEntity[] newArray(int size) {
            return new resumeEducationEntity[size];
        }
    };
}
