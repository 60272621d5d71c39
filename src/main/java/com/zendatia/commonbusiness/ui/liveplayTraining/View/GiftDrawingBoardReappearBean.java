/*
 * Holds a received drawn gift's point list and image string. The list is stored as passed, without
 * copying, and only the points have a getter.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import java.util.List;

/**
 * 收到的涂鸦礼物：要重现的点（已换算成重现画板上的像素）和礼物图片
 */
public class GiftDrawingBoardReappearBean {
    private List<GiftDrawingBoardBean> points;
    private String giftImage;

    public GiftDrawingBoardReappearBean(List<GiftDrawingBoardBean> points, String giftImage) {
        this.points = points;
        this.giftImage = giftImage;
    }

    public List<GiftDrawingBoardBean> getPoints() {
        return points;
    }

}
