package com.zendatia.hxsdlibrary.Widget.rcvutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分隔线：spanCount 为 0 时每行下面一条 size 高的线；大于 0 时为该列数的网格，格子之间留 size 宽的缝
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int spanCount, int size, int color) {
        this.spanCount = spanCount;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spanCount <= 0) {
            outRect.set(0, 0, 0, size);
        } else {
            int column = parent.getChildAdapterPosition(view) % spanCount;
            outRect.set(column * size / spanCount, 0, size - (column + 1) * size / spanCount, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
