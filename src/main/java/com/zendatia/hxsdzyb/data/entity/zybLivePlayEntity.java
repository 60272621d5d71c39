/*
 * Mutable Serializable bean in which every field has a plain getter and setter. The only logic is
 * IsAuth, which turns the int isAuth into a boolean, so getIsAuth and IsAuth give the raw value
 * and its boolean reading of the same field.
 */
package com.zendatia.hxsdzyb.data.entity;

import java.io.Serializable;

/**
 * 直播信息：zybSkipAvtivity 以 "playInfo" 传给直播间，直播间登录环信后也把它发给聊天页
 */
public class zybLivePlayEntity implements Serializable {
    /**
     * Fixed at 1; changing it makes previously serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String title; // 标题
    private String liveId;
    private String teacherName;
    private int status;  // 直播未开始 = 1；直播中 =2；回放中: 5
    private int popularity;
    private int liveType;
    private String easemobChatRoomId;
    /**
     * Defaults to 0 until set, and IsAuth reads 0 as not authorised.
     */
    private int isAuth;
    /**
     * The nested liveInfo and replayInfo are written with this bean, so a non-Serializable object
     * held in either makes serialization throw NotSerializableException; null values are written
     * without error.
     */
    private zybLiveInfo liveInfo;
    private zybReplayInfo replayInfo;
    private int popularityTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getEasemobChatRoomId() {
        return easemobChatRoomId;
    }

    public void setEasemobChatRoomId(String easemobChatRoomId) {
        this.easemobChatRoomId = easemobChatRoomId;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    /**
     * 是否有观看权限：isAuth 为 1
     */
    public boolean IsAuth() {
        return isAuth == 1;
    }

    public zybLiveInfo getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(zybLiveInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    public zybReplayInfo getReplayInfo() {
        return replayInfo;
    }

    public void setReplayInfo(zybReplayInfo replayInfo) {
        this.replayInfo = replayInfo;
    }

    public int getPopularityTime() {
        return popularityTime;
    }

    public void setPopularityTime(int popularityTime) {
        this.popularityTime = popularityTime;
    }
}
