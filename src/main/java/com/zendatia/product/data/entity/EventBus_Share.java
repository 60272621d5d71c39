/*
 * Event object posted after a share succeeds. It carries only an int shareType code for
 * subscribers to branch on.
 */
package com.zendatia.product.data.entity;

/**
 * description : 分享成功后EventBus类
 */

public class EventBus_Share {
    private int shareType;

    public EventBus_Share(int shareType) {
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
