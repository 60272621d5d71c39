/*
 * Carries one int status code that is fixed at construction and can be changed through the setter.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * 网络变化：2 为非 Wi-Fi 且不允许移动网络下载，已停止下载
 */
public class EventBus_WifyChange {
    private int statue;

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public EventBus_WifyChange(int statue) {
        this.statue = statue;
    }
}
