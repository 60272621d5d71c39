/*
 * Lists a resume's work experiences as one row per entry, showing the job title and its date
 * range. Rows use the same item layout as the training list. Tapping a row opens
 * workExperienceActivity with that entry and the resume id. The list is held by reference, so
 * changes to it appear only after the adapter is notified.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.resumeWorkEntity;
import com.zendatia.hxsdhx.ui.personalresume_workExperience.workExperienceActivity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.util.List;

public class workexperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<resumeWorkEntity> entities;
    private Context mContext;
    /**
     * Id of the resume the entries belong to; it is sent along with each tapped entry.
     */
    private int resumeid = 0;

    public workexperienceAdapter(Context mContext, List<resumeWorkEntity> entities, int resumeid) {
        this.entities = entities;
        this.mContext = mContext;
        this.resumeid = resumeid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new itemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.activity_resume_rv_item
                        , parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates itemViewHolder.
        bindItemViewHolder((itemViewHolder) holder, position);
    }

    private void bindItemViewHolder(itemViewHolder holder, int position) {
        final resumeWorkEntity model = entities.get(position);
        holder.txtTitle.setText(model.getTitle());//职业
        // Dates are stored in seconds and multiplied by 1000 to get milliseconds; for example,
        // 1500000000 becomes 1500000000000 before formatting.
        String start = DateTimeUtil.getDateToString(model.getStartdate() * 1000L, "yyyy-MM-dd");
        // An end date of 0 marks a current job, which keeps this open-ended label. Any other value
        // is formatted like the start date.
        String end = "至今";
        if (model.getEnddate() != 0)
            end = DateTimeUtil.getDateToString(model.getEnddate() * 1000L, "yyyy-MM-dd");
        holder.txtValue.setText(start + " - " + end);


        // The lambda captures this row's model, and each bind sets a new listener, so a recycled
        // holder always opens its current entry.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, workExperienceActivity.class);
            intent.putExtra("resumeid", resumeid);
            // Passing the entity as an extra requires resumeWorkEntity to be Serializable or
            // Parcelable.
            intent.putExtra("resumeWorkEntity", model);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        if (entities == null) return 0;
        return entities.size();
    }

    public static class itemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_value)
        TextView txtValue;

        public itemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
