/*
 * A round button that can run a timed countdown ring. startCountDown records the start time, marks
 * the view as counting and posts a delayed finish task. While counting, onDraw draws the ring from
 * the time elapsed and schedules another frame 50 ms later, so the animation stops on its own once
 * counting is false.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形倒计时按钮（连送）：startCountDown 后外环在 COUNT_DOWN_TIME 内走完，结束时回调
 * CountDownListener；cancelCountDown 停止且不回调
 */
public class AroundCircleView extends View {
    public static final long COUNT_DOWN_TIME = 3000;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private CountDownListener countDownListener;
    /**
     * Uses the uptime clock, the same clock postDelayed uses, so the ring runs out at the moment
     * finish fires.
     */
    private long startTime;
    private boolean counting;
    /**
     * Clears counting before calling the listener, so a listener that calls startCountDown begins
     * a fresh run.
     */
    private final Runnable finish = () -> {
        counting = false;
        invalidate();
        if (countDownListener != null) {
            countDownListener.onCountDownFinish();
        }
    };

    public AroundCircleView(Context context) {
        this(context, null);
    }

    public AroundCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6);
        ringPaint.setColor(Color.parseColor("#FFD200"));
        fillPaint.setColor(Color.parseColor("#FF6A00"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32);
    }

    public void setCountDonwListenr(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public void startCountDown() {
        // Removes any pending finish first, so a restart waits the full COUNT_DOWN_TIME again and
        // does not fire at the earlier deadline.
        removeCallbacks(finish);
        startTime = SystemClock.uptimeMillis();
        counting = true;
        postDelayed(finish, COUNT_DOWN_TIME);
        invalidate();
    }

    public void cancelCountDown() {
        removeCallbacks(finish);
        counting = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - 4;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, fillPaint);
        // The +12 moves the baseline down to roughly center the 32px label.
        canvas.drawText("连送", getWidth() / 2f, getHeight() / 2f + 12, textPaint);
        if (counting) {
            // Gives the fraction of time left: 1500 ms into the 3000 ms run gives 0.5, which draws
            // a 180-degree arc from twelve o'clock (-90). The value is clamped at 0 if a frame
            // lands after the end.
            float left = Math.max(0, 1 - (SystemClock.uptimeMillis() - startTime) / (float) COUNT_DOWN_TIME);
            oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
            canvas.drawArc(oval, -90, 360 * left, false, ringPaint);
            postInvalidateDelayed(50);
        }
    }

    public interface CountDownListener {
        void onCountDownFinish();
    }
}
