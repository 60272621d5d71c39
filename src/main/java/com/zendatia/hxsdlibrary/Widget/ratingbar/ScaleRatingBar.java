/*
 * Rating bar with only pass-through constructors, so it draws and behaves exactly as
 * BaseRatingBar.
 */
package com.zendatia.hxsdlibrary.Widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评分条（星的样式同 BaseRatingBar）
 */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
