/*
 * Stand-in for the customised NIM UI kit's gift attachment (no registry serves that kit): a
 * chat-room custom message carrying one gift (its picture, SVGA, count, unit score, show type
 * "1" strip / "2" SVGA / "3" drawing with the drawn points as fractions of the board) and who sent
 * it, which the chat fragment fills in on sending.
 */
package com.netease.nim.uikit.plugin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;
import java.util.List;

public class GiftAttachment1 implements MsgAttachment {
    private final int msgType;
    private GiftModel gift;

    public GiftAttachment1(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    public GiftModel getGift() {
        return gift;
    }

    public void setGift(GiftModel gift) {
        this.gift = gift;
    }

    public static class GiftModel {
        private String svga;
        private String giftImage;
        private String bgcolor;
        private int unitScore;
        private int number;
        private String name;
        private String show_type;
        private List<GiftDrawingBoardPoint> points = new ArrayList<>();
        private String uuId;
        private String nickName;

        public String getSvga() {
            return svga;
        }

        public void setSvga(String svga) {
            this.svga = svga;
        }

        public String getGiftImage() {
            return giftImage;
        }

        public void setGiftImage(String giftImage) {
            this.giftImage = giftImage;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public int getUnitScore() {
            return unitScore;
        }

        public void setUnitScore(int unitScore) {
            this.unitScore = unitScore;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public List<GiftDrawingBoardPoint> getPoints() {
            return points;
        }

        public void setPoints(List<GiftDrawingBoardPoint> points) {
            this.points = points;
        }

        public String getUuId() {
            return uuId;
        }

        public void setUuId(String uuId) {
            this.uuId = uuId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    public static class GiftDrawingBoardPoint {
        private float x;
        private float y;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
