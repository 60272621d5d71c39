/*
 * State view built around a single button: the frame's tip text becomes the button's label and the
 * click listener is attached to the same button, while the icon and button text calls do nothing.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zendatia.hxsdlibrary.R;

public class NoZhiYeBanView extends LinearLayout implements IDealView {

    private Button btnZiYeBan;

    public NoZhiYeBanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        btnZiYeBan = findViewById(R.id.btnZiYeBan);

    }


    @Override
    public void setTipText(String text) {
        // Empty or null text keeps the label from the layout.
        if (!TextUtils.isEmpty(text)) {
            btnZiYeBan.setText(text);
        }
    }


    @Override
    public void setClickLister(OnClickListener clickLister) {
        // A null listener is ignored, so any earlier listener stays on the button.
        if (clickLister != null) {
            btnZiYeBan.setOnClickListener(clickLister);
        }
    }

    @Override
    public void setIconResource(int resId) {
    }

    @Override
    public void setBtnText(String text) {
    }

    @Override
    public void setVisibility(boolean visibility) {
        setVisibility(visibility == true ? VISIBLE : GONE);
    }
}
