/*
 * Holds one job category group from the job-position lookup: a post label and its list of JobBean
 * entries, each carrying only a category string. There are plain getters and setters, with no
 * validation, so job stays null until it is set.
 */
package com.zendatia.hxsdhx.data.entity;

import java.util.List;

/**
 * 职位类别及其职位（/me/jobPosition）
 */
public class resumeJob {
    private String post;
    private List<JobBean> job;

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public List<JobBean> getJob() {
        return job;
    }

    public void setJob(List<JobBean> job) {
        this.job = job;
    }

    /**
     * 职位
     */
    public static class JobBean {
        private String category;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
