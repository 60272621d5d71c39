/*
 * A plain holder for one replay chat message: an int type code, a content string and a long send
 * time. Nothing in this class converts the time to milliseconds or checks that the type code is a
 * known value.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * 直播回放的聊天消息（getchatmsg）：msg_type -2 或 5 为表情/礼物图，send_time 为秒
 */
public class YunXinMessageModel {
    private int msg_type;
    private String msg_content;
    private long send_time;

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }
}
