/*
 * Data holder for a course's task set, as parsed from the class_task request. It holds course and
 * phase ids, the current task's id, the list of zybMissionTask entries, and display text such as
 * title, end time, target and button label. Unlike zybMissionTask it is neither Parcelable nor
 * Serializable, so it cannot be put into an Intent or ACache directly.
 */
package com.zendatia.hxsdzyb.data.entity;

import java.util.List;

public class zybMission {
    private String title;
    private String img_url;
    private int class_id;
    private int phase_id;
    /**
     * Task id meant to match one entry of task_list; nothing here checks that such an entry
     * exists.
     */
    private int current_task_id;
    /**
     * Returned as is by getTask_list, so it is null until set.
     */
    private List<zybMissionTask> task_list;
    //添加第一张图片文字
    private String class_name;
    /**
     * End time is kept as an unparsed string.
     */
    private String end_time;
    private String task_target;
    private String button_content;
    /**
     * Int with a default of 0; no range is enforced here.
     */
    private int progress;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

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

    public int getCurrent_task_id() {
        return current_task_id;
    }

    public void setCurrent_task_id(int current_task_id) {
        this.current_task_id = current_task_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTask_target() {
        return task_target;
    }

    public void setTask_target(String task_target) {
        this.task_target = task_target;
    }

    public String getButton_content() {
        return button_content;
    }

    public void setButton_content(String button_content) {
        this.button_content = button_content;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public List<zybMissionTask> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<zybMissionTask> task_list) {
        this.task_list = task_list;
    }
}
