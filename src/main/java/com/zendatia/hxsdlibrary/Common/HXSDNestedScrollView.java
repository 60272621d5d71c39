/*
 * A NestedScrollView whose own touch interception can be switched off, so that touches go on to
 * its child views.
 */
package com.zendatia.hxsdlibrary.Common;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭自身滚动的 NestedScrollView（内容吸顶后交给内部列表滚动）
 */
public class HXSDNestedScrollView extends NestedScrollView {
    private boolean needScroll = true;

    public HXSDNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With needScroll false this never intercepts, so children receive every gesture; true
        // keeps the default behaviour.
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
