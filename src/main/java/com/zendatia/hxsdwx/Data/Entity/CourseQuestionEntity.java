/*
 * Holds one course question record as a mutable bean: scalar fields for ids, title, counters,
 * status flags and timestamp strings, plus three nested objects for video, user and lecturer
 * details. Because it implements Serializable, serializing it writes the whole object graph,
 * nested objects included. A nested value that is not itself Serializable makes that write fail
 * with NotSerializableException. Values are only stored and returned, with no checks or derived
 * fields, so each accessor pair reads and writes exactly one field.
 */
package com.zendatia.hxsdwx.Data.Entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes it, and bytes written under the earlier shape then
 * fail to read back.
 */
public class CourseQuestionEntity implements Serializable{

    private int id;
    private int resource_id;
    private String resource_name;
    private int user_id;
    private String title;
    private int depth;
    private int favour;
    private int status;
    private String created_at;
    /**
     * The three nested objects are held by reference and start null after the no-argument
     * constructor, so callers must check them before reading their contents.
     */
    private CourseQuestionVideoEntity video_info;
    private UserDataEntity user_info;
    private LecturerInfoEntity lecturer_info;

    private int reply_sum;
    private int follow_count;
    private boolean is_follow;
    private int reply_score;

    /**
     * The long constructor does not set these four fields. After it runs, content and seek_time
     * stay null and first_score and thanks_score stay 0 until their setters run.
     */
    private String content;
    private int first_score;
    private int thanks_score;
    private String seek_time;

    public CourseQuestionEntity() {
    }


    /**
     * Fills the first sixteen fields in declaration order. For example, passing is_follow true and
     * follow_count 3 makes isIs_follow() return true and getFollow_count() return 3, while
     * getContent() still returns null.
     */
    public CourseQuestionEntity(int id, int resource_id, String resource_name, int user_id, String title, int depth, int favour, int status, String created_at, CourseQuestionVideoEntity video_info, UserDataEntity user_info, LecturerInfoEntity lecturer_info, int reply_sum, int follow_count, boolean is_follow, int reply_score) {
        this.id = id;
        this.resource_id = resource_id;
        this.resource_name = resource_name;
        this.user_id = user_id;
        this.title = title;
        this.depth = depth;
        this.favour = favour;
        this.status = status;
        this.created_at = created_at;
        this.video_info = video_info;
        this.user_info = user_info;
        this.lecturer_info = lecturer_info;
        this.reply_sum = reply_sum;
        this.follow_count = follow_count;
        this.is_follow = is_follow;
        this.reply_score = reply_score;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getFavour() {
        return favour;
    }

    public void setFavour(int favour) {
        this.favour = favour;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The creation time is kept as the raw string given, with no parsing or format check.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public CourseQuestionVideoEntity getVideo_info() {
        return video_info;
    }

    public void setVideo_info(CourseQuestionVideoEntity video_info) {
        this.video_info = video_info;
    }

    public UserDataEntity getUser_info() {
        return user_info;
    }

    public void setUser_info(UserDataEntity user_info) {
        this.user_info = user_info;
    }

    public LecturerInfoEntity getLecturer_info() {
        return lecturer_info;
    }

    public void setLecturer_info(LecturerInfoEntity lecturer_info) {
        this.lecturer_info = lecturer_info;
    }

    public int getReply_sum() {
        return reply_sum;
    }

    public void setReply_sum(int reply_sum) {
        this.reply_sum = reply_sum;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public int getReply_score() {
        return reply_score;
    }

    public void setReply_score(int reply_score) {
        this.reply_score = reply_score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFirst_score() {
        return first_score;
    }

    public void setFirst_score(int first_score) {
        this.first_score = first_score;
    }

    public int getThanks_score() {
        return thanks_score;
    }

    public void setThanks_score(int thanks_score) {
        this.thanks_score = thanks_score;
    }

    /**
     * seek_time is held as a string, not a number, so any arithmetic on it needs parsing by the
     * caller first.
     */
    public String getSeek_time() {
        return seek_time;
    }

    public void setSeek_time(String seek_time) {
        this.seek_time = seek_time;
    }
}
