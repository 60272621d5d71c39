/*
 * Popup sized to wrap its content that shows one image loaded with Glide from the given URL.
 * Tapping the image runs the optional listener and then dismisses; the close button only
 * dismisses.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.R;

/**
 * 直播间推送的购买链接：显示活动图片，点图片回调 BuyLinkListener 并关闭，点关闭只关闭
 */
public class BuyLinkPopupWindow extends PopupWindow {
    /**
     * May be null. The image tap then only dismisses.
     */
    private BuyLinkPopupWindow.BuyLinkListener buyLinkListener;

    public BuyLinkPopupWindow(Context context, String activityImage) {
        super(context);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(context, R.layout.popupwindow_buy_link, null);
        ImageView imgBuyLink = view.findViewById(R.id.img_buy_link);
        Glide.with(context).load(activityImage).into(imgBuyLink);
        // The listener is read at tap time, so one set after construction still takes effect.
        imgBuyLink.setOnClickListener((v) -> {
            if (buyLinkListener != null) {
                buyLinkListener.onBuyLink();
            }
            dismiss();
        });
        view.findViewById(R.id.btn_buy_link_close).setOnClickListener((v) -> dismiss());
        setContentView(view);
    }

    public void setBuyLinkListener(BuyLinkPopupWindow.BuyLinkListener buyLinkListener) {
        this.buyLinkListener = buyLinkListener;
    }

    /**
     * Callback for a tap on the image. It runs before the popup is dismissed.
     */
    public interface BuyLinkListener {
        void onBuyLink();
    }
}
