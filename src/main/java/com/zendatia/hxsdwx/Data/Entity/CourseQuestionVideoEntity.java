/*
 * Describes one video attached to a course question: title, cover image URL, a duration held as a
 * long with no unit fixed here, an import code, and status and type as free strings. It implements
 * Serializable and every field is a String or a long, so the whole object can be put into an
 * Intent or Bundle as it is.
 */
package com.zendatia.hxsdwx.Data.Entity;

import java.io.Serializable;

public class CourseQuestionVideoEntity implements Serializable {
    private String title;
    private String cover_url;
    private long duration;
    private String import_code;
    private String status;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getImport_code() {
        return import_code;
    }

    public void setImport_code(String import_code) {
        this.import_code = import_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
