/*
 * Serializable pair of a quality title and its play URL, one entry of a video's m3u8 address list.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;

/**
 * 作品视频的一路播放地址（清晰度名与 m3u8 地址）
 */
public class VideoUrlEntity implements Serializable {
    private String title;
    private String url;

    public VideoUrlEntity() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
