/*
 * Loading-state view that plays a frame animation on an image and shows an optional loading text;
 * the click, icon and button text calls do nothing.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.R;

public class LoadingView extends LinearLayout implements IDealView {
    private TextView tvLoadingText;
    private ImageView mImageViewLoading;

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mImageViewLoading = (ImageView) findViewById(R.id.loadingImageView);
        tvLoadingText = (TextView) findViewById(R.id.tvLoadingText);
        // The cast requires progress_round to be an animation-list drawable, or ClassCastException
        // follows; the animation is started only once, here at inflation.
        mImageViewLoading.setImageResource(R.drawable.progress_round);
        AnimationDrawable ad = (AnimationDrawable) mImageViewLoading.getDrawable();
        ad.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs whenever the frame detaches this view while it is in a window, which happens on
        // each switch to another state.
        super.onDetachedFromWindow();
        if (mImageViewLoading != null) {
            mImageViewLoading.clearAnimation();
        }
    }

    @Override
    public void setClickLister(OnClickListener clickLister) {

    }

    @Override
    public void setIconResource(int resId) {
    }

    @Override
    public void setTipText(String text) {
        // Empty or null text keeps the layout's default loading text.
        if (!TextUtils.isEmpty(text)) {
            tvLoadingText.setText(text);
        }
    }

    @Override
    public void setBtnText(String text) {
    }

    @Override
    public void setVisibility(boolean visibility) {
        setVisibility(visibility == true ? VISIBLE : GONE);
    }
}
