/*
 * Row of share buttons. When inflation finishes, each child present at that moment gets a click
 * listener that forwards the view and its id to the registered OnMenuItemClickListener. The
 * listener is looked up at click time, so it may be set before or after inflation. Children added
 * in code later get no forwarding.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 分享菜单：一排分享按钮，点击时把按钮和它的 id 交给 OnMenuItemClickListener
 */
public class ShareViewHXSD extends LinearLayout {
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnMenuItemClickListener {
        void onClick(View view, int id);

        void menuAnimationEnd(Status status);
    }

    public ShareViewHXSD(Context context) {
        this(context, null);
    }

    public ShareViewHXSD(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before a listener is set are dropped.
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.onClick(v, v.getId());
                    }
                }
            });
        }
    }
}
