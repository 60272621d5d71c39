/*
 * Playback-position record for one video that can cross Android component boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor move its four fields in a fixed order.
 * CREATOR is the entry point the platform calls to rebuild it.
 */
package com.zendatia.commonbusiness.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 本地播放时间 实体类
 */
public class SQLitewxPlay implements Parcelable {

    private int video_id;
    /**
     * course_id is the only boxed field; it may be null, and is parceled as it is.
     */
    private Long course_id;
    private int course_chapter_id;
    /**
     * Stored as a plain int with no range or unit check, so a negative value is kept as given.
     */
    private int play_position;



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

    public SQLitewxPlay() {
    }

    /**
     * Sets all four fields; course_id may be passed as null.
     */
    public SQLitewxPlay(int video_id, Long course_id, int course_chapter_id, int play_position) {
        this.video_id = video_id;
        this.course_id = course_id;
        this.course_chapter_id = course_chapter_id;
        this.play_position = play_position;
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. course_id travels as a value, so a null
        // course_id reads back as null.
        dest.writeInt(this.video_id);
        dest.writeValue(this.course_id);
        dest.writeInt(this.course_chapter_id);
        dest.writeInt(this.play_position);
    }

    protected SQLitewxPlay(Parcel in) {
        this.video_id = in.readInt();
        // Reads in the writer's order; a read moved elsewhere would put chapter or position data
        // into the wrong field.
        this.course_id = (Long) in.readValue(Long.class.getClassLoader());
        this.course_chapter_id = in.readInt();
        this.play_position = in.readInt();
    }

    /**
     * The platform calls this to rebuild instances and to allocate typed arrays for them.
     */
    public static final Creator<SQLitewxPlay> CREATOR = new Creator<SQLitewxPlay>() {
        @Override
        public SQLitewxPlay createFromParcel(Parcel source) {
            return new SQLitewxPlay(source);
        }

        @Override
        public SQLitewxPlay[] newArray(int size) {
            return new SQLitewxPlay[size];
        }
    };
}
