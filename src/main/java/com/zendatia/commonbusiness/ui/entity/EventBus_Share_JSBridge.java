/*
 * Mutable holder for what a web page asks to share: title, description, image URL and link URL.
 * Each field is set and read through plain accessors with no checks, so any field stays null until
 * it is set.
 */
package com.zendatia.commonbusiness.ui.entity;

/**
 * 网页（JS 桥）要分享的内容
 */
public class EventBus_Share_JSBridge {
    private String shareTitle;
    private String shareDesc;
    /**
     * An image URL string. Nothing here loads or validates it.
     */
    private String shareImageUrl;
    private String shareUrl;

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
}
