/*
 * Serializable data holder for one comment image: full-size and thumbnail URLs plus an integer
 * width and height.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;

/**
 * 评论中的图片
 */
public class ImageEntity implements Serializable {
    private String url;
    private String thumbnail;
    /**
     * Width and height stay 0 until set.
     */
    private int width;
    private int height;

    public ImageEntity() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
