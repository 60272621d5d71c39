/*
 * Describes one live room: title, teacher details, lifecycle status, chat room id, authorization
 * flag, the nested LiveInfo and ReplayInfo objects, and the room's gift list. The three int
 * constants name the status values listed on the status field. Most fields are private with
 * getters and setters, while description, third_room_type and gifts are public and have no
 * accessors.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;
import java.util.List;

public class LivePlayEntity implements Serializable {


    /**
     * Status codes skip 3 and 4, so replay is 5 rather than the next number after 2.
     */
    public static final int ISREPLAY = 5;  //直播回放

    public static final int PLAY_NOSTART = 1;  //直播未开始

    public static final int PLAY_TART = 2;  //直播中

    private String title; // 标题
    private String liveId;
    private String teacherName;
    private String teacherAvatar;

    /**
     * Compare with PLAY_NOSTART, PLAY_TART and ISREPLAY rather than literal numbers.
     */
    private int status;  // 直播未开始 = 1；直播中 =2；回放中: 5

    private int popularity;

    private int liveType;
    private int teacherUid; //老师uid
    private String teacherIntro; //老师简介
    private String easemobChatRoomId;
    private int isAuth;
    private LiveInfo liveInfo;
    private ReplayInfo replayInfo;
    public String description;//直播间描述
    public int third_room_type;//直播间类型
    private int popularityTime;
    /**
     * Public and without accessors, so the list is read and replaced directly; it stays null until
     * something assigns it.
     */
    public List<GiftModelNW> gifts;  //该直播间礼物
    private int imType;
    private int view_type;

    public int getPopularityTime() {
        return popularityTime;
    }

    public void setPopularityTime(int popularityTime) {
        this.popularityTime = popularityTime;
    }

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

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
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

    /**
     * Raw int form of the authorization flag; IsAuth below interprets it.
     */
    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
    }


    public ReplayInfo getReplayInfo() {
        return replayInfo;
    }

    public void setReplayInfo(ReplayInfo replayInfo) {
        this.replayInfo = replayInfo;
    }

    public int getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(int teacherUid) {
        this.teacherUid = teacherUid;
    }

    public String getTeacherIntro() {
        return teacherIntro;
    }

    public void setTeacherIntro(String teacherIntro) {
        this.teacherIntro = teacherIntro;
    }

    /**
     * Boolean view of isAuth: only the value 1 counts as authorized, so 0, 2 or any other number
     * gives false.
     */
    public boolean IsAuth() {
        return isAuth==1;
    }

    public int getImType() {
        return imType;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public void setImType(int imType) {
        this.imType = imType;
    }
}
