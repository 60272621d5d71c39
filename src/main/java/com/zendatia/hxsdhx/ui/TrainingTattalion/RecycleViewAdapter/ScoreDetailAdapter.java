/*
 * A RecyclerView adapter that lists score records, each showing a title, a formatted date and a
 * signed amount coloured by its sign. Records live in one in-memory list that callers fill through
 * addItems and Clear, and callers must then notify the adapter. Every row uses a single view type.
 * Each holder saves the amount view's original colours when it is built, so rows with a zero
 * amount can restore them after a holder is reused.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.RecycleViewAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.R2;
import com.zendatia.hxsdhx.data.entity.ScoreDetailModel;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The list starts empty, so getItemCount is 0 until addItems is called.
     */
    private List<ScoreDetailModel> detailModels = new ArrayList<>();


    public ScoreDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Adding does not refresh the view, so callers must notify
     * the adapter. Passing null throws.
     */
    public void addItems(List<ScoreDetailModel> items) {
        detailModels.addAll(items);
    }

    /**
     * Like addItems, this does not refresh the view.
     */
    public void Clear(){
        this.detailModels.clear();
    }

    /**
     * Returns the live list.
     */
    public List<ScoreDetailModel> getResults() {
        return detailModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives correct layout params and leaves
        // attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_score_detail_list_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new ScoreDetailModelHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ScoreDetailModelHolder.
        bindScoreDetailModelHolder((ScoreDetailModelHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return detailModels.size();
    }

    private void bindScoreDetailModelHolder(final ScoreDetailModelHolder holder, int position) {
        final ScoreDetailModel detailModel = detailModels.get(position);

        holder.txtTitle.setText(detailModel.getTitle());
        holder.txtDate.setText(DateTimeUtil.dateToString(detailModel.getDate(), ""));

        // Positive amounts get a "+" and the first colour. Negative amounts already carry their
        // minus sign and get the second colour. Zero gets the layout's own colour back.
        if (detailModel.getIntegral() > 0) {
            // For example, an integral of 15 is shown as "+15", while -8 falls to the next branch
            // and shows as "-8" through string concatenation.
            holder.txtScoreContent.setText("+" + detailModel.getIntegral());
            holder.txtScoreContent.setTextColor(Color.parseColor("#FFFF7878"));
        }
        else if (detailModel.getIntegral() < 0) {
            holder.txtScoreContent.setText(detailModel.getIntegral() + "");
            holder.txtScoreContent.setTextColor(Color.parseColor("#FF7ED321"));
        }
        else {
            holder.txtScoreContent.setText("0");
            // A reused holder may still carry a colour from an earlier row, so the saved default
            // must be set back explicitly.
            holder.txtScoreContent.setTextColor(holder.defaultScoreColors);
        }
    }


    public static class ScoreDetailModelHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private so that the generated binding class can assign them
         * directly.
         */
        @BindView(R2.id.txt_title)
        TextView txtTitle;
        @BindView(R2.id.txt_score_content)
        TextView txtScoreContent;
        @BindView(R2.id.txt_date)
        TextView txtDate;

        private ColorStateList defaultScoreColors;



        public ScoreDetailModelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The colours are read right after binding, before any row has recoloured the view, so
            // they are the layout's own.
            defaultScoreColors = txtScoreContent.getTextColors();

    
        }
    }
}
