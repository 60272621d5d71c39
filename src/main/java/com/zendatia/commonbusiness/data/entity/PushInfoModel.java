/*
 * A Serializable holder for one push channel id string, with a fixed version number so stored or
 * passed copies keep deserializing.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;

/**
 * 推送通道信息
 */
public class PushInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
