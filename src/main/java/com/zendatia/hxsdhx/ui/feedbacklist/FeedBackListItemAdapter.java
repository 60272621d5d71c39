/*
 * Lists the teacher replies of one feedback entry and lets the user score any reply that has no
 * score yet. A score of 0 marks a reply as unrated: its comment text becomes an enabled prompt
 * that opens a ReplayCommentDialog. The score chosen in the dialog is passed on with a position to
 * the CommentClickLister. A nonzero score shows getScoreShow in grey with the text disabled. The
 * reply list is the entry's own list, so a score set on it elsewhere changes this row on the next
 * redraw.
 */
package com.zendatia.hxsdhx.ui.feedbacklist;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.FeedBackReplayEntity;
import com.zendatia.hxsdhx.view.ReplayCommentDialog;

import java.util.List;

public class FeedBackListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held without copying; it is the reply list of the entry the outer adapter bound.
     */
    private List<FeedBackReplayEntity> replayEntities;

    private CommentClickLister commentClickLister;

    public FeedBackListItemAdapter(Context context, List<FeedBackReplayEntity> replayEntities) {
        this.context = context;
        this.replayEntities = replayEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new FeedBackItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.activity_feedbacklist_item_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFeedBackItemtHolder((FeedBackItemViewHolder) holder, position);
    }


    public void bindFeedBackItemtHolder(FeedBackItemViewHolder holder, final int position) {
        final FeedBackReplayEntity itemEntity = replayEntities.get(position);
        holder.txtContent.setText(itemEntity.getTeacherreply());
        // Score 0 gives the orange, clickable prompt; any nonzero score gives the grey, disabled
        // score text.
        if (itemEntity.getScore()==0){
            holder.txtComment.setText("去评价");
            holder.txtComment.setClickable(true);
            holder.txtComment.setEnabled(true);
            holder.txtComment.setTextColor(Color.parseColor("#FFFF8700"));
            holder.txtComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("============","dianjil ------------aaa");
                    // The dialog gets the row's position and hands a position back in its
                    // callback; that returned value, which shadows the captured one, is what gets
                    // passed on.
                    ReplayCommentDialog commentDialog=new ReplayCommentDialog(context,position);
                    commentDialog.show();
                    commentDialog.setCallCommentClickLister(new ReplayCommentDialog.CallCommentClickLister() {
                        @Override
                        public void onComment(int commenttype, int position) {
                            Log.e("============","dianjil ------------");
                            if (commentClickLister!=null){
                                commentClickLister.onComment(commenttype,position);
                            }
                        }
                    });
                }
            });

        }else {
            // A recycled holder may still have a click listener from an earlier unrated bind;
            // disabling the view stops taps from reaching it.
            holder.txtComment.setTextColor(Color.parseColor("#FF999999"));
            holder.txtComment.setText(itemEntity.getScoreShow());
            holder.txtComment.setClickable(false);
            holder.txtComment.setEnabled(false);
        }
    }
    @Override
    public int getItemCount() {
        return replayEntities.size();
    }

    static class FeedBackItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_comment)
        TextView txtComment;
        FeedBackItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Read when a score is chosen, so a listener set after binding still receives it; with none
     * set, scores are dropped.
     */
    public void setCommentClickLister(CommentClickLister clickLister) {
        this.commentClickLister = clickLister;
    }

    /**
     * position is the index that the dialog hands back, and it is used as the reply's index within
     * the entry.
     */
    public interface CommentClickLister {
        void onComment(int commenttype, int position);
    }

}
