/*
 * Offers six fixed gift counts in a popup; a tap on a row reports its count to the listener and
 * dismisses the popup. The listener must be set before the popup is shown, because every row calls
 * it with no null check.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zendatia.commonbusiness.R;

public class GiftNumberPopupWindow extends PopupWindow {
    private GiftNumberPopupWindow.GiftNumberListener giftNumberListener;
    /**
     * Both sizes wrap the content; the view is set as content only after all row listeners are
     * attached.
     */
    public GiftNumberPopupWindow(Context context){
        super(context);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(context, R.layout.popupwindow_gitf_number_layout, null);
        LinearLayout llGift9999 = (LinearLayout) view.findViewById(R.id.ll_gift_9999);
        LinearLayout llGift1214 = (LinearLayout) view.findViewById(R.id.ll_gift_1214);
        LinearLayout llGift520 = (LinearLayout) view.findViewById(R.id.ll_gift_520);
        LinearLayout llGift166 = (LinearLayout) view.findViewById(R.id.ll_gift_166);
        LinearLayout llGift10 = (LinearLayout) view.findViewById(R.id.ll_gift_10);
        LinearLayout llGift1 = (LinearLayout) view.findViewById(R.id.ll_gift_1);
        // Each row passes its own fixed count, and the popup closes right after the listener
        // returns.
        llGift9999.setOnClickListener((v)->{
            giftNumberListener.onGiftNumberListener(9999);
            dismiss();
        });
        llGift1214.setOnClickListener((v)->{
            giftNumberListener.onGiftNumberListener(1214);
            dismiss();
        });
        llGift520.setOnClickListener((v)->{
            giftNumberListener.onGiftNumberListener(520);
            dismiss();
        });
        llGift166.setOnClickListener((v)->{
            giftNumberListener.onGiftNumberListener(166);
            dismiss();
        });
        llGift10.setOnClickListener((v)->{
            giftNumberListener.onGiftNumberListener(10);
            dismiss();
        });
        llGift1.setOnClickListener((v)->{
            giftNumberListener.onGiftNumberListener(1);
            dismiss();
        });
        setContentView(view);
    }


    /**
     * Replaces any earlier listener; only one receives the counts.
     */
    public void setGiftNumberListener(GiftNumberPopupWindow.GiftNumberListener giftNumberListener) {
        this.giftNumberListener = giftNumberListener;
    }

    public interface GiftNumberListener{
        public void onGiftNumberListener(int giftNum);
    }
}
