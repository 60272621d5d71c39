/*
 * Draws each feedback entry as a row with its date and text. When the entry has replies, the row
 * also holds a nested list driven by a FeedBackListItemAdapter. The entry list belongs to the
 * caller, who changes it and then calls notifyDataSetChanged. Each bind builds a fresh inner
 * adapter and wraps its score callback to add the entry's own position. That turns (score, reply
 * index) into (score, reply index, entry index) for the FeedBackClickLister.
 */
package com.zendatia.hxsdhx.ui.feedbacklist;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.FeedBackEntity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Widget.rcvutils.DividerItemDecoration;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;

import java.util.List;

public class FeedBackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stored without copying; it is the list the activity fills and clears.
     */
    private List<FeedBackEntity> feedBackEntities;

    private FeedBackClickLister feedBackClickLister;

    public FeedBackListAdapter(Context context, List<FeedBackEntity> feedBackEntities) {
        this.context = context;
        this.feedBackEntities = feedBackEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new FeedBackHolder(
                LayoutInflater.from(context).inflate(R.layout.activity_feedbacklist_item, parent, false)
        );
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFeedBackHolder((FeedBackHolder) holder, position);
    }

    /**
     * dateline must be a whole number of milliseconds written as text, or Long.parseLong throws
     * NumberFormatException; getReplylist must not return null, since isEmpty is called on it.
     */
    public void bindFeedBackHolder(FeedBackHolder holder, final int position) {
        final FeedBackEntity item = feedBackEntities.get(position);
        holder.txtDate.setText(DateTimeUtil.MillToString(Long.parseLong(item.getDateline()), "yyyy/MM/dd HH:mm:ss"));
        holder.txtContent.setText(item.getContent());
        if (item.getReplylist().isEmpty()) {
            holder.txtReplay.setVisibility(View.GONE);
        } else {
            holder.txtReplay.setVisibility(View.VISIBLE);
            // A new inner adapter is built on each bind over the entry's own reply list, so a
            // score written into that list shows on the next redraw.
            FeedBackListItemAdapter itemAdapter = new FeedBackListItemAdapter(context, item.getReplylist());
            holder.rvList.setLayoutManager(new FullyLinearLayoutManager(context));
            // a recycled holder already carries its divider
            if (holder.divider == null) {
                holder.divider = new DividerItemDecoration(context, 0, 1, Color.parseColor("#EFEFEF"));
                holder.rvList.addItemDecoration(holder.divider);
            }
            holder.rvList.setAdapter(itemAdapter);
            // position is captured when the row is bound and added as the entry index to the reply
            // index that the inner adapter reports.
            itemAdapter.setCommentClickLister(new FeedBackListItemAdapter.CommentClickLister() {
                @Override
                public void onComment(int commenttype, int itemPosition) {
                    if (feedBackClickLister != null) {
                        feedBackClickLister.onComment(commenttype, itemPosition, position);
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return feedBackEntities.size();
    }

    static class FeedBackHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.txt_replay)
        LinearLayout txtReplay;
        /**
         * Null until this holder first shows replies; keeping it means the decoration is added to
         * rvList only once per holder.
         */
        DividerItemDecoration divider;

        FeedBackHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Rows read this field when a score is chosen, so a listener set after binding still receives
     * it; with no listener set, scores are ignored.
     */
    public void setCommentClickLister(FeedBackClickLister clickLister) {
        this.feedBackClickLister = clickLister;
    }


    /**
     * position is the reply's index within the entry's reply list, and parentPosition is the
     * entry's index in the outer list.
     */
    public interface FeedBackClickLister {
        void onComment(int commenttype, int position, int parentPosition);
    }
}
