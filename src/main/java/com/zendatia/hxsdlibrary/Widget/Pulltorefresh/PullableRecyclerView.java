/*
 * RecyclerView subclass whose constructors pass straight through and which adds nothing to
 * WrapRecyclerView, so it behaves exactly like its parent.
 */
package com.zendatia.hxsdlibrary.Widget.Pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可拉动的 RecyclerView（同 WrapRecyclerView）
 */
public class PullableRecyclerView extends WrapRecyclerView {

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
