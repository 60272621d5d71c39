/*
 * Stand-in for the customised NIM UI kit's buy-link attachment (no registry serves that kit): a
 * chat-room custom message, sent by the teacher's side, that offers a purchase: the picture to
 * show, the page to open and the page that page jumps to.
 */
package com.netease.nim.uikit.plugin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class BuyLinkAttachment implements MsgAttachment {
    private final BUYLikeModel model;

    public BuyLinkAttachment(BUYLikeModel model) {
        this.model = model;
    }

    public BUYLikeModel getModel() {
        return model;
    }

    public static class BUYLikeModel {
        private String activity_image;
        private String showUrl;
        private String jumpUrl;

        public String getActivity_image() {
            return activity_image;
        }

        public void setActivity_image(String activity_image) {
            this.activity_image = activity_image;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
