/*
 * Shows the replies under one comment, one text line per reply, giving the author, the person
 * replied to and the content. A null reply list is swapped for an empty one, so the list shows no
 * rows. Taps on a reply's text go to a single OnRecyclerViewItemClickListener with that reply's
 * position. CommentAdapter uses this to forward reply clicks.
 */
package com.zendatia.product.view.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.product.R;
import com.zendatia.product.data.entity.ReplyEntity;
import com.zendatia.product.view.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回复列表
 */

public class CommentReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ReplyEntity> replyEntities;

    private Context context;

    public CommentReplyAdapter(Context context, List<ReplyEntity> replyEntities) {
        this.context = context;
        // Swapping null for an empty list lets getItemCount and binding work for comments that
        // have no replies.
        if (replyEntities == null)
            this.replyEntities = new ArrayList<>();
        else
            this.replyEntities = replyEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.proview_comment_reply_item, parent, false);
        ReplyItemHolder itemHolder = new ReplyItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This unchecked cast holds because onCreateViewHolder only creates ReplyItemHolder.
        bindReplyItemHolder((ReplyItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return replyEntities.size();
    }

    private void bindReplyItemHolder(ReplyItemHolder itemHolder, final int position) {
        // The whole reply text is the click target. It reports the position captured at this bind.
        itemHolder.txtReplyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
        // When the reply target is null or empty, "--" is shown in its place, so each line reads
        // as author, @target, then content.
        if (TextUtils.isEmpty(replyEntities.get(position).getReply_user_nickname()))
            setReplyText(itemHolder.txtReplyName, replyEntities.get(position).getUser_nickname(), "--", replyEntities.get(position).getContent(), false);
        else
            setReplyText(itemHolder.txtReplyName, replyEntities.get(position).getUser_nickname(), replyEntities.get(position).getReply_user_nickname(), replyEntities.get(position).getContent(), false);
    }

    private void setReplyText(TextView txtReplyName, String nickname, String reply_user_nickname, String reply_content, boolean noReply) {
        if (noReply) {
            txtReplyName.setText(Html.fromHtml("<font color='#4A90E2'>" + nickname + "：" + "</font>" + "<br>" + reply_content));
        } else {
            txtReplyName.setText(Html.fromHtml("<font color='#4A90E2'>" + nickname + "：@" + reply_user_nickname + "</font>" + "<br>" + reply_content));
        }
    }

    public class ReplyItemHolder extends RecyclerView.ViewHolder {

        public TextView txtReplyName;

        public ReplyItemHolder(View itemView) {
            super(itemView);
            txtReplyName = (TextView) itemView.findViewById(R.id.txt_reply_name);
        }
    }

    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
