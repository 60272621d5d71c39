package com.zendatia.hxsdlibrary.Widget.imgwatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 图片查看层（盖在页面上）
 */
public class ImageWatcher extends FrameLayout {

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
