/*
 * Plain data holder for one answer to a course question: its string id and text, the answering
 * user's numeric id plus a UserDataEntity with that user's details, an is_thanks flag, and a
 * creation time kept as a raw string. user_id is an int while UserDataEntity holds its id as a
 * String, so comparing the two needs a conversion. Object fields stay null until set.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class CourseQuestionAnswerEntity {
    private String id;
    private String content;
    private int user_id;
    private UserDataEntity user_info;
    private boolean is_thanks;
    private String created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public UserDataEntity getUser_info() {
        return user_info;
    }

    public void setUser_info(UserDataEntity user_info) {
        this.user_info = user_info;
    }

    public boolean isIs_thanks() {
        return is_thanks;
    }

    public void setIs_thanks(boolean is_thanks) {
        this.is_thanks = is_thanks;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
