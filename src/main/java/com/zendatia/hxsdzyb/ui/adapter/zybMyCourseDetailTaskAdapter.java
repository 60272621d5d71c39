/*
 * Lists the tasks of a course. Callers fill the results list through AddItems, and each bind shows
 * a task's name and target in the title. The task's status sets the title colour, the radio button
 * state and whether the row is clickable. Tapping an open task starts the task detail screen with
 * that task attached as a parcelable under the key "zybMissionTask".
 */
package com.zendatia.hxsdzyb.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.entity.zybMissionTask;
import com.zendatia.hxsdzyb.ui.zybMyCourseTaskDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class zybMyCourseDetailTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<zybMissionTask> results;

    /**
     * Returns null until AddItems first runs, since the list is created lazily there.
     */
    public List<zybMissionTask> getResults() {
        return results;
    }

    private Context mContext;

    public zybMyCourseDetailTaskAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends to any existing tasks, creating the list on the first call.
     */
    public void AddItems(List<zybMissionTask> resultList) {
        if (null == results) {
            results = new ArrayList<>();
        }
        results.addAll(resultList);
    }

    /**
     * Does nothing before the first AddItems; afterwards it empties the list in place.
     */
    public void Clear() {
        if (null != results) {
            results.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is inflated from the same layout without attaching it; RecyclerView adds it to
        // parent.
        RecyclerView.ViewHolder holder = new zybCourseTaskItemHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_zyb_my_course_detail_mission_item,
                                parent,
                                false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof zybCourseTaskItemHolder) {
            bind((zybCourseTaskItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (null == results) {
            return 0;
        }
        return results.size();
    }

    private void bind(final zybCourseTaskItemHolder holder, int position) {
        // The position is in range because getItemCount returns this list's size.
        final zybMissionTask wccModel = results.get(position);
        // Name and target are joined by one space, so a name "Read" with target "Ch.1" shows "Read
        // Ch.1".
        holder.txtTitle.setText(wccModel.getName() + " " + wccModel.getTarget());
        // Status 1 greys the title, checks the radio and clears a recycled row's click listener.
        if (wccModel.getTask_status() == 1) {
            holder.txtTitle.setTextColor(Color.parseColor("#999999"));
            holder.rStatus.setChecked(true);
            holder.itemView.setOnClickListener(null);
        } else {
            // Every status other than 1 lands here. Setting the colour and radio in both branches
            // keeps a recycled row from showing the previous task's look.
            holder.txtTitle.setTextColor(Color.parseColor("#333333"));
            holder.rStatus.setChecked(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("zybMissionTask", wccModel);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, zybMyCourseTaskDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the two views of one task row; ButterKnife fills them in the constructor.
     */
    public class zybCourseTaskItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.radio_status)
        RadioButton rStatus;

        public zybCourseTaskItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
