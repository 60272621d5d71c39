/*
 * Watches drags over its first child without taking them. A move of more than four touch slops
 * down, while the child cannot scroll further up, calls onRefresh; a like move up, while it cannot
 * scroll further down, calls onLoadMore. The loading flag is set in pull and cleared only by
 * refreshFinish, and it blocks further callbacks, so the listener must call refreshFinish when its
 * work ends. autoRefresh goes through the same pull path.
 */
package com.zendatia.hxsdlibrary.Widget.Pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新、上拉加载：内容视图（第一个子视图）到顶时下拉，或到底时上拉，超过一段距离即回调
 * OnPullListener；回调后直到 refreshFinish 之前不再回调
 */
public class PullToRefreshLayout extends FrameLayout {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private OnPullListener onPullListener;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;
    private boolean loading;
    private float downY;
    private final int distance;

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The threshold scales with the device's touch slop; for example, a slop of 8 px gives 32
        // px.
        distance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnPullListener(OnPullListener listener) {
        onPullListener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    public View getPullableView() {
        return getChildAt(0);
    }

    /** 刷新或加载结束，result 为 SUCCEED 或 FAIL */
    public void refreshFinish(int result) {
        // Clears the loading flag, which lets both callbacks fire again.
        loading = false;
    }

    /** 不用拉动，直接刷新 */
    public void autoRefresh() {
        pull(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !loading) {
            float dy = ev.getY() - downY;
            View content = getPullableView();
            if (dy > distance && pullDownEnable && content != null && !content.canScrollVertically(-1)) {
                pull(true);
            } else if (dy < -distance && pullUpEnable && content != null && !content.canScrollVertically(1)) {
                pull(false);
            }
        }
        // Always false, so the child keeps receiving the whole gesture and scrolls normally.
        return false;
    }

    private void pull(boolean down) {
        // With no listener the flag stays clear, so a later pull can still fire once a listener is
        // set.
        if (onPullListener == null || loading) {
            return;
        }
        loading = true;
        if (down) {
            onPullListener.onRefresh(this);
        } else {
            onPullListener.onLoadMore(this);
        }
    }
}
