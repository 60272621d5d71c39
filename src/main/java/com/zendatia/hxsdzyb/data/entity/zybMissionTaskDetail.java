/*
 * Mutable bean for one task: an id, a name, an image url and its list of required courses, each of
 * which carries its own video list. No field is initialised, so compulsory_course is null until
 * set and must be checked before iterating.
 */
package com.zendatia.hxsdzyb.data.entity;

import java.util.List;

/**
 * 任务详情：任务的必修课程及其视频
 */
public class zybMissionTaskDetail {
    private int task_id;
    private String name;
    private String course_img_url;
    private List<zybMissionTaskDetailCourse> compulsory_course;

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourse_img_url() {
        return course_img_url;
    }

    public void setCourse_img_url(String course_img_url) {
        this.course_img_url = course_img_url;
    }

    public List<zybMissionTaskDetailCourse> getCompulsory_course() {
        return compulsory_course;
    }

    public void setCompulsory_course(List<zybMissionTaskDetailCourse> compulsory_course) {
        this.compulsory_course = compulsory_course;
    }
}
