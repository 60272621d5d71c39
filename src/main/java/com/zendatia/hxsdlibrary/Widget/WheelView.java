/*
 * Vertical scroll view holding one fixed-height text row per item, with offset blank rows above
 * and below so the first and last real items can reach the middle slot. selectedIndex counts those
 * blank rows; onScrollChanged moves it and recolors the rows as the list scrolls. After a touch
 * ends, the scrollCheck runnable polls until scrolling stops, then snaps to that row and reports
 * it. setOffset must come before setItems, which builds the rows from the padded list.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：每行一项，上下各留 offset 个空行，中间一行为选中项（深色）。
 * 滚动停下或点一行时选中它，并以含空行的下标通知 OnWheelViewListener。
 */
public class WheelView extends ScrollView {
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Starts equal to the default offset, which is the first real row.
     */
    private int selectedIndex = 1;
    private int itemHeight;
    private OnWheelViewListener onWheelViewListener;
    private int lastScrollY;
    // 每 50ms 看一次滚动位置，停下后再选中
    private final Runnable scrollCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            } else {
                select(selectedIndex, true);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        // Each row is 40 dp tall, converted to pixels once here.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < offset; i++) items.add("");
        views.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setText(items.get(i));
            tv.setOnClickListener(v -> select(index, true));
            views.addView(tv);
        }
        // Shows exactly 2·offset+1 rows, for example 3 with offset 1, but only if layout params
        // already exist when the items are set.
        if (getLayoutParams() != null) getLayoutParams().height = itemHeight * (offset * 2 + 1);
        select(offset, false);
    }

    /** 选中 list 中第 position 项（不通知） */
    public void setSeletion(int position) {
        // position is a list index; adding offset gives the row index, so position 0 with offset 2
        // selects row 2.
        select(position + offset, false);
    }

    /** 选中项在 list 中的下标 */
    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The scroll top t maps to the nearest row; with 120 px rows and offset 1, t = 170 gives
        // round(1.42) + 1 = 2. Blank rows are never taken.
        int index = Math.round((float) t / itemHeight) + offset;
        if (index != selectedIndex && index >= offset && index < items.size() - offset) {
            selectedIndex = index;
            refresh();
        }
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == android.view.MotionEvent.ACTION_UP) {
            // 抬手时不立即选中，免得打断 fling
            removeCallbacks(scrollCheck);
            lastScrollY = getScrollY();
            postDelayed(scrollCheck, 50);
        }
        return handled;
    }

    private void select(int index, boolean notify) {
        // Padding rows and out-of-range indexes are ignored, so select never moves the selection
        // onto a padding row.
        if (index < offset || index >= items.size() - offset) return;
        selectedIndex = index;
        // The row index minus offset, times the row height, is the scroll that puts that row in
        // the middle slot.
        smoothScrollTo(0, (index - offset) * itemHeight);
        refresh();
        if (notify && onWheelViewListener != null) onWheelViewListener.onSelected(index, items.get(index));
    }

    private void refresh() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
