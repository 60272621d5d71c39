/*
 * Pairs an int share type with a string flag, both set by the constructor and changeable later
 * through the setters.
 */
package com.zendatia.commonbusiness.ui.entity;

/**
 * 第三方分享
 */
public class EventBus_Share_Model {

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }

    private int shareType ;
    private String shareFlag ;

    /**
     * With no no-argument constructor, both values must be given.
     */
    public EventBus_Share_Model(int shareType, String shareFlag) {
        this.shareType = shareType;
        this.shareFlag = shareFlag;
    }
}
