/*
 * Plain mutable holder for one entry of a live-session list: a numeric id and a second system id,
 * a title, start, full start and end times kept as unparsed strings, the teacher's name and avatar
 * string, and an integer status. Every getter returns its field unchanged and every setter
 * overwrites it with no checks, so nulls and any status value pass straight through.
 */
package com.zendatia.hxsdwx.Data.Entity;

/**
 * 直播列表的实体类
 */
public class ZhiBoModel {

    private int live_id;
    private int live_system_id;
    private String live_title;
    /**
     * Start, full start and end times are only stored as text; nothing here parses or compares
     * them, so any ordering between them is left to callers.
     */
    private String start_time;
    private String full_start_time;
    private String end_time;
    private String live_teacher_name;
    private String live_teacher_avatar;
    /**
     * Stays 0 until set; the meaning of each status value is not defined in this class.
     */
    private int live_status;

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public int getLive_system_id() {
        return live_system_id;
    }

    public void setLive_system_id(int live_system_id) {
        this.live_system_id = live_system_id;
    }

    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getFull_start_time() {
        return full_start_time;
    }

    public void setFull_start_time(String full_start_time) {
        this.full_start_time = full_start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getLive_teacher_name() {
        return live_teacher_name;
    }

    public void setLive_teacher_name(String live_teacher_name) {
        this.live_teacher_name = live_teacher_name;
    }

    public String getLive_teacher_avatar() {
        return live_teacher_avatar;
    }

    public void setLive_teacher_avatar(String live_teacher_avatar) {
        this.live_teacher_avatar = live_teacher_avatar;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }
}
