/*
 * Holds an exercise's title and task score as strings and implements Parcelable, so it can be put
 * into a Bundle or Intent; the public no-argument constructor leaves both fields null.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseDetailExercise implements Parcelable {
    private String title;
    private String task_score;

    public CourseDetailExercise() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTask_score() {
        return task_score;
    }

    public void setTask_score(String task_score) {
        this.task_score = task_score;
    }

    /**
     * Reads title, then task_score, the same order writeToParcel writes them; the two orders must
     * change together, or the values swap.
     */
    protected CourseDetailExercise(Parcel in) {
        title = in.readString();
        task_score = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(task_score);
    }

    public static final Creator<CourseDetailExercise> CREATOR = new Creator<CourseDetailExercise>() {
        @Override
        public CourseDetailExercise createFromParcel(Parcel in) {
            return new CourseDetailExercise(in);
        }

        @Override
        public CourseDetailExercise[] newArray(int size) {
            return new CourseDetailExercise[size];
        }
    };
}
