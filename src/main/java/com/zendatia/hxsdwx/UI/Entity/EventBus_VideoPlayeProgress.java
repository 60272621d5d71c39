/*
 * Immutable event pairing a course video id with an int progress value; both ints are stored as
 * given, with no range check or unit conversion.
 */
package com.zendatia.hxsdwx.UI.Entity;

public class EventBus_VideoPlayeProgress {
    private int course_video_id;
    private int videoProgress;

    public EventBus_VideoPlayeProgress(int course_video_id, int videoProgress) {
        this.course_video_id = course_video_id;
        this.videoProgress = videoProgress;
    }

    public int getCourse_video_id() {
        return course_video_id;
    }

    public int getVideoProgress() {
        return videoProgress;
    }
}
