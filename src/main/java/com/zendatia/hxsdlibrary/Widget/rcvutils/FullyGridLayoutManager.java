/*
 * Grid manager whose two constructors pass straight to GridLayoutManager, the two-argument one
 * keeping its default vertical grid; only vertical scrolling is turned off, so a horizontal grid
 * still scrolls sideways.
 */
package com.zendatia.hxsdlibrary.Widget.rcvutils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在可滚动布局里的网格：按全部内容测量高度，不自己滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
