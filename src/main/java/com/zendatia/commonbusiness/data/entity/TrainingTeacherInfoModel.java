/*
 * A training-camp live room's teacher profile: an avatar, a name, an intro, several counters and a
 * list of the teacher's works. Each work is a nested bean with image addresses, a post title and a
 * post id. The counters are stored as display strings rather than numbers, and nothing keeps them
 * consistent with the list.
 */
package com.zendatia.commonbusiness.data.entity;

import java.util.List;

/**
 * 特训营直播间讲师信息
 */
public class TrainingTeacherInfoModel {
    private String teacherAvatar;
    private String teacherName;
    /**
     * The popularity, course count and works count are all Strings, so they are shown as they
     * arrive and need parsing before any arithmetic.
     */
    private String teacherPopularity;
    private String teacherCoursesNum;
    private String teacherWorksNum;
    private String teacherIntro;
    /**
     * This list is independent of teacherWorksNum; its size may differ from that counter, and it
     * is null until set.
     */
    private List<TeacherWorksListBean> teacherWorksList;

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPopularity() {
        return teacherPopularity;
    }

    public void setTeacherPopularity(String teacherPopularity) {
        this.teacherPopularity = teacherPopularity;
    }

    public String getTeacherCoursesNum() {
        return teacherCoursesNum;
    }

    public void setTeacherCoursesNum(String teacherCoursesNum) {
        this.teacherCoursesNum = teacherCoursesNum;
    }

    public String getTeacherWorksNum() {
        return teacherWorksNum;
    }

    public void setTeacherWorksNum(String teacherWorksNum) {
        this.teacherWorksNum = teacherWorksNum;
    }

    public String getTeacherIntro() {
        return teacherIntro;
    }

    public void setTeacherIntro(String teacherIntro) {
        this.teacherIntro = teacherIntro;
    }

    public List<TeacherWorksListBean> getTeacherWorksList() {
        return teacherWorksList;
    }

    public void setTeacherWorksList(List<TeacherWorksListBean> teacherWorksList) {
        this.teacherWorksList = teacherWorksList;
    }

    /**
     * One published work: post_id identifies the post, post_title labels it, and imgs holds zero
     * or more image addresses, which is null if never set.
     */
    public static class TeacherWorksListBean {
        private List<String> imgs;
        private String post_title;
        private String post_id;

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }
    }
}
