/*
 * Keeps a saved playback point (video, course and chapter ids plus a play position) and makes it
 * Parcelable. The Parcel constructor reads the four values in the same order writeToParcel writes
 * them. Changing one order without the other shifts values into the wrong fields.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SQLitewxPlay implements Parcelable {

    private int video_id;
    private Long course_id;
    private int course_chapter_id;
    private int play_position;

    protected SQLitewxPlay(Parcel in) {
        video_id = in.readInt();
        course_id = in.readLong();
        course_chapter_id = in.readInt();
        play_position = in.readInt();
    }

    public SQLitewxPlay(){

    }

    public SQLitewxPlay(int video_id, Long course_id, int course_chapter_id, int play_position){
        this.video_id = video_id;
        this.course_id = course_id;
        this.course_chapter_id = course_chapter_id;
        this.play_position = play_position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(video_id);
        // course_id is a Long but is written with writeLong, which unboxes it, so a null course_id
        // throws NullPointerException here. The no-argument constructor leaves it null, so it must
        // be set before parceling.
        dest.writeLong(course_id);
        dest.writeInt(course_chapter_id);
        dest.writeInt(play_position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SQLitewxPlay> CREATOR = new Creator<SQLitewxPlay>() {
        @Override
        public SQLitewxPlay createFromParcel(Parcel source) {
            return new SQLitewxPlay(source);
        }

        @Override
        public SQLitewxPlay[] newArray(int size) {
            return new SQLitewxPlay[size];
        }
    };

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public Long getCourse_id() {
        return course_id;
    }

    public void setCourse_id(Long course_id) {
        this.course_id = course_id;
    }

    public int getCourse_chapter_id() {
        return course_chapter_id;
    }

    public void setCourse_chapter_id(int course_chapter_id) {
        this.course_chapter_id = course_chapter_id;
    }

    public int getPlay_position() {
        return play_position;
    }

    public void setPlay_position(int play_position) {
        this.play_position = play_position;
    }
}
