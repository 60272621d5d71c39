/*
 * Mutable holder for one chat room id string, which stays null until setEasemobChatRoomId is
 * called.
 */
package com.zendatia.hxsdzyb.data.entity;

/**
 * 直播间（环信聊天室）
 */
public class zybCourseZhiBoJian {
    private String easemobChatRoomId;

    public String getEasemobChatRoomId() {
        return easemobChatRoomId;
    }

    public void setEasemobChatRoomId(String easemobChatRoomId) {
        this.easemobChatRoomId = easemobChatRoomId;
    }
}
