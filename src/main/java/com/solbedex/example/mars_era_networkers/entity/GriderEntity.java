/*
 * Pairs an int id with two strings, one for a grid item's text and one for its image, exposed
 * through plain getters and setters.
 */
package com.solbedex.example.mars_era_networkers.entity;

public class GriderEntity {
    private int id;
    private String tv_grider_item;
    private String iv_grider_item;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTv_grider_item() {
        return tv_grider_item;
    }

    public void setTv_grider_item(String tv_grider_item) {
        this.tv_grider_item = tv_grider_item;
    }

    public String getIv_grider_item() {
        return iv_grider_item;
    }

    public void setIv_grider_item(String iv_grider_item) {
        this.iv_grider_item = iv_grider_item;
    }

    /**
     * This constructor leaves id at 0 until setId is called.
     */
    public GriderEntity(String tv_grider_item, String iv_grider_item) {
        this.tv_grider_item = tv_grider_item;
        this.iv_grider_item = iv_grider_item;
    }


    public GriderEntity() {
    }
}
