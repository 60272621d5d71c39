/*
 * Horizontal scroll row that snaps open or shut when the finger lifts, exposing a trailing menu as
 * wide as the inner container's second child. Down and move events are reported to the listener.
 * On up or cancel, the view snaps itself and consumes the event, so the default fling never runs.
 */
package com.zendatia.hxsdwx.UI.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 左滑露出删除按钮的行：内容（与屏幕同宽）在左，删除按钮（id tv_delete）在右
 */
public class SlidingButtonView extends HorizontalScrollView {
    private IonSlidingButtonListener mIonSlidingButtonListener;
    /**
     * Tracked alongside scrollX so repeated open or close calls can return early.
     */
    private boolean isOpen = false;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Reads the width of the inner container's second child. Returns 0 when there is no container
     * or only one child, and also before layout, when widths are still 0.
     */
    private int menuWidth() {
        View content = getChildAt(0);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 1) {
            return ((ViewGroup) content).getChildAt(1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIonSlidingButtonListener != null) mIonSlidingButtonListener.onDownOrMove(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeScrollx();
                // Returning true skips HorizontalScrollView's own handling of the up event, so no
                // fling runs and only the snap moves the view.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 松手时滑过一半就打开，否则收回
     */
    public void changeScrollx() {
        // Example: a 120px menu opens if scrollX is at least 60 on release. With a menu width of 0
        // the row always closes, because the second check fails.
        if (getScrollX() >= menuWidth() / 2 && menuWidth() > 0) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    public void openMenu() {
        // Returns early only when the row is already open and fully scrolled out, so an open row
        // that was dragged partway still snaps back out.
        if (isOpen && getScrollX() == menuWidth()) return;
        smoothScrollTo(menuWidth(), 0);
        isOpen = true;
        // Fires on every open that is not skipped, including re-snapping a row that was open but
        // dragged.
        if (mIonSlidingButtonListener != null) mIonSlidingButtonListener.onMenuIsOpen(this);
    }

    public void closeMenu() {
        // Closing never notifies the listener.
        if (!isOpen && getScrollX() == 0) return;
        smoothScrollTo(0, 0);
        isOpen = false;
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mIonSlidingButtonListener = listener;
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
