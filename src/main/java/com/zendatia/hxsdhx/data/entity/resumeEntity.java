/*
 * Holds one resume as plain fields plus four lists of nested entries (work, project, education,
 * training), and makes the whole tree Parcelable so it can travel in an Intent or Bundle. Callers
 * fill it through the setters after the no-argument constructor. The Parcel constructor, reached
 * only through CREATOR, rebuilds an instance from the byte sequence that writeToParcel produced. A
 * Parcel carries no field names, so the two methods must write and read the same fields in the
 * same order with matching types. Each nested list depends on its element class keeping the same
 * contract.
 */
package com.zendatia.hxsdhx.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description:简历
 */

public class resumeEntity implements Parcelable {
    /**
     * After the no-argument constructor, primitive fields are 0 and strings are null; both come
     * back unchanged after a parcel round trip, because writeString and readString carry null.
     */
    private int resumeid;
    private String username;
    private String picture;
    private int gender;
    /**
     * Stored and parcelled as a raw long; this class applies no unit or conversion.
     */
    private long birthday;
    private String edulevelname;
    private int education;
    private long startworktime;
    private String nativeplace;
    private String expecttowork;
    /**
     * The salary bounds are two independent ints; nothing here checks that the minimum does not
     * exceed the maximum.
     */
    private int expectedminsalary;
    private int expectedmaxsalary;
    private String intentionjob;
    private String phone;
    private String email;
    private String selfevaluation;
    private String domain;


    public int getResumeid() {
        return resumeid;
    }

    public void setResumeid(int resumeid) {
        this.resumeid = resumeid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getEdulevelname() {
        return edulevelname;
    }

    public void setEdulevelname(String edulevelname) {
        this.edulevelname = edulevelname;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public long getStartworktime() {
        return startworktime;
    }

    public void setStartworktime(long startworktime) {
        this.startworktime = startworktime;
    }

    public String getNativeplace() {
        return nativeplace;
    }

    public void setNativeplace(String nativeplace) {
        this.nativeplace = nativeplace;
    }

    public String getExpecttowork() {
        return expecttowork;
    }

    public void setExpecttowork(String expecttowork) {
        this.expecttowork = expecttowork;
    }

    public int getExpectedminsalary() {
        return expectedminsalary;
    }

    public void setExpectedminsalary(int expectedminsalary) {
        this.expectedminsalary = expectedminsalary;
    }

    public int getExpectedmaxsalary() {
        return expectedmaxsalary;
    }

    public void setExpectedmaxsalary(int expectedmaxsalary) {
        this.expectedmaxsalary = expectedmaxsalary;
    }

    public String getIntentionjob() {
        return intentionjob;
    }

    public void setIntentionjob(String intentionjob) {
        this.intentionjob = intentionjob;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSelfevaluation() {
        return selfevaluation;
    }

    public void setSelfevaluation(String selfevaluation) {
        this.selfevaluation = selfevaluation;
    }


    /**
     * Returns the list itself, not a copy, so a caller's changes show up in this object and in
     * anything later written to a Parcel.
     */
    public ArrayList<resumeWorkEntity> getWorkexperience() {
        return workexperience;
    }

    public void setWorkexperience(ArrayList<resumeWorkEntity> workexperience) {
        this.workexperience = workexperience;
    }

    public ArrayList<resumeProjectEntity> getProjectexperience() {
        return projectexperience;
    }

    public void setProjectexperience(ArrayList<resumeProjectEntity> projectexperience) {
        this.projectexperience = projectexperience;
    }

    public ArrayList<resumeEducationEntity> getEducationbackground() {
        return educationbackground;
    }

    public void setEducationbackground(ArrayList<resumeEducationEntity> educationbackground) {
        this.educationbackground = educationbackground;
    }

    public ArrayList<resumeTrainingEntity> getTrainingexperience() {
        return trainingexperience;
    }

    public void setTrainingexperience(ArrayList<resumeTrainingEntity> trainingexperience) {
        this.trainingexperience = trainingexperience;
    }

    /**
     * These lists are declared after their accessors but are ordinary fields; they stay null until
     * they are set or read from a Parcel.
     */
    private ArrayList<resumeWorkEntity> workexperience;
    private ArrayList<resumeProjectEntity> projectexperience;
    private ArrayList<resumeEducationEntity> educationbackground;
    private ArrayList<resumeTrainingEntity> trainingexperience;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Leaves every field at its default, so all four lists are null until they are set.
     */
    public resumeEntity() {
    }


    /**
     * Writes the seventeen scalar fields first, then the four lists; flags is not used. The
     * protected constructor reads in this same order. Inserting, removing or reordering a line
     * here without the same change there shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resumeid);
        dest.writeString(this.username);
        dest.writeString(this.picture);
        dest.writeInt(this.gender);
        dest.writeLong(this.birthday);
        dest.writeString(this.edulevelname);
        dest.writeInt(this.education);
        dest.writeLong(this.startworktime);
        dest.writeString(this.nativeplace);
        dest.writeString(this.expecttowork);
        dest.writeInt(this.expectedminsalary);
        dest.writeInt(this.expectedmaxsalary);
        dest.writeString(this.intentionjob);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.selfevaluation);
        dest.writeString(this.domain);
        // writeTypedList writes the size, then each element through its own writeToParcel. A null
        // list is written as a marker that createTypedArrayList turns back into null, not into an
        // empty list.
        dest.writeTypedList(this.workexperience);
        dest.writeTypedList(this.projectexperience);
        dest.writeTypedList(this.educationbackground);
        dest.writeTypedList(this.trainingexperience);
    }

    /**
     * Mirrors writeToParcel: each read must match the type and position of the matching write. For
     * example, the fifth value is birthday, read with readLong because it was written with
     * writeLong.
     */
    protected resumeEntity(Parcel in) {
        this.resumeid = in.readInt();
        this.username = in.readString();
        this.picture = in.readString();
        this.gender = in.readInt();
        this.birthday = in.readLong();
        this.edulevelname = in.readString();
        this.education = in.readInt();
        this.startworktime = in.readLong();
        this.nativeplace = in.readString();
        this.expecttowork = in.readString();
        this.expectedminsalary = in.readInt();
        this.expectedmaxsalary = in.readInt();
        this.intentionjob = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.selfevaluation = in.readString();
        this.domain = in.readString();
        // Each list is rebuilt with the CREATOR of its element class, so the element type here
        // must match the one written or the bytes are misread.
        this.workexperience = in.createTypedArrayList(resumeWorkEntity.CREATOR);
        this.projectexperience = in.createTypedArrayList(resumeProjectEntity.CREATOR);
        this.educationbackground = in.createTypedArrayList(resumeEducationEntity.CREATOR);
        this.trainingexperience = in.createTypedArrayList(resumeTrainingEntity.CREATOR);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR; newArray supports parcelling arrays of resumes.
     */
    public static final Creator<resumeEntity> CREATOR = new Creator<resumeEntity>() {
        @Override
        public resumeEntity createFromParcel(Parcel source) {
            return new resumeEntity(source);
        }

        @Override
        public resumeEntity[] newArray(int size) {
            return new resumeEntity[size];
        }
    };
}
