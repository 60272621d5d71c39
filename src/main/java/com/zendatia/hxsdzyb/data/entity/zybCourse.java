/*
 * Course summary that Android can pass between components as a Parcelable. writeToParcel writes
 * the id, the text fields, the price and the goods id. The Parcel constructor reads them back in
 * the same order, and CREATOR calls it when unparceling. The parcel order is not the declaration
 * order: class_en_name and class_intro come before professional_name.
 */
package com.zendatia.hxsdzyb.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class zybCourse implements Parcelable {
    private int class_id;
    private String class_name;
    private String professional_name;
    private String class_en_name;
    private String class_intro;
    private String img_url;
    /**
     * Price is kept as text, so no numeric parsing, formatting or rounding happens in this class.
     */
    private String course_price;
    private int goods_id;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_en_name() {
        return class_en_name;
    }

    public void setClass_en_name(String class_en_name) {
        this.class_en_name = class_en_name;
    }

    public String getClass_intro() {
        return class_intro;
    }

    public void setClass_intro(String class_intro) {
        this.class_intro = class_intro;
    }

    public String getProfessional_name() {
        return professional_name;
    }

    public void setProfessional_name(String professional_name) {
        this.professional_name = professional_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Zero, since none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.class_id);
        dest.writeString(this.class_name);
        dest.writeString(this.class_en_name);
        dest.writeString(this.class_intro);
        dest.writeString(this.professional_name);
        dest.writeString(this.img_url);
        dest.writeString(this.course_price);
        dest.writeInt(this.goods_id);
    }

    /**
     * Empty constructor for building a course and filling it with setters.
     */
    public zybCourse() {
    }

    /**
     * Reads in exactly writeToParcel's order. For example, the second string read goes to
     * class_en_name, because that is the second string written.
     */
    protected zybCourse(Parcel in) {
        this.class_id = in.readInt();
        this.class_name = in.readString();
        this.class_en_name = in.readString();
        this.class_intro = in.readString();
        this.professional_name = in.readString();
        this.img_url = in.readString();
        this.course_price = in.readString();
        this.goods_id = in.readInt();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<zybCourse> CREATOR = new Parcelable.Creator<zybCourse>() {
        @Override
        public zybCourse createFromParcel(Parcel source) {
            return new zybCourse(source);
        }

        @Override
        public zybCourse[] newArray(int size) {
            return new zybCourse[size];
        }
    };
}
