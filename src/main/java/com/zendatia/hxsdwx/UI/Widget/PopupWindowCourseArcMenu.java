/*
 * Bottom popup with three full-width text rows built in code: discuss, question and cancel.
 * generateCustomView ignores its data argument. Each row first dismisses the popup; the first two
 * then call the matching listener method if a listener is set.
 */
package com.zendatia.hxsdwx.UI.Widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;

/**
 * 课程页底部弹出菜单：发讨论、提问题
 */
public class PopupWindowCourseArcMenu extends BottomPushPopupWindow<Object> {
    /**
     * May be null. The rows read it when tapped, so setting it after the view is built still
     * works.
     */
    private OnItemClickLister onItemClickLister;

    public PopupWindowCourseArcMenu(Context context, Object data) {
        super(context, data);
    }

    @Override
    protected View generateCustomView(Object data) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        addItem(layout, "发讨论", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes first, so the menu is closing before the listener runs,
                // whatever the listener then does.
                dismiss();
                if (onItemClickLister != null) onItemClickLister.onDiscuss();
            }
        });
        addItem(layout, "提问题", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickLister != null) onItemClickLister.onQuestion();
            }
        });
        addItem(layout, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the menu and never calls the listener.
                dismiss();
            }
        });
        return layout;
    }

    /**
     * Adds a centred row 50dp high that spans the layout's width; rows appear top to bottom in the
     * order of the calls.
     */
    private void addItem(LinearLayout layout, String text, View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(listener);
        layout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 50)));
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * One callback per action row instead of an index, so callers never depend on row order.
     */
    public interface OnItemClickLister {
        void onDiscuss();

        void onQuestion();
    }
}
