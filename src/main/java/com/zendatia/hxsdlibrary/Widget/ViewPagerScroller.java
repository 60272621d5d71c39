/*
 * Scroller that makes every scroll it starts last the set duration, 250 ms unless changed,
 * whatever duration the caller asks for. initViewPagerScroll puts it into a ViewPager's private
 * scroller field by reflection, so page changes use it. The duration is read at each scroll, so
 * setScrollDuration works before or after.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager 翻页的滚动器：翻页动画用 setScrollDuration 给的时长（毫秒）
 */
public class ViewPagerScroller extends Scroller {
    private int mScrollDuration = 250;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /** 替换 ViewPager 自己的滚动器 */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field is missing or cannot be written, the pager keeps its own scroller.
            e.printStackTrace();
        }
    }
}
