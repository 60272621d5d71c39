/*
 * Plays received drawn gifts one at a time on a single reappear view. loadGift appends to a
 * first-in, first-out queue. showGift starts the head of the queue only when nothing is playing.
 * The view's finish callback clears the playing flag and calls showGift again for the next gift.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.content.Context;

import java.util.ArrayList;

/**
 * 涂鸦礼物重现控制：收到的涂鸦礼物排队，在同一个重现画板上一个接一个播放
 */
public class GiftDrawingBoardControl {
    protected Context mContext;
    private ArrayList<GiftDrawingBoardReappearBean> mGiftQueue;//礼物队列
    private GiftDrawingBoardReappearView mReappearView;
    private boolean isPlaying = false;

    public GiftDrawingBoardControl(Context context, GiftDrawingBoardReappearView reappearView) {
        this.mContext = context;
        this.mGiftQueue = new ArrayList<>();
        this.mReappearView = reappearView;
    }

    /**
     * 礼物加载到队列
     */
    public synchronized void loadGift(GiftDrawingBoardReappearBean gift) {
        mGiftQueue.add(gift);
        showGift();
    }

    private synchronized void showGift() {
        // The isPlaying flag stops a second gift from starting while one is on screen. An empty
        // queue simply ends the chain.
        if (isPlaying || mGiftQueue.isEmpty()) return;
        isPlaying = true;
        GiftDrawingBoardReappearBean gift = mGiftQueue.remove(0);
        mReappearView.showGift(gift, () -> {
            // The flag is reset under the controller's lock, because the callback runs later from
            // the view's posted task and not inside showGift's lock.
            synchronized (GiftDrawingBoardControl.this) {
                isPlaying = false;
            }
            showGift();
        });
    }
}
