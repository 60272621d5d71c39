/*
 * Has no fields, so an instance conveys only its type.
 */
package com.zendatia.commonbusiness.ui.entity;

/**
 * 截屏
 */
public class EventBus_Screenshot_JSBridge {
    public EventBus_Screenshot_JSBridge() {
    }
}
