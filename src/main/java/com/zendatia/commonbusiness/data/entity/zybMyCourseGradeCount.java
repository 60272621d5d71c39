/*
 * Three string fields A, B and C, parceled so they can travel inside zybMyCourse; writeToParcel
 * and the Parcel constructor handle them in the order A, B, C.
 */
package com.zendatia.commonbusiness.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class zybMyCourseGradeCount implements Parcelable {
    private String A;
    private String B;
    private String C;

    public String getA() {
        return A;
    }

    public void setA(String a) {
        A = a;
    }

    public String getB() {
        return B;
    }

    public void setB(String b) {
        B = b;
    }

    public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed, because writeString and readString carry null through, so an
        // unset field stays unset after the round trip.
        dest.writeString(this.A);
        dest.writeString(this.B);
        dest.writeString(this.C);
    }

    public zybMyCourseGradeCount() {
    }

    /**
     * Reads in the writer's order A, B, C; swapping two reads would silently exchange those
     * values, since all three are strings.
     */
    protected zybMyCourseGradeCount(Parcel in) {
        this.A = in.readString();
        this.B = in.readString();
        this.C = in.readString();
    }

    public static final Parcelable.Creator<zybMyCourseGradeCount> CREATOR = new Parcelable.Creator<zybMyCourseGradeCount>() {
        @Override
        public zybMyCourseGradeCount createFromParcel(Parcel source) {
            return new zybMyCourseGradeCount(source);
        }

        @Override
        public zybMyCourseGradeCount[] newArray(int size) {
            return new zybMyCourseGradeCount[size];
        }
    };
}
