/*
 * Carries one public int flag; the no-argument constructor leaves it 0.
 */
package com.zendatia.commonbusiness.ui.entity;

/**
 * 环信初始化成功，界面跳转
 */
public class EventBus_Inithx_Success {
    public int flag;

    public EventBus_Inithx_Success(int flag) {
        this.flag = flag;
    }
    public EventBus_Inithx_Success() {
    }
}
