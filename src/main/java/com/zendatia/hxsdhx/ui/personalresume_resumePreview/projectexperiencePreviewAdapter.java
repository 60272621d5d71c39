/*
 * Lists a resume's project entries in a RecyclerView using the same row layout as the education
 * list. Each holder keeps the line top margin and wrapper height it was inflated with.
 * bindItemViewHolder sets a 20dp top margin on the first row's line and a 20dp wrapper height on
 * the last row, and puts the stored defaults back on all other rows. A recycled holder therefore
 * never carries a first- or last-row size into a middle position. Rows show the project name, the
 * position, the content and a start-to-end date range.
 */
package com.zendatia.hxsdhx.ui.personalresume_resumePreview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.resumeProjectEntity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.DensityUtil;

import java.util.List;

public class projectexperiencePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int resumeid = 0;
    private List<resumeProjectEntity> entities;
    private Context mContext;

    /**
     * The entity list is held by reference; a null list yields zero rows through getItemCount.
     */
    public projectexperiencePreviewAdapter(Context context, List<resumeProjectEntity> entitys, int resumeid) {
        this.entities = entitys;
        this.mContext = context;
        this.resumeid = resumeid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new itemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_resume_preview_item_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only itemViewHolder instances are created, so this cast cannot fail for holders from
        // this adapter.
        bindItemViewHolder((itemViewHolder) holder, position);
    }

    private void bindItemViewHolder(itemViewHolder holder, int position) {
        resumeProjectEntity entity = entities.get(position);
        if (position == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.llLine.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(mContext, 20);
            holder.llLine.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.llLine.getLayoutParams();
            layoutParams.topMargin = holder.defaultLineTopMargin;
            holder.llLine.setLayoutParams(layoutParams);
        }
        // A single-entry list hits both the first-row and the last-row branches for position 0.
        if (position == entities.size() - 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llLineWarp.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(mContext, 20);
            holder.llLineWarp.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llLineWarp.getLayoutParams();
            layoutParams.height = holder.defaultLineWarpHeight;
            holder.llLineWarp.setLayoutParams(layoutParams);
        }
        holder.txtSummary.setText(entity.getPosition());
        holder.txtDesc.setText(entity.getContent());
        holder.txtTitle.setText(entity.getProjectname());
        // Start and end dates are multiplied by 1000L to turn seconds into long milliseconds, for
        // example 1600000000 becomes 1600000000000, then formatted as yyyy-MM-dd.
        String starttime = DateTimeUtil.getDateToString(entity.getStartdate() * 1000L, "yyyy-MM-dd");
        // An end date of 0 is not formatted; a fixed label is shown in its place.
        String endtime = entity.getEnddate() == 0 ? "至今" : DateTimeUtil.getDateToString(entity.getEnddate() * 1000L, "yyyy-MM-dd");
        holder.txtValue.setText(starttime + " - " + endtime);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind call ever reads it.
        return entities == null ? 0 : entities.size();
    }

    public static class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_line)
        LinearLayout llLine;
        @BindView(R.id.txt_summary)
        TextView txtSummary;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_value)
        TextView txtValue;
        @BindView(R.id.txt_desc)
        TextView txtDesc;
        @BindView(R.id.ll_line_warp)
        RelativeLayout llLineWarp;
        /**
         * Read from the layout at construction, before bindItemViewHolder changes anything, and
         * used to undo first- and last-row adjustments.
         */
        private final int defaultLineTopMargin;
        private final int defaultLineWarpHeight;

        public itemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Assumes llLine sits in a RelativeLayout; the bind method relies on the same params
            // type.
            defaultLineTopMargin = ((RelativeLayout.LayoutParams) llLine.getLayoutParams()).topMargin;
            defaultLineWarpHeight = llLineWarp.getLayoutParams().height;
        }
    }


}
