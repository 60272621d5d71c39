/*
 * Touch canvas for drawing a gift. While a finger is down or moving, each position at least one
 * gift spacing (24dp) from the last kept point becomes a new point, copied from the current gift
 * bean, up to the count limit. Points are drawn as orange circles whose diameter is that spacing.
 * After every added point and after clear, the listener gets the live list. Touches are ignored
 * until setGiftBean is called.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zendatia.hxsdlibrary.Common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦礼物画板：手指划过时按礼物间距落点（每点一个礼物），最多 limitMaxCount 个；
 * 点有变化时回调 OnScrawlChangedListener
 */
public class GiftDrawingBoard extends View {
    /**
     * Returned as is by getDrawGiftList and handed to the listener, so holders see every later
     * change.
     */
    private final List<GiftDrawingBoardBean> drawGiftList = new ArrayList<>();
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float giftSpace;
    private GiftDrawingBoardBean giftBean;
    /**
     * No limit applies until setLimtMaxCount is called.
     */
    private int limtMaxCount = Integer.MAX_VALUE;
    private OnScrawlChangedListener onScrawlChangedListener;

    public GiftDrawingBoard(Context context) {
        this(context, null);
    }

    public GiftDrawingBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.parseColor("#FF6A00"));
        // Used both as the minimum distance between points and as the circle diameter.
        giftSpace = DensityUtil.dp2px(context, 24);
    }

    public List<GiftDrawingBoardBean> getDrawGiftList() {
        return drawGiftList;
    }

    public void clear() {
        drawGiftList.clear();
        invalidate();
        if (onScrawlChangedListener != null) {
            onScrawlChangedListener.onScrawlChanged(drawGiftList);
        }
    }

    public void setLimtMaxCount(int limtMaxCount) {
        this.limtMaxCount = limtMaxCount;
    }

    public void setGiftBean(GiftDrawingBoardBean giftBean) {
        this.giftBean = giftBean;
    }

    public void setOnScrawlChangedListener(OnScrawlChangedListener onScrawlChangedListener) {
        this.onScrawlChangedListener = onScrawlChangedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a gift bean, ACTION_DOWN is not consumed, so the rest of that gesture is not
        // delivered to this view.
        if (giftBean == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                addPoint(event.getX(), event.getY());
                return true;
            // Up, cancel and other actions are consumed but add no point.
            default:
                return true;
        }
    }

    private void addPoint(float x, float y) {
        // Once the limit is reached, further moves are dropped. A limit of 0 blocks every point.
        if (drawGiftList.size() >= limtMaxCount) {
            return;
        }
        // 与上一个点相距不足一个礼物的间距时不落点
        if (!drawGiftList.isEmpty()) {
            GiftDrawingBoardBean last = drawGiftList.get(drawGiftList.size() - 1);
            // Example: giftSpace is 48px at density 2 and the last point is at (100,100). A touch
            // at (130,130) is about 42.4px away and is skipped. A touch at (140,130) is 50px away
            // and is added.
            if (Math.hypot(x - last.currentX, y - last.currentY) < giftSpace) {
                return;
            }
        }
        // Each point copies the gift fields at the moment it is added, so a later setGiftBean does
        // not change earlier points.
        GiftDrawingBoardBean point = new GiftDrawingBoardBean(giftBean.giftId, giftBean.giftImage, giftBean.giftPrice, giftBean.giftCount, giftBean.giftName);
        point.currentX = x;
        point.currentY = y;
        drawGiftList.add(point);
        invalidate();
        if (onScrawlChangedListener != null) {
            onScrawlChangedListener.onScrawlChanged(drawGiftList);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (GiftDrawingBoardBean point : drawGiftList) {
            // A radius of giftSpace / 2 makes circles at the minimum spacing just touch.
            canvas.drawCircle(point.currentX, point.currentY, giftSpace / 2, pointPaint);
        }
    }

    public interface OnScrawlChangedListener {
        void onScrawlChanged(List<GiftDrawingBoardBean> list);
    }
}
