/*
 * Stand-in for the gift library's strip control (no registry serves that library): each gift
 * loaded shows as a line of text (sender, gift, count) in the given layout, the newest last,
 * with no more lines than the layout may hold at once. No animation, no combo and no hiding.
 */
package org.dync.giftlibrary;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dync.giftlibrary.widget.CustormAnim;
import org.dync.giftlibrary.widget.GiftModel;

public class GiftControl {
    private final Context mContext;
    private LinearLayout giftLayout;
    private int maxGift;

    public GiftControl(Context context) {
        this.mContext = context;
    }

    public GiftControl setGiftLayout(LinearLayout giftLayout, int maxGift) {
        this.giftLayout = giftLayout;
        this.maxGift = maxGift;
        return this;
    }

    public GiftControl setHideMode(boolean isHideMode) {
        return this;
    }

    public GiftControl setCustormAnim(CustormAnim anim) {
        return this;
    }

    public void loadGift(GiftModel gift) {
        TextView line = new TextView(mContext);
        line.setText(gift.getSendUserName() + " " + gift.getGiftName() + " x" + gift.getGiftCount());
        giftLayout.addView(line);
        while (giftLayout.getChildCount() > maxGift) {
            giftLayout.removeViewAt(0);
        }
    }
}
