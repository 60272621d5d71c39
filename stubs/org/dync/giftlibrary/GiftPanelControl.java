/*
 * Stand-in for the gift library's gift panel: the gifts are listed one a line (name and price)
 * in the given RecyclerView, and tapping one, while items are enabled, hands it to the listener.
 * The pager and its dots are not used.
 */
package org.dync.giftlibrary;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dync.giftlibrary.widget.GiftModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call to init copies the list, replacing any earlier gifts, and sets a new adapter. A
 * vertical LinearLayoutManager is added only when the RecyclerView has none. Taps reach only the
 * listener's one-argument getGiftInfo, never the three-string one.
 */
public class GiftPanelControl {
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private final List<GiftModel> gifts = new ArrayList<>();
    private GiftListener giftListener;
    private boolean enableItem = true;

    public GiftPanelControl(Context context, ViewPager viewPager, RecyclerView recyclerView, LinearLayout dotsLayout) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    public void init(List<GiftModel> list) {
        gifts.clear();
        gifts.addAll(list);
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(mContext)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                GiftModel gift = gifts.get(position);
                ((TextView) holder.itemView).setText(gift.getGiftName() + " " + gift.getGiftPrice());
                holder.itemView.setOnClickListener(v -> {
                    if (enableItem && giftListener != null) {
                        giftListener.getGiftInfo(gift);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return gifts.size();
            }
        });
    }

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    public void setEnableItem(boolean enableItem) {
        this.enableItem = enableItem;
    }

    public interface GiftListener {
        void getGiftInfo(String giftPic, String giftName, String giftPrice);

        void getGiftInfo(GiftModel gift);
    }
}
