/*
 * Has no fields, so an instance conveys nothing but its type.
 */
package com.zendatia.commonbusiness.ui.entity;

/**
 * 关闭当前界面
 */
public class EventBus_Finish {
    public EventBus_Finish() {
    }
}
