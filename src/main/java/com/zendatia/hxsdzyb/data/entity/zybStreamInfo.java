package com.zendatia.hxsdzyb.data.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 直播流地址：清晰度 → hls 地址
 */
public class zybStreamInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Map<String, String> hlsUrls;

    public Map<String, String> getHlsUrls() {
        return hlsUrls;
    }

    public void setHlsUrls(Map<String, String> hlsUrls) {
        this.hlsUrls = hlsUrls;
    }
}
