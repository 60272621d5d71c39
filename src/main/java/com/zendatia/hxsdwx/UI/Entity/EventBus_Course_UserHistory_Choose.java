/*
 * Carries no data, so a receiver can only react to its type.
 */
package com.zendatia.hxsdwx.UI.Entity;

public class EventBus_Course_UserHistory_Choose {
    public EventBus_Course_UserHistory_Choose() {
    }
}
