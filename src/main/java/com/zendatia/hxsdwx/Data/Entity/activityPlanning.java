/*
 * Carries an activity title together with an action string and its parameter, and can be passed
 * between Android components as a Parcelable. writeToParcel writes the three strings in a fixed
 * order (title, action, parameter), and the Parcel constructor reads them back in that same order;
 * CREATOR uses that constructor to rebuild instances. Any added field must be written and read at
 * the same position in both methods.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class activityPlanning implements Parcelable {
    private String activity_title;
    private String msgAction;

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getMsgAction() {
        return msgAction;
    }

    public void setMsgAction(String msgAction) {
        this.msgAction = msgAction;
    }

    public String getMsgActionParam() {
        return msgActionParam;
    }

    public void setMsgActionParam(String msgActionParam) {
        this.msgActionParam = msgActionParam;
    }

    /**
     * Declared after its accessors, but it is still the third value written to and read from the
     * parcel.
     */
    private String msgActionParam;

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activity_title);
        dest.writeString(this.msgAction);
        dest.writeString(this.msgActionParam);
    }

    /**
     * Leaves all three strings null; writeString and readString carry a null through the parcel
     * unchanged.
     */
    public activityPlanning() {
    }

    protected activityPlanning(Parcel in) {
        this.activity_title = in.readString();
        this.msgAction = in.readString();
        this.msgActionParam = in.readString();
    }

    public static final Parcelable.Creator<activityPlanning> CREATOR = new Parcelable.Creator<activityPlanning>() {
        @Override
        public activityPlanning createFromParcel(Parcel source) {
            return new activityPlanning(source);
        }

        @Override
        public activityPlanning[] newArray(int size) {
            return new activityPlanning[size];
        }
    };
}
