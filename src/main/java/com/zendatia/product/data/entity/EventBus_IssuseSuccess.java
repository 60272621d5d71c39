/*
 * Immutable event carrying the new work's id as a string.
 */
package com.zendatia.product.data.entity;

/**
 * 发布作品成功后EventBus类，带着新作品的id
 */
public class EventBus_IssuseSuccess {
    private String id;

    public EventBus_IssuseSuccess(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
