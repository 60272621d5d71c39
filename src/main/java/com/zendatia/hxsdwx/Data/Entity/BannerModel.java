/*
 * Describes one banner: an image link, a name, an int jump type, a jump url and a nested
 * JumpConfig with target and params strings. CollegeModel.generateCourselist builds this class
 * from any course_list item that has a banner_name or banner_img_url key, so renaming those two
 * fields changes how items are sorted there.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class BannerModel {
    private String banner_img_url;
    private String banner_name;
    private int banner_jump_type;
    private String banner_jump_url;
    /**
     * Null when the source has no jump_config; params is kept as one string and not split into
     * keys.
     */
    private JumpConfig jump_config;

    public static class JumpConfig {
        private String target;
        private String params;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }
    }

    public String getBanner_img_url() {
        return banner_img_url;
    }

    public void setBanner_img_url(String banner_img_url) {
        this.banner_img_url = banner_img_url;
    }

    public String getBanner_name() {
        return banner_name;
    }

    public void setBanner_name(String banner_name) {
        this.banner_name = banner_name;
    }

    public int getBanner_jump_type() {
        return banner_jump_type;
    }

    public void setBanner_jump_type(int banner_jump_type) {
        this.banner_jump_type = banner_jump_type;
    }

    public String getBanner_jump_url() {
        return banner_jump_url;
    }

    public void setBanner_jump_url(String banner_jump_url) {
        this.banner_jump_url = banner_jump_url;
    }

    public JumpConfig getJump_config() {
        return jump_config;
    }

    public void setJump_config(JumpConfig jump_config) {
        this.jump_config = jump_config;
    }
}
