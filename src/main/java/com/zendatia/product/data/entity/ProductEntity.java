/*
 * Serializable data holder for one work in a list: id, title, small head image URL, author
 * nickname, profession title, support flag and count, and a video flag.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;

/**
 * 作品列表中的一项
 */
public class ProductEntity implements Serializable {
    private int id;
    private String title;
    private String head_img_small;
    private String user_nickname;
    private String profession_title;
    /**
     * Support state is an int rather than a boolean.
     */
    private int is_support;
    private int support_num;
    /**
     * Video presence is an int flag; the full video data is kept in ProductDetailEntity.VideoInfo.
     */
    private int has_video;

    public ProductEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHead_img_small() {
        return head_img_small;
    }

    public void setHead_img_small(String head_img_small) {
        this.head_img_small = head_img_small;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getProfession_title() {
        return profession_title;
    }

    public void setProfession_title(String profession_title) {
        this.profession_title = profession_title;
    }

    public int getIs_support() {
        return is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public int getSupport_num() {
        return support_num;
    }

    public void setSupport_num(int support_num) {
        this.support_num = support_num;
    }

    public int getHas_video() {
        return has_video;
    }

    public void setHas_video(int has_video) {
        this.has_video = has_video;
    }
}
