/*
 * Carries the parameters of a live stream as mostly public string fields, plus a stream descriptor
 * and a string-to-string definition map. isPlay records whether pulling is active, using ISPLAY or
 * NOPLAY. Only the two private fields, definition and streamInfo, must go through accessors;
 * isPlay is public but also has a getter and setter.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;
import java.util.Map;

public class LiveInfo implements Serializable {

    public static final int ISPLAY = 1;  //正在拉流中

    public static final int NOPLAY = 0;  //没拉流


    /**
     * Holds ISPLAY (1) or NOPLAY (0); a new object starts at 0, which reads as NOPLAY.
     */
    public int isPlay;

    public String appId;
    public String appSecret;
    public String channel_id;
    public String polyv_user_id;
    public String userId;
    public String token;
    public String timestamp;
    public String sign;
    public String mediaChannelKey;
    public String userName;
    public String pic;
    public String integral;
    private Map<String,String> definition;
    private StreamInfo streamInfo;

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int play) {
        isPlay = play;
    }

    public StreamInfo getStreamInfo() {
        return streamInfo;
    }

    public void setStreamInfo(StreamInfo streamInfo) {
        this.streamInfo = streamInfo;
    }

    public Map<String, String> getDefinition() {
        return definition;
    }

    public void setDefinition(Map<String, String> definition) {
        this.definition = definition;
    }
}
