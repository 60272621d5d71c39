/*
 * Stand-in for the customised NIM UI kit's ImageAttachment (no registry serves that kit): a kind of
 * custom message attachment holding an image's address.
 */
package com.netease.nim.uikit.plugin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class ImageAttachment implements MsgAttachment {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
