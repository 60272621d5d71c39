/*
 * Carries one training-experience record (school, specialty, content, start and end dates) between
 * screens as a Parcelable. writeToParcel writes two ints, a string, two longs and two strings in a
 * fixed order, and the Parcel constructor reads them back in that same order. CREATOR is the hook
 * Android uses to rebuild an instance, and the rest of the class is plain getters and setters.
 */
package com.zendatia.hxsdhx.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 培训经历（日期为秒）
 */
public class resumeTrainingEntity implements Parcelable {
    private int resumeid;
    private int trainingexperienceid;
    private String schooltitle;
    private long startdate;
    private long enddate;
    private String specialty;
    private String content;

    public int getResumeid() {
        return resumeid;
    }

    public void setResumeid(int resumeid) {
        this.resumeid = resumeid;
    }

    public int getTrainingexperienceid() {
        return trainingexperienceid;
    }

    public void setTrainingexperienceid(int trainingexperienceid) {
        this.trainingexperienceid = trainingexperienceid;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public resumeTrainingEntity() {
    }

    /**
     * Must read the same types in the same order as writeToParcel; changing either side alone
     * assigns values to the wrong fields or fails when the types differ.
     */
    protected resumeTrainingEntity(Parcel in) {
        this.resumeid = in.readInt();
        this.trainingexperienceid = in.readInt();
        this.schooltitle = in.readString();
        this.startdate = in.readLong();
        this.enddate = in.readLong();
        this.specialty = in.readString();
        this.content = in.readString();
    }

    /**
     * This order defines the layout the Parcel constructor reads back, so a new field must be
     * added at matching positions in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resumeid);
        dest.writeInt(this.trainingexperienceid);
        dest.writeString(this.schooltitle);
        dest.writeLong(this.startdate);
        dest.writeLong(this.enddate);
        dest.writeString(this.specialty);
        dest.writeString(this.content);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android calls createFromParcel when it unparcels an extra of this type, and newArray when it
     * needs a typed array.
     */
    public static final Creator<resumeTrainingEntity> CREATOR = new Creator<resumeTrainingEntity>() {
        @Override
        public resumeTrainingEntity createFromParcel(Parcel source) {
            return new resumeTrainingEntity(source);
        }

        @Override
        public resumeTrainingEntity[] newArray(int size) {
            return new resumeTrainingEntity[size];
        }
    };
}
