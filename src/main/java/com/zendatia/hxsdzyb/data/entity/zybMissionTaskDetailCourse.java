/*
 * Mutable bean for one course within a task, holding an id, a title and the course's videos.
 * video_list is not initialised here, so it is null rather than empty until set.
 */
package com.zendatia.hxsdzyb.data.entity;

import java.util.List;

/**
 * 任务的一门课程（章节）及其视频
 */
public class zybMissionTaskDetailCourse {
    private int course_id;
    private String title;
    private List<zybMissionTaskDetailCourseVideo> video_list;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<zybMissionTaskDetailCourseVideo> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<zybMissionTaskDetailCourseVideo> video_list) {
        this.video_list = video_list;
    }
}
