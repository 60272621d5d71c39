/*
 * Immutable event holding one int order id, set at construction and read back by its getter.
 */
package com.zendatia.hxsdwx.UI.Entity;

public class EventBus_ShoppingCart_LevelUp {
    private int orderId;

    public EventBus_ShoppingCart_LevelUp(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
