/*
 * Popup showing one tip string as white text on a translucent dark bar. AutoDismiss posts a close
 * two seconds later through the content view. The delayed task dismisses only if the popup is
 * still showing, so closing it by hand earlier causes no second dismiss.
 */
package com.zendatia.hxsdwx.UI.Widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;

/**
 * 下载页顶部的提示条，AutoDismiss 后两秒自动关闭
 */
public class PopupWindowVideoDownloadTip extends BottomPushPopupWindow<String> {

    public PopupWindowVideoDownloadTip(Context context, String tip) {
        super(context, tip);
    }

    @Override
    protected View generateCustomView(String tip) {
        TextView textView = new TextView(context);
        textView.setText(tip);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        // ARGB colour: alpha 0xCC (204/255, about 80% opaque) over dark grey.
        textView.setBackgroundColor(Color.parseColor("#CC333333"));
        int padding = DensityUtil.dp2px(context, 8);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public void AutoDismiss() {
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) dismiss();
            }
        }, 2000);
    }
}
