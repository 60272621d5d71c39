/*
 * Horizontal row of star characters, built once in the constructor from the attribute count. Each
 * star's click computes a rating from its 1-based position and passes it to setRating. setRating
 * clamps to 0..numStars, recolors the stars and notifies the listener on every call, even when the
 * value is unchanged.
 */
package com.zendatia.hxsdlibrary.Widget.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.R;

/**
 * 星级评分条：一排星（app:srb_numStars 颗，默认 5），点第 n 颗评 n 分；允许清除时再点同一颗清为 0
 */
public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private int numStars;
    private float rating;
    private boolean clearRatingEnabled = true;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        numStars = a.getInt(R.styleable.BaseRatingBar_srb_numStars, 5);
        a.recycle();
        for (int i = 0; i < numStars; i++) {
            // Captured per star, so star i sets rating i + 1.
            final int stars = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(28);
            star.setGravity(Gravity.CENTER);
            star.setPadding(8, 0, 8, 0);
            // With clearing on, clicking the star equal to the current rating clears it to 0. For
            // example, at rating 3, tapping the third star gives 0 and tapping the fourth gives 4.
            star.setOnClickListener(v -> setRating(clearRatingEnabled && rating == stars ? 0 : stars));
            addView(star);
        }
        showRating();
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(numStars, rating));
        showRating();
        if (listener != null) {
            listener.onRatingChange(this, this.rating);
        }
    }

    private void showRating() {
        // A star is lit when its 0-based index is below the rating, so a rating of 2.5 lights
        // three stars.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.parseColor("#FF9800") : Color.parseColor("#CCCCCC"));
        }
    }

    public float getRating() {
        return rating;
    }

    public int getNumStars() {
        return numStars;
    }

    public void setClearRatingEnabled(boolean clearRatingEnabled) {
        this.clearRatingEnabled = clearRatingEnabled;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
