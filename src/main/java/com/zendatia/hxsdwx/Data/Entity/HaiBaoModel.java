/*
 * Parcelable holder for a single url string, so it can be passed between Android components in an
 * Intent or Bundle.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HaiBaoModel implements Parcelable {
    private String url;

    public HaiBaoModel() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The parcel carries only this one string, and readString gives back null when null was
     * written.
     */
    protected HaiBaoModel(Parcel in) {
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    /**
     * CREATOR rebuilds an instance through the protected Parcel constructor.
     */
    public static final Creator<HaiBaoModel> CREATOR = new Creator<HaiBaoModel>() {
        @Override
        public HaiBaoModel createFromParcel(Parcel in) {
            return new HaiBaoModel(in);
        }

        @Override
        public HaiBaoModel[] newArray(int size) {
            return new HaiBaoModel[size];
        }
    };
}
