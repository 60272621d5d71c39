/*
 * A text view that, when the badge flag is set, paints a red dot over its text; changing the flag
 * redraws the view.
 */
package com.zendatia.hxsdlibrary.Widget.BadgeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 右上角可显示小红点的 TextView
 */
public class BadgeTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean badgeShown;

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    public void setBadgeShown(boolean shown) {
        badgeShown = shown;
        invalidate();
    }

    public boolean isBadgeShown() {
        return badgeShown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text draws first, so the dot covers any text under the corner.
        super.onDraw(canvas);
        if (badgeShown) {
            // A tenth of the smaller side, placed one radius in from the top and right edges. A
            // 200x50 view gets a 5px dot at (195, 5).
            float r = Math.min(getWidth(), getHeight()) / 10f;
            canvas.drawCircle(getWidth() - r, r, r, paint);
        }
    }
}
