/*
 * RecyclerView subclass with only pass-through constructors, so it behaves like a plain
 * RecyclerView, including the canScrollVertically answers that PullToRefreshLayout checks.
 */
package com.zendatia.hxsdlibrary.Widget.Pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * PullToRefreshLayout 里可拉动的 RecyclerView
 */
public class WrapRecyclerView extends RecyclerView {

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
