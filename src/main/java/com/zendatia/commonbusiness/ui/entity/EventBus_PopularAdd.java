/*
 * Has no fields, so an instance conveys nothing but its type.
 */
package com.zendatia.commonbusiness.ui.entity;

/**
 * 首次增加热聊
 */
public class EventBus_PopularAdd {
    public EventBus_PopularAdd() {
    }
}
