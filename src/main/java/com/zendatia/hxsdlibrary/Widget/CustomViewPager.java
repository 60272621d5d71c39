/*
 * A ViewPager whose swipe paging can be switched off; while disabled it neither intercepts nor
 * handles touches, so child views still receive them.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手指左右滑动切换页面的 ViewPager
 */
public class CustomViewPager extends ViewPager {
    private boolean disable = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetDISABLE(boolean disable) {
        this.disable = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !disable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled declines the gesture, so it goes back to the parent
        // views.
        return !disable && super.onTouchEvent(ev);
    }
}
