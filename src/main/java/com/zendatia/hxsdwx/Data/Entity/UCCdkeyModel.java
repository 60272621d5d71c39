/*
 * Holds one cdkey entry: a title, the cdkey_code, a cdkey_time and a status_info text. All four
 * are strings, taken and returned as set, with no parsing of the time or the status.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class UCCdkeyModel {
    private String title;
    private String cdkey_code;
    private String cdkey_time;
    private String status_info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCdkey_code() {
        return cdkey_code;
    }

    public void setCdkey_code(String cdkey_code) {
        this.cdkey_code = cdkey_code;
    }

    public String getCdkey_time() {
        return cdkey_time;
    }

    public void setCdkey_time(String cdkey_time) {
        this.cdkey_time = cdkey_time;
    }

    public String getStatus_info() {
        return status_info;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }
}
