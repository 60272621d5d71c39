/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (the library is not served by Maven Central): a
 * row of text tabs bound to a ViewPager, titled by the given titles, the current one in the accent
 * colour; a tap tells the listener (which turns the pager). The sliding indicator is not drawn.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED = Color.parseColor("#FF6A00");
    private static final int UNSELECTED = Color.parseColor("#666666");
    private final LinearLayout tabs;
    private int currentTab;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        viewPager = vp;
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(32, 24, 32, 24);
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                    return;
                }
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                } else {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab);
        }
        setCurrentTab(vp.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == currentTab ? SELECTED : UNSELECTED);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }
}
