/*
 * Describes one work-experience entry of a resume: a title, position, content and start and end
 * values. It is linked to its resume by resumeid and identified by workexperienceid. It is
 * Parcelable so resumeEntity can write its work list with writeTypedList and rebuild it through
 * this class's CREATOR. That only works while writeToParcel and the protected constructor keep the
 * same field order.
 */
package com.zendatia.hxsdhx.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:工作经验
 */

public class resumeWorkEntity implements Parcelable {
    private int resumeid;
    private int workexperienceid;
    private String title;
    private long startdate;
    private long enddate;
    private String position;
    private String content;


    public int getResumeid() {
        return resumeid;
    }

    public void setResumeid(int resumeid) {
        this.resumeid = resumeid;
    }

    public int getWorkexperienceid() {
        return workexperienceid;
    }

    public void setWorkexperienceid(int workexperienceid) {
        this.workexperienceid = workexperienceid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Leaves both ids at 0 and every string null; null strings pass through the Parcel as null.
     */
    public resumeWorkEntity() {
    }


    /**
     * Uses the same layout as the project entry: int, int, string, long, long, string, string.
     * Changing either method alone misaligns every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resumeid);
        dest.writeInt(this.workexperienceid);
        dest.writeString(this.title);
        dest.writeLong(this.startdate);
        dest.writeLong(this.enddate);
        dest.writeString(this.position);
        dest.writeString(this.content);
    }

    /**
     * Reads in the written order. The two ids are both ints, so swapping their reads would not
     * fail at runtime; each id would simply land in the other's field.
     */
    protected resumeWorkEntity(Parcel in) {
        this.resumeid = in.readInt();
        this.workexperienceid = in.readInt();
        this.title = in.readString();
        this.startdate = in.readLong();
        this.enddate = in.readLong();
        this.position = in.readString();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * resumeEntity refers to this when it reads its workexperience list.
     */
    public static final Creator<resumeWorkEntity> CREATOR = new Creator<resumeWorkEntity>() {
        @Override
        public resumeWorkEntity createFromParcel(Parcel source) {
            return new resumeWorkEntity(source);
        }

        @Override
        public resumeWorkEntity[] newArray(int size) {
            return new resumeWorkEntity[size];
        }
    };
}
