/*
 * Shows a resume's education entries as rows of a shared item layout in a RecyclerView. The holder
 * records the inflated layout's original line top margin and line wrapper height.
 * bindItemViewHolder fills the texts and resets these two sizes by position: the first row's line
 * gets a 20dp top margin and the last row's wrapper becomes 20dp tall, while other rows get the
 * recorded values back. The restore matters because RecyclerView reuses holders, and a holder that
 * once showed the first or last row would otherwise keep that size.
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
import com.zendatia.hxsdhx.data.entity.resumeEducationEntity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.DensityUtil;

import java.util.List;

public class educationbackgroundPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int resumeid = 0;
    private List<resumeEducationEntity> entities;
    private Context mContext;

    /**
     * The list is kept as given and read on every bind, so later changes to it show up after a
     * notify call; null means no rows.
     */
    public educationbackgroundPreviewAdapter(Context context, List<resumeEducationEntity> entitys, int resumeid) {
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
        // The cast holds because onCreateViewHolder only ever creates itemViewHolder.
        bindItemViewHolder((itemViewHolder) holder, position);
    }

    private void bindItemViewHolder(itemViewHolder holder, int position) {
        resumeEducationEntity entity = entities.get(position);
        if (position == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.llLine.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(mContext, 20);
            holder.llLine.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.llLine.getLayoutParams();
            layoutParams.topMargin = holder.llLineTopMargin;
            holder.llLine.setLayoutParams(layoutParams);
        }
        // With one entry, position 0 is also the last, so both the 20dp top margin and the 20dp
        // wrapper height apply to that row.
        if (position == entities.size() - 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llLineWarp.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(mContext, 20);
            holder.llLineWarp.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llLineWarp.getLayoutParams();
            layoutParams.height = holder.llLineWarpHeight;
            holder.llLineWarp.setLayoutParams(layoutParams);
        }
        holder.txtSummary.setText(entity.getSpecialty());
        holder.txtDesc.setText(entity.getContent());
        holder.txtTitle.setText(entity.getSchooltitle());
        // Dates are stored in seconds and converted to milliseconds; 1000L makes the product a
        // long, so 1500000000 becomes 1500000000000 ms before formatting as yyyy-MM-dd.
        String starttime = DateTimeUtil.getDateToString(entity.getStartdate() * 1000L, "yyyy-MM-dd");
        // An end date of 0 shows a fixed label instead of being formatted as the epoch day.
        String endtime = entity.getEnddate() == 0 ? "至今" : DateTimeUtil.getDateToString(entity.getEnddate() * 1000L, "yyyy-MM-dd");
        holder.txtValue.setText(starttime + " - " + endtime);
    }

    @Override
    public int getItemCount() {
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
         * Captured once from the freshly inflated layout, before any bind changes the params, so
         * they stay the layout's own values.
         */
        final int llLineTopMargin;
        final int llLineWarpHeight;

        public itemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read through MarginLayoutParams, which covers the RelativeLayout params cast in the
            // bind method.
            llLineTopMargin = ((ViewGroup.MarginLayoutParams) llLine.getLayoutParams()).topMargin;
            llLineWarpHeight = llLineWarp.getLayoutParams().height;
        }
    }
}
