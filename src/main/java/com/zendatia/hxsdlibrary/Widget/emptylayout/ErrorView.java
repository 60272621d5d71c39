/*
 * Error-state view whose only working setter wires the retry button's listener; the icon, tip text
 * and button text calls do nothing, so text passed by the frame does not change this view.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.R;

public class ErrorView extends LinearLayout implements IDealView {
    private TextView mBtnReset;

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBtnReset = (TextView) findViewById(R.id.btnReset);
    }

    @Override
    public void setClickLister(OnClickListener clickLister) {
        // A null listener is ignored, so an earlier listener stays on the button.
        if (clickLister != null) {
            mBtnReset.setOnClickListener(clickLister);
        }
    }

    @Override
    public void setIconResource(int resId) {
    }

    @Override
    public void setTipText(String text) {
    }

    @Override
    public void setBtnText(String text) {
    }

    @Override
    public void setVisibility(boolean visibility) {
        // false maps to GONE, so a hidden view takes no layout space.
        setVisibility(visibility == true ? VISIBLE : GONE);
    }
}
