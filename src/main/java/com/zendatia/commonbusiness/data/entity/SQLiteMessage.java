/*
 * One row of the local message table, holding an id, title, content, type, action, action
 * parameter, push time and read flag. PushMesManager uses the id to mark the row read in the
 * database, and it hands the action and its parameter to the router.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * 本地推送消息（message 表）
 */
public class SQLiteMessage {
    /**
     * This is the key passed to SQLiteData.UpdateMessageReadById when the message is clicked.
     */
    private String msgId;
    private String msgTitle;
    private String msgContent;
    private String msgType;
    /**
     * The action and msgActionParam are handed unchanged to AppRouter.RouterGo, which picks the
     * destination screen from them.
     */
    private String msgAction;
    private String pushTime;
    private String msgActionParam;
    /**
     * This is 0 until set; PushMesManager.startActivityByMsg sets it to 1 on click, so a list
     * holding this instance shows it as read without reloading.
     */
    private int readFlag;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgAction() {
        return msgAction;
    }

    public void setMsgAction(String msgAction) {
        this.msgAction = msgAction;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getMsgActionParam() {
        return msgActionParam;
    }

    public void setMsgActionParam(String msgActionParam) {
        this.msgActionParam = msgActionParam;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }
}
