/*
 * Text view that shows at most three lines until clicked, then all lines; each click flips the
 * open flag and the max lines together, and reset restores the closed state.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 可展开/收起的文字：收起时显示 3 行，点击切换；reset() 回到收起
 */
public class OpenCloseTextView extends AppCompatTextView {
    private static final int CLOSE_LINES = 3;
    private boolean open;

    public OpenCloseTextView(Context context) {
        this(context, null);
    }

    public OpenCloseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(CLOSE_LINES);
        // The toggle is this click listener, so calling setOnClickListener on the view removes it.
        setOnClickListener(v -> {
            open = !open;
            setMaxLines(open ? Integer.MAX_VALUE : CLOSE_LINES);
        });
    }

    public void reset() {
        open = false;
        setMaxLines(CLOSE_LINES);
    }
}
