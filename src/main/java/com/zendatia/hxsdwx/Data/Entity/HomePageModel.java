/*
 * Carries home page data in the shape received: lists of colleges and banners, and recommend_list,
 * which is a single string rather than a list. HomePageModelWarpper reads all three to build its
 * display lists.
 */
package com.zendatia.hxsdwx.Data.Entity;

import java.util.List;

public class HomePageModel {
    private List<CollegeModel> college_list;
    private List<BannerModel> banner_list;
    private String recommend_list;

    public List<BannerModel> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerModel> banner_list) {
        this.banner_list = banner_list;
    }


    public List<CollegeModel> getCollege_list() {
        return college_list;
    }

    public void setCollege_list(List<CollegeModel> college_list) {
        this.college_list = college_list;
    }

    public String getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(String recommend_list) {
        this.recommend_list = recommend_list;
    }
}
