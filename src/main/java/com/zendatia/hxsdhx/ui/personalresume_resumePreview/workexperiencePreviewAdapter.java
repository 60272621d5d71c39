/*
 * Shows a resume's work entries in a RecyclerView, one item per entry with company title,
 * position, content and a start-to-end date line. Binding reads the entry at the position and
 * styles the item's spacers. Only the first item gets a 20dp top margin on llLine, and only the
 * last gets a 20dp llLineWarp height. Other positions get back the defaults saved in the holder,
 * so reused holders do not carry first- or last-item spacing to other rows.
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
import com.zendatia.hxsdhx.data.entity.resumeWorkEntity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.DensityUtil;

import java.util.List;

public class workexperiencePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int resumeid = 0;
    /**
     * Kept as passed in and may be null; getItemCount then returns 0, so no bind happens.
     */
    private List<resumeWorkEntity> entities;
    private Context mContext;

    public workexperiencePreviewAdapter(Context context, List<resumeWorkEntity> data, int id) {
        this.entities = data;
        this.mContext = context;
        this.resumeid = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item shares this layout, so viewType is ignored and the holder binds its views
        // right after inflating.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_resume_preview_item_item, parent, false);
        return new itemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((itemViewHolder) holder, position);
    }

    private void bindItemViewHolder(itemViewHolder holder, int position) {
        final resumeWorkEntity entity = entities.get(position);
        if (position == 0) {
            // Both branches cast to RelativeLayout.LayoutParams, which requires llLine's parent to
            // be a RelativeLayout.
            RelativeLayout.LayoutParams llLineParams = (RelativeLayout.LayoutParams) holder.llLine.getLayoutParams();
            llLineParams.topMargin = DensityUtil.dp2px(mContext, 20);
            holder.llLine.setLayoutParams(llLineParams);
        } else {
            RelativeLayout.LayoutParams llLineParams = (RelativeLayout.LayoutParams) holder.llLine.getLayoutParams();
            // Puts back the margin read at inflation, undoing the 20dp set when this holder last
            // showed position 0.
            llLineParams.topMargin = holder.lineTopMargin;
            holder.llLine.setLayoutParams(llLineParams);
        }
        // A list of one entry hits both the first and the last case, getting the top margin and
        // the taller wrapper together.
        if (position == entities.size() - 1) {
            LinearLayout.LayoutParams llLineWarpParams = (LinearLayout.LayoutParams) holder.llLineWarp.getLayoutParams();
            llLineWarpParams.height = DensityUtil.dp2px(mContext, 20);
            holder.llLineWarp.setLayoutParams(llLineWarpParams);
        } else {
            // The cast requires llLineWarp's parent to be a LinearLayout; the saved height is
            // restored for every non-last row.
            LinearLayout.LayoutParams llLineWarpParams = (LinearLayout.LayoutParams) holder.llLineWarp.getLayoutParams();
            llLineWarpParams.height = holder.lineWarpHeight;
            holder.llLineWarp.setLayoutParams(llLineWarpParams);
        }
        holder.txtSummary.setText(entity.getPosition());
        holder.txtDesc.setText(entity.getContent());
        holder.txtTitle.setText(entity.getTitle());
        // Entry dates hold seconds; times 1000 gives the milliseconds the formatter takes, e.g.
        // 1500000000 becomes 1500000000000.
        String startDate = DateTimeUtil.getDateToString(entity.getStartdate()*1000, "yyyy-MM-dd");
        String endDate = "";
        // A zero end date means the job has no end and is shown as 至今 rather than a formatted
        // date.
        if (entity.getEnddate() == 0){
            endDate = "至今";
        }else {
            endDate = DateTimeUtil.getDateToString(entity.getEnddate()*1000, "yyyy-MM-dd");
        }
        holder.txtValue.setText(startDate+" - "+endDate);
    }

    @Override
    public int getItemCount() {
        return null == entities ? 0 : entities.size();
    }

    public static class itemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_value)
        TextView txtValue;
        @BindView(R.id.ll_line_warp)
        RelativeLayout llLineWarp;
        @BindView(R.id.ll_line)
        LinearLayout llLine;
        @BindView(R.id.txt_summary)
        TextView txtSummary;
        @BindView(R.id.txt_desc)
        TextView txtDesc;
        /**
         * Captured in the constructor from the inflated layout, before any bind has changed the
         * params.
         */
        final int lineTopMargin;
        final int lineWarpHeight;

        public itemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            lineTopMargin = ((ViewGroup.MarginLayoutParams) llLine.getLayoutParams()).topMargin;
            lineWarpHeight = llLineWarp.getLayoutParams().height;
        }
    }
}
