/*
 * Shows a list of course chapters, each row holding a title and its own vertical list of videos.
 * The adapter owns a chapter list that may start out null. AddItems creates the list on first use
 * and appends to it, Clear empties it in place, and the item count reads zero while the list is
 * null. Binding a row builds a fresh video popup adapter over that chapter's video list, so each
 * chapter row shows its own selectable videos.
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

import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.entity.zybMissionTaskDetailCourse;

import java.util.ArrayList;
import java.util.List;

public class zybMyCourseTaskDetailPopwindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<zybMissionTaskDetailCourse> results;

    /**
     * Returns the live list itself, so changes a caller makes to it show up in the adapter only
     * after a notify call.
     */
    public List<zybMissionTaskDetailCourse> getResults() {
        return results;
    }

    public zybMyCourseTaskDetailPopwindowAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public zybMyCourseTaskDetailPopwindowAdapter(Context mContext, List<zybMissionTaskDetailCourse> results) {
        this.mContext = mContext;
        this.results = results;
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method
     * afterwards for the new rows to appear.
     */
    public void AddItems(List<zybMissionTaskDetailCourse> list) {
        if (results == null) {
            results = new ArrayList<>();
        }
        results.addAll(list);
    }

    /**
     * Empties the existing list in place rather than dropping it, so a list handed to the
     * constructor is emptied too. Like AddItems, it sends no change notification.
     */
    public void Clear() {
        if (results != null) {
            results.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new zybCourseDetailTaskDownloadItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_wx_course_player_popwindow_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof zybCourseDetailTaskDownloadItemHolder) {
            bind((zybCourseDetailTaskDownloadItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (results == null) {
            return 0;
        }
        return results.size();
    }

    private void bind(zybCourseDetailTaskDownloadItemHolder holder, int position) {
        final zybMissionTaskDetailCourse course = results.get(position);
        holder.txtChapterTitle.setText(course.getTitle());
        LogUtils.i("===============", "=============wccModel.getVideo_list()===" + course.getVideo_list());
        // Each bind sets a new layout manager and a new inner adapter, because a recycled holder
        // may still show another chapter's videos. Nested scrolling is turned off so the inner
        // list moves with the outer one instead of scrolling by itself.
        holder.ryvCourseVideo.setLayoutManager(new LinearLayoutManager(mContext));
        holder.ryvCourseVideo.setAdapter(new zybMyCourseTaskDetailVideoPopwindowAdapter(mContext, course.getVideo_list()));
        holder.ryvCourseVideo.setNestedScrollingEnabled(false);
    }

    public class zybCourseDetailTaskDownloadItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_chapter_title)
        public TextView txtChapterTitle;

        @BindView(R.id.rcv_video)
        public RecyclerView ryvCourseVideo;

        public zybCourseDetailTaskDownloadItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
