/*
 * Message object carrying one live_id, fixed at construction, with a getter only.
 */
package com.zendatia.hxsdwx.UI.Entity;

public class EventBus_CourseZhiboItemOnclick {
    private int live_id;

    public EventBus_CourseZhiboItemOnclick(int live_id) {
        this.live_id = live_id;
    }

    public int getLive_id() {
        return live_id;
    }
}
