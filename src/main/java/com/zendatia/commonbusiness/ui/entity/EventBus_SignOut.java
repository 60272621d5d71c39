/*
 * Declares a class with no fields or methods besides a public no-argument constructor, so its
 * instances carry no data.
 */
package com.zendatia.commonbusiness.ui.entity;

public class EventBus_SignOut {
    public EventBus_SignOut() {
    }
}
