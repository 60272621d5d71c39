/*
 * Lists a resume's project entries in a RecyclerView, one row per project, showing its name and
 * date range. Tapping a row opens the project editor with the resume id from the constructor and
 * that row's entry. The caller's list is kept as given, so edits to it appear only after the
 * adapter is notified.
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
import com.zendatia.hxsdhx.data.entity.resumeProjectEntity;
import com.zendatia.hxsdhx.ui.personalresume_projectExperience.projectExperienceActivity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.util.List;

/**
 * 项目经历
 */
public class projectexperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<resumeProjectEntity> entities;

    private int resumeid = 0;

    public projectexperienceAdapter(Context context, List<resumeProjectEntity> entities, int resumeid) {
        this.entities = entities;
        this.mContext = context;

        this.resumeid = resumeid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_resume_rv_item, parent, false);
        return new itemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so the holder is always the itemViewHolder built in
        // onCreateViewHolder.
        bindItemViewHolder((itemViewHolder) holder, position);
    }

    private void bindItemViewHolder(itemViewHolder viewHolder, int position) {
        final resumeProjectEntity entity = entities.get(position);

        viewHolder.txtTitle.setText(entity.getProjectname());

        // Seconds are turned into milliseconds; the 1000L literal keeps the product long, so
        // 1,600,000,000 s becomes 1,600,000,000,000 ms with no int overflow.
        String startTiem = DateTimeUtil.getDateToString(entity.getStartdate() * 1000L, "yyyy-MM-dd");

        String endtiem = "";
        // Zero means the project has no end yet, so an open-ended label replaces the end date.
        if (entity.getEnddate() == 0L) {
            endtiem = "至今";
        } else {
            endtiem = DateTimeUtil.getDateToString(entity.getEnddate() * 1000L, "yyyy-MM-dd");
        }

        viewHolder.txtValue.setText(startTiem + " - " + endtiem);

        // Re-registered on every bind, so a recycled row opens the entry now bound to it.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, projectExperienceActivity.class);
            intent.putExtra("resumeid", resumeid);
            intent.putExtra("resumeProjectEntity", entity);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and produces no rows.
        return entities == null ? 0 : entities.size();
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
