/*
 * Shows a task's chapters, each with its own inner list of videos. Callers fill the chapter list
 * with AddItems. Each bind sets the chapter title and gives the row's nested RecyclerView a fresh
 * layout manager and a video adapter built from that chapter's video list.
 */
package com.zendatia.hxsdzyb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.entity.zybMissionTaskDetailCourse;

import java.util.ArrayList;
import java.util.List;

public class zybMyCourseTaskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<zybMissionTaskDetailCourse> results;

    /**
     * Returns null until AddItems first runs.
     */
    public List<zybMissionTaskDetailCourse> getResults() {
        return results;
    }

    private Context mContext;

    public zybMyCourseTaskDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends chapters after existing ones, creating the list on the first call.
     */
    public void AddItems(List<zybMissionTaskDetailCourse> resultList) {
        if (null == results) {
            results = new ArrayList<>();
        }
        results.addAll(resultList);
    }

    public void Clear() {
        if (null != results) {
            results.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new zybCourseDetailTaskItemHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_zyb_my_course_task_detail_chapter_item,
                                parent,
                                false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof zybCourseDetailTaskItemHolder) {
            bind((zybCourseDetailTaskItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (null == results) {
            return 0;
        }
        return results.size();
    }

    private void bind(final zybCourseDetailTaskItemHolder holder, int position) {
        // The position is valid because getItemCount reports this list's size.
        final zybMissionTaskDetailCourse wccModel = results.get(position);
        holder.txtChapterTitle.setText(wccModel.getTitle());
        // A new layout manager and a new video adapter are made on every bind, so a recycled row
        // drops the previous chapter's videos and shows only the current ones.
        holder.ryvCourseVideo.setLayoutManager(new LinearLayoutManager(mContext));
        holder.ryvCourseVideo.setAdapter(new zybMyCourseTaskDetailVideoAdapter(mContext, wccModel.getVideo_list()));
        // Turns off nested scrolling on the inner video list, so it does not take part in the
        // parent's nested scroll handling.
        holder.ryvCourseVideo.setNestedScrollingEnabled(false);
    }

    /**
     * Holds one chapter row's title and inner video list; ButterKnife binds both in the
     * constructor.
     */
    public class zybCourseDetailTaskItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_chapter_title)
        public TextView txtChapterTitle;

        @BindView(R.id.rcv_video)
        public RecyclerView ryvCourseVideo;

        public zybCourseDetailTaskItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
