/*
 * Replays a received drawing. showGift copies the gift's points, makes the view visible and
 * redraws. After SHOW_TIME it clears the points, redraws and runs the finish callback. Each point
 * is drawn as an orange circle with a 12dp radius at its stored pixel position.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zendatia.hxsdlibrary.Common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 重现收到的涂鸦礼物：在各点画出礼物，停留 SHOW_TIME 后清空并回调
 */
public class GiftDrawingBoardReappearView extends View {
    /**
     * Milliseconds each gift stays drawn; the next queued gift can only start after this.
     */
    public static final long SHOW_TIME = 3000;
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final List<GiftDrawingBoardBean> points = new ArrayList<>();

    public GiftDrawingBoardReappearView(Context context) {
        this(context, null);
    }

    public GiftDrawingBoardReappearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.parseColor("#FF6A00"));
        radius = DensityUtil.dp2px(context, 12);
    }

    /**
     * 画出一份涂鸦礼物，结束时 onFinished 运行
     */
    public void showGift(GiftDrawingBoardReappearBean bean, final Runnable onFinished) {
        // Copying into this view's own list means later edits to the bean's list are not drawn.
        points.clear();
        points.addAll(bean.getPoints());
        setVisibility(VISIBLE);
        invalidate();
        // Runs after the delay even when the point list was empty, so every gift takes the full
        // SHOW_TIME.
        postDelayed(() -> {
            points.clear();
            invalidate();
            // The view stays VISIBLE after clearing; only its points are removed.
            onFinished.run();
        }, SHOW_TIME);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (GiftDrawingBoardBean point : points) {
            canvas.drawCircle(point.currentX, point.currentY, radius, pointPaint);
        }
    }
}
