/*
 * Message object carrying one course_id, set in the constructor and only readable afterwards.
 */
package com.zendatia.hxsdwx.UI.Entity;

public class EventBus_CourseVideoPlayItemOnclick {
    private int course_id;

    public EventBus_CourseVideoPlayItemOnclick(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_id() {
        return course_id;
    }
}
