/*
 * Describes one share request: a title, description, image address, link and an int share type.
 * Only the type is required by the constructor, so the other four fields stay null until their
 * setters run.
 */
package com.zendatia.commonbusiness.ui.entity;

/**
 * 分享：shareType 1 微信好友，2 朋友圈
 */
public class EventBus_Share {
    private String shareTitle;
    private String shareDesc;
    private String shareImageUrl;
    private String shareUrl;
    private int shareType;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * This is the only constructor, so every instance starts with a share type, and the text and
     * address fields are filled in afterwards.
     */
    public EventBus_Share(int shareType) {
        this.shareType = shareType;
    }
}
