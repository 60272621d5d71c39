/*
 * Turns a HomePageModel into home page lists: banners copied over, a fixed navigation list parsed
 * from a built-in JSON array, and a college list led by a synthetic recommendation entry. All the
 * work happens once in the constructor; the setters only replace whole lists afterwards.
 */
package com.zendatia.hxsdwx.Data.Entity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class HomePageModelWarpper {
    /**
     * Five navigation entries with ids 1 to 5; is_login is true for the first four and false for
     * the fifth.
     */
    private final String NavigationString =
            "[{\"academy_id\":1,\"academy_name\":\"我的课程\",\"academy_jump_type\":0,\"target\":\"Mine_BuyCourseList\",\"params\":\"\",\"academy_icon_url\":\"img_course_collect\",\"is_login\":true},{\"academy_id\":2,\"academy_name\":\"我的收藏\",\"academy_jump_type\":0,\"target\":\"Mine_CollectionList\",\"params\":\"\",\"academy_icon_url\":\"img_study_report\",\"is_login\":true},{\"academy_id\":3,\"academy_name\":\"我的下载\",\"academy_jump_type\":0,\"target\":\"Mine_DownloadList\",\"params\":\"\",\"academy_icon_url\":\"img_order\",\"is_login\":true},{\"academy_id\":4,\"academy_name\":\"登录有礼\",\"academy_jump_type\":0,\"target\":\"loginAward\",\"params\":\"\",\"academy_icon_url\":\"img_login_award\",\"is_login\":true},{\"academy_id\":5,\"academy_name\":\"全部课程\",\"academy_jump_type\":0,\"target\":\"Course_AllCollege\",\"params\":\"\",\"academy_icon_url\":\"img_allcourse\",\"is_login\":false}]";

    private List<BannerModel> banner_list;
    private List<NavigationModel> navigation_list;
    private List<CollegeModel> college_list;

    public HomePageModelWarpper(HomePageModel model){
        banner_list = new ArrayList<>();
        // Copying keeps later changes to this list off the model's own list. A null banner list
        // from the model throws NullPointerException here.
        banner_list.addAll(model.getBanner_list());
        navigation_list = JSON.parseArray(NavigationString, NavigationModel.class);
        college_list = new ArrayList<>();

        // Added before the model's colleges, so the recommendation entry is always at index 0,
        // with academy id "0" and the recommend_list string as its course list.
        CollegeModel recommendModel = new CollegeModel();

        recommendModel.setAcademy_name("推荐课程");
        recommendModel.setAcademy_id("0");
        recommendModel.setCourse_list(model.getRecommend_list());
        college_list.add(recommendModel);
        college_list.addAll(model.getCollege_list());

        // Runs only after the list is complete, so the recommendation entry gets the same call as
        // every college from the model.
        for (CollegeModel c:college_list) {
            c.generateCourselist();
        }

    }

    public List<BannerModel> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerModel> banner_list) {
        this.banner_list = banner_list;
    }

    public List<NavigationModel> getNavigation_list() {
        return navigation_list;
    }

    public void setNavigation_list(List<NavigationModel> navigation_list) {
        this.navigation_list = navigation_list;
    }

    public List<CollegeModel> getCollege_list() {
        return college_list;
    }

    public void setCollege_list(List<CollegeModel> college_list) {
        this.college_list = college_list;
    }
}
