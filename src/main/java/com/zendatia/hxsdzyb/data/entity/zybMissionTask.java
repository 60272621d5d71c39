/*
 * One task of a course phase, carrying course, phase and task ids, display text and a status code.
 * It implements Parcelable, for passing through intents and bundles. It also implements
 * Serializable, which lets zybPlayCache hold a task inside the object ACache writes to disk.
 * writeToParcel and the Parcel constructor move the same ten fields in the same order.
 */
package com.zendatia.hxsdzyb.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class zybMissionTask implements Parcelable,Serializable {


    private int class_id;
    private int phase_id;
    /**
     * class_id, phase_id and task_id together locate the task; nothing here checks that they
     * agree.
     */
    private int task_id;
    private String name;
    private String target;//第二张图片声音频率
    private String intro;//第三张图片内容。
    private String task_time;//任务时长
    private int task_status;//任务状态
    private String task_level;//未听。。。未完成。。。。
    private String button_content;//未完成时候显示此字段


    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getPhase_id() {
        return phase_id;
    }

    public void setPhase_id(int phase_id) {
        this.phase_id = phase_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTask_time() {
        return task_time;
    }

    public void setTask_time(String task_time) {
        this.task_time = task_time;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public String getTask_level() {
        return task_level;
    }

    public void setTask_level(String task_level) {
        this.task_level = task_level;
    }

    public String getButton_content() {
        return button_content;
    }

    public void setButton_content(String button_content) {
        this.button_content = button_content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.class_id);
        dest.writeInt(this.phase_id);
        dest.writeInt(this.task_id);
        dest.writeString(this.name);
        dest.writeString(this.target);
        dest.writeString(this.intro);
        dest.writeString(this.task_time);
        dest.writeInt(this.task_status);
        dest.writeString(this.task_level);
        dest.writeString(this.button_content);
    }

    /**
     * Empty constructor so a task can be built and filled with setters.
     */
    public zybMissionTask() {
    }

    /**
     * Mirror of writeToParcel. A field added to one method must be added at the same position in
     * the other, or every later field is read into the wrong slot.
     */
    protected zybMissionTask(Parcel in) {
        this.class_id = in.readInt();
        this.phase_id = in.readInt();
        this.task_id = in.readInt();
        this.name = in.readString();
        this.target = in.readString();
        this.intro = in.readString();
        this.task_time = in.readString();
        this.task_status = in.readInt();
        this.task_level = in.readString();
        this.button_content = in.readString();
    }

    /**
     * Creator Android uses to rebuild tasks from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<zybMissionTask> CREATOR = new Parcelable.Creator<zybMissionTask>() {
        @Override
        public zybMissionTask createFromParcel(Parcel source) {
            return new zybMissionTask(source);
        }

        @Override
        public zybMissionTask[] newArray(int size) {
            return new zybMissionTask[size];
        }
    };
}
