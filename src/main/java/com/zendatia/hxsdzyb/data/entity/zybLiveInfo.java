/*
 * Serializable live-stream state. isPlay holds NOPLAY (0) or ISPLAY (1), streamInfo holds the
 * stream details, and definition maps string keys to string values.
 */
package com.zendatia.hxsdzyb.data.entity;

import java.io.Serializable;
import java.util.Map;

public class zybLiveInfo implements Serializable {
    public static final int NOPLAY = 0;
    public static final int ISPLAY = 1;
    /**
     * Int field, so it is 0 until set, which reads as NOPLAY.
     */
    private int isPlay;
    private zybStreamInfo streamInfo;
    private Map<String,String> definition;

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public zybStreamInfo getStreamInfo() {
        return streamInfo;
    }

    public void setStreamInfo(zybStreamInfo streamInfo) {
        this.streamInfo = streamInfo;
    }

    public Map<String, String> getDefinition() {
        return definition;
    }

    public void setDefinition(Map<String, String> definition) {
        this.definition = definition;
    }

}
