/*
 * Carries a public int flag; the no-argument constructor leaves it 0.
 */
package com.zendatia.commonbusiness.ui.entity;

/**
 * 热聊刷新
 */
public class EventBus_Popularity {
    public int flag;

    public EventBus_Popularity(int flag) {
        this.flag = flag;
    }
    public EventBus_Popularity() {
    }
}
