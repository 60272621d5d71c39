/*
 * Describes one course entry in an activity list: its id, cover image link, price, name and two
 * counts, with plain getters and setters and no logic.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class ActivitiesModel {
    private int course_id;
    private String course_cover_url;
    /**
     * The price is a string, so it keeps whatever formatting the source gave and must be parsed
     * before any arithmetic.
     */
    private String course_price;
    private String course_name;
    /**
     * Both counts are strings as well, so an absent count is null, not 0, unlike course_id.
     */
    private String finish_num;
    private String activity_num;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCourse_cover_url() {
        return course_cover_url;
    }

    public void setCourse_cover_url(String course_cover_url) {
        this.course_cover_url = course_cover_url;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(String finish_num) {
        this.finish_num = finish_num;
    }

    public String getActivity_num() {
        return activity_num;
    }

    public void setActivity_num(String activity_num) {
        this.activity_num = activity_num;
    }
}
