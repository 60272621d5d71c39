package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：显示 offset*2+1 行，中间一行为选中项。滚动停下或点一行即选中它，
 * 回调的下标含上方的 offset 个空行（第一项为 offset），getSeletedIndex() 为项在列表中的下标
 */
public class WheelView extends ScrollView {
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex = 1;
    private int itemHeight;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = DensityUtil.dp2px(context, 40);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(itemView(""));
        }
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView view = itemView(items.get(i));
            view.setOnClickListener(v -> select(position));
            views.addView(view);
        }
        for (int i = 0; i < offset; i++) {
            views.addView(itemView(""));
        }
        if (getLayoutParams() != null) {
            getLayoutParams().height = itemHeight * (offset * 2 + 1);
            setLayoutParams(getLayoutParams());
        }
        selectedIndex = offset;
        refresh();
    }

    private TextView itemView(String text) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(16);
        view.setText(text);
        return view;
    }

    /**
     * 选中列表中的第 position 项（不回调）
     */
    public void setSeletion(int position) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = Math.max(0, Math.min(items.size() - 1, position)) + offset;
        final int y = (selectedIndex - offset) * itemHeight;
        post(() -> scrollTo(0, y));
        refresh();
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public String getSeletedItem() {
        return items.isEmpty() ? null : items.get(getSeletedIndex());
    }

    private void select(int position) {
        setSeletion(position);
        if (listener != null) {
            listener.onSelected(selectedIndex, items.get(position));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP && !items.isEmpty()) {
            int position = Math.round(getScrollY() / (float) itemHeight);
            if (position != getSeletedIndex()) {
                select(position);
            }
        }
        return handled;
    }

    private void refresh() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#0288CE") : Color.parseColor("#BBBBBB"));
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }
}
