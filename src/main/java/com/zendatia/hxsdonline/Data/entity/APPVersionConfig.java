package com.zendatia.hxsdonline.Data.entity;

public class APPVersionConfig {
    private String android_version_name;
    private int android_version_num;
    private boolean android_is_update;
    private String android_download_url;
    private String android_update_content;

    public String getAndroid_version_name() {
        return android_version_name;
    }

    public void setAndroid_version_name(String android_version_name) {
        this.android_version_name = android_version_name;
    }

    public int getAndroid_version_num() {
        return android_version_num;
    }

    public void setAndroid_version_num(int android_version_num) {
        this.android_version_num = android_version_num;
    }

    public boolean isAndroid_is_update() {
        return android_is_update;
    }

    public void setAndroid_is_update(boolean android_is_update) {
        this.android_is_update = android_is_update;
    }

    public String getAndroid_download_url() {
        return android_download_url;
    }

    public void setAndroid_download_url(String android_download_url) {
        this.android_download_url = android_download_url;
    }

    public String getAndroid_update_content() {
        return android_update_content;
    }

    public void setAndroid_update_content(String android_update_content) {
        this.android_update_content = android_update_content;
    }
}
