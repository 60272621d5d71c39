/*
 * Item decoration that reserves space beside each item in getItemOffsets and fills that space with
 * the paint color in onDraw, so the offsets and the drawing must agree on the sides.
 */
package com.zendatia.hxsdlibrary.Widget.rcvutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：orientation 0 每项下方一条，1 每项右侧一条，2 网格（下方和右侧各一条）；size 为线宽（px）
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The right gap is size unless orientation is 0, and the bottom gap is size unless
        // orientation is 1; orientation 2 with size 4 gives right 4 and bottom 4.
        outRect.set(0, 0, orientation == 0 ? 0 : size, orientation == 1 ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // In grid mode the bottom line is extended by size to fill the corner under the right
            // line.
            if (orientation != 1)
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (orientation == 2 ? size : 0), child.getBottom() + size, paint);
            if (orientation != 0)
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
        }
    }
}
