/*
 * Holds five strings for a login-award success: a course id, a title, and the share link, title
 * and content. Here course_id is a string, while CourseClanShare and ActivitiesModel hold it as an
 * int.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class AwardLoginSucEntity {
    private String course_id;
    private String title;
    private String share_url;
    private String share_title;
    private String share_content;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }
}
