/*
 * Text view counting down with a CountDownTimer. start cancels any earlier timer and shows the
 * starting value at once. It then rewrites the text on each tick: every 10 ms when milliseconds
 * are shown, otherwise every second. customTimeShow picks the parts the text holds and should be
 * called before start. On finish it shows zero and calls the end listener.
 */
package com.zendatia.hxsdlibrary.Widget.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 倒计时：按 customTimeShow 选定的单位显示剩余时间，到 0 时通知 OnCountdownEndListener
 */
public class CountdownView extends AppCompatTextView {
    private CountDownTimer timer;
    private boolean showDay = true, showHour = true, showMinute = true, showSecond = true, showMillisecond = false;
    private OnCountdownEndListener onCountdownEndListener;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void customTimeShow(boolean isShowDay, boolean isShowHour, boolean isShowMinute, boolean isShowSecond, boolean isShowMillisecond) {
        showDay = isShowDay;
        showHour = isShowHour;
        showMinute = isShowMinute;
        showSecond = isShowSecond;
        showMillisecond = isShowMillisecond;
    }

    public void start(long millisecond) {
        stop();
        // A zero or negative time leaves the text as it was and never calls the end listener.
        if (millisecond <= 0) return;
        show(millisecond);
        timer = new CountDownTimer(millisecond, showMillisecond ? 10 : 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                if (onCountdownEndListener != null) onCountdownEndListener.onEnd(CountdownView.this);
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    private void show(long ms) {
        // Hours are total hours and wrap at 24 only when days are shown. For example, 90,061,000
        // ms gives 1 day, hour 25 reduced to 1, minute 1501 % 60 = 1 and second 1, shown as
        // 1天01:01:01.
        long day = ms / 86400000, hour = ms / 3600000, minute = ms / 60000 % 60, second = ms / 1000 % 60;
        if (showDay) hour = hour % 24;
        StringBuilder sb = new StringBuilder();
        if (showDay) sb.append(day).append("天");
        if (showHour) sb.append(String.format("%02d", hour)).append(":");
        if (showMinute) sb.append(String.format("%02d", minute));
        if (showSecond) sb.append(":").append(String.format("%02d", second));
        // Hundredths of a second: 1234 ms gives 234 / 10 = 23.
        if (showMillisecond) sb.append(".").append(String.format("%02d", ms % 1000 / 10));
        setText(sb.toString());
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onCountdownEndListener = onCountdownEndListener;
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
