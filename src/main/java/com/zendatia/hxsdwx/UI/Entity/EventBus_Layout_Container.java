/*
 * Event type with no fields; an instance carries nothing beyond its class.
 */
package com.zendatia.hxsdwx.UI.Entity;

public class EventBus_Layout_Container {
    public EventBus_Layout_Container() {
    }
}
