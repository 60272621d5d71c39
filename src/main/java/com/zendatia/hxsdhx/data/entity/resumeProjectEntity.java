/*
 * Describes one project-experience entry of a resume, linked to its parent by resumeid and
 * identified by projectexperienceid. It is Parcelable so that a resume can carry a list of these
 * entries. writeToParcel and the protected constructor handle the seven fields in one fixed order.
 * The CREATOR relies on that order when a parent list is rebuilt with createTypedArrayList.
 */
package com.zendatia.hxsdhx.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:项目经验
 */

public class resumeProjectEntity implements Parcelable {
    private int resumeid;
    private int projectexperienceid;
    private String projectname;
    /**
     * Start and end are raw longs, copied into and out of the Parcel with no conversion and no
     * check on their order.
     */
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

    public int getProjectexperienceid() {
        return projectexperienceid;
    }

    public void setProjectexperienceid(int projectexperienceid) {
        this.projectexperienceid = projectexperienceid;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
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


    public resumeProjectEntity() {
    }

    /**
     * The order is two ints, one string, two longs, then two strings. The constructor below must
     * read exactly this sequence, because a Parcel holds no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resumeid);
        dest.writeInt(this.projectexperienceid);
        dest.writeString(this.projectname);
        dest.writeLong(this.startdate);
        dest.writeLong(this.enddate);
        dest.writeString(this.position);
        dest.writeString(this.content);
    }

    /**
     * Reads the fields in writeToParcel's order. Swapping the startdate and enddate reads here,
     * for instance, would silently exchange the two dates and raise no error.
     */
    protected resumeProjectEntity(Parcel in) {
        this.resumeid = in.readInt();
        this.projectexperienceid = in.readInt();
        this.projectname = in.readString();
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
     * resumeEntity uses this in createTypedArrayList to rebuild each element, so its name and type
     * must stay as they are.
     */
    public static final Creator<resumeProjectEntity> CREATOR = new Creator<resumeProjectEntity>() {
        @Override
        public resumeProjectEntity createFromParcel(Parcel source) {
            return new resumeProjectEntity(source);
        }

        @Override
        public resumeProjectEntity[] newArray(int size) {
            return new resumeProjectEntity[size];
        }
    };
}
