/*
 * Shows an empty state with a tip text, an optional icon and an optional button, all looked up
 * from the inflated layout and changed only through the IDealView setters.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.R;

public class EmptyView extends LinearLayout implements IDealView {

    private TextView mEmptyText;
    private ImageView imgIcon;
    private TextView txtBtn;

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Child views are found only after inflation, so this view must come from a layout; before
     * this runs, the setters would throw NullPointerException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mEmptyText = (TextView) findViewById(R.id.tvEmptyText);
        imgIcon = findViewById(R.id.img_icon);
        txtBtn = findViewById(R.id.btnReset);
    }

    @Override
    public void setTipText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mEmptyText.setText(text);
        }
    }

    @Override
    public void setClickLister(OnClickListener clickLister) {
        // The button is made visible even when the listener is null.
        txtBtn.setVisibility(VISIBLE);
        txtBtn.setOnClickListener(clickLister);
    }

    @Override
    public void setIconResource(int resId) {
        // An id of 0 means no icon and leaves the image as it was; the resource is set as the
        // background, not as the image.
        if (resId != 0) {
            imgIcon.setVisibility(VISIBLE);
            imgIcon.setBackgroundResource(resId);
        }
    }

    @Override
    public void setBtnText(String text) {
        if (!TextUtils.isEmpty(text)) {
            txtBtn.setText(text);
        }
    }

    @Override
    public void setVisibility(boolean visibility) {
        setVisibility(visibility == true ? VISIBLE : GONE);
    }

}
