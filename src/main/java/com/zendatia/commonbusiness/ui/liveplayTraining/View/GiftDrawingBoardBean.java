/*
 * Public-field record of one drawn gift point: the gift's id, image, price, count and name, plus
 * its x and y in pixels.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

/**
 * 涂鸦礼物的一个点：礼物信息和它在画板上的位置（currentX/currentY，像素）
 */
public class GiftDrawingBoardBean {
    public int giftId;
    public String giftImage;
    public int giftPrice;
    public int giftCount;
    public String giftName;
    public float currentX;
    public float currentY;

    /**
     * Leaves numbers at zero and strings null; the position fields are set separately.
     */
    public GiftDrawingBoardBean() {
    }

    public GiftDrawingBoardBean(int giftId, String giftImage, int giftPrice, int giftCount, String giftName) {
        this.giftId = giftId;
        this.giftImage = giftImage;
        this.giftPrice = giftPrice;
        this.giftCount = giftCount;
        this.giftName = giftName;
    }
}
