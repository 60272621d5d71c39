/*
 * Holds an update-check reply: the remind flag and the newest version code as ints, plus the apk
 * link and the release notes as strings. It compares nothing itself.
 */
package com.zendatia.hxsdonline.Data.entity;

/**
 * 检查更新 (androidserviceinfo): whether to remind, the newest version code, its apk and notes.
 */
public class APPConfig {
    private int remind;
    /**
     * An int, so it can be compared directly with an installed version code.
     */
    private int update_nums;
    private String download_url;
    private String describe;

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public int getUpdate_nums() {
        return update_nums;
    }

    public void setUpdate_nums(int update_nums) {
        this.update_nums = update_nums;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
