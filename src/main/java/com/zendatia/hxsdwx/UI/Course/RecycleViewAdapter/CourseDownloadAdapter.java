/*
 * Lets the user pick course videos for download from a list grouped into chapters. rebuildGroups
 * turns a flat list of CourseDetailVedioModel entries into TreeItemGroup chapters, and each
 * chapter becomes one row. Expanded chapters use TYPE_1 and hold a nested list driven by
 * CourseDownloadChapterAdapter. Collapsed chapters use TYPE_2 and show only a title and a button.
 * Tapping the button moves a row between the two types by changing the group's expand flag and
 * refreshing the whole list.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Widget.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频下载多选下载适配器
 */
public class CourseDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_1 marks an expanded chapter and TYPE_2 a collapsed one; getItemViewType picks between
     * them from the group's expand flag.
     */
    public static final int TYPE_1 = 0xff01;
    public static final int TYPE_2 = 0xff02;
    private List<CourseDetailVedioModel> videoList;
    private List<TreeItemGroup<CourseDetailVedioModel>> cdvTreeGroup;
    private Context mContext;

    /**
     * With this constructor both lists stay null, and the adapter shows nothing until AddItems is
     * called.
     */
    public CourseDownloadAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list must be non-null, because rebuildGroups reads it at once. It is kept by reference,
     * not copied.
     */
    public CourseDownloadAdapter(Context context, List<CourseDetailVedioModel> list) {
        mContext = context;
        videoList = list;
        rebuildGroups();
    }

    /**
     * New entries are appended to the existing ones and every chapter is rebuilt as a new object,
     * so a chapter the user collapsed is expanded again if it has children.
     */
    public void AddItems(List<CourseDetailVedioModel> list) {
        if (this.videoList == null) {
            this.videoList = new ArrayList<>();
        }
        this.videoList.addAll(list);
        rebuildGroups();
        notifyDataSetChanged();
    }

    /**
     * Groups the flat list into chapters. A record_type 2 entry starts a new chapter, and the
     * entries after it become its children. An empty list gives no chapters.
     */
    private void rebuildGroups() {
        cdvTreeGroup = new ArrayList<>();
        TreeItemGroup<CourseDetailVedioModel> group = null;
        // When the first entry is not a chapter, a header marked with setForge(true) and titled
        // after that entry is made, so leading videos still get a group. Record types [1, 1, 2, 1]
        // give a forged chapter holding entries 0 and 1 and a real chapter holding entry 3, both
        // expanded.
        if (!videoList.isEmpty() && videoList.get(0).getRecord_type() != 2) {
            group = new TreeItemGroup<>();
            CourseDetailVedioModel model = new CourseDetailVedioModel();
            model.setRecord_type(2);
            model.setVideo_title(videoList.get(0).getVideo_title());
            group.setData(model);
            group.setForge(true);
            cdvTreeGroup.add(group);
        }

        for (CourseDetailVedioModel cdvModel : videoList) {
            if (cdvModel.getRecord_type() == 2) {
                group = new TreeItemGroup<>();
                group.setData(cdvModel);
                cdvTreeGroup.add(group);
            } else if (group != null) {
                // group is null only before the first chapter is seen, and the forged header above
                // rules that case out for a non-empty list.
                group.AddChildData(cdvModel);
                group.setExpand(true);
            }
        }
    }

    /**
     * videoList may be the list passed to the constructor, so this also empties that caller's
     * list.
     */
    public void Clear() {
        if (this.videoList != null) {
            this.videoList.clear();
        }
        if (this.cdvTreeGroup != null) {
            this.cdvTreeGroup.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_course_video_play_list_item_download_chapter_tree_child, parent, false);
                return new CourseVideoDownloadChapterHolder(view);
            }
            case TYPE_2: {
                return new CourseVideoDownloadItemChapterHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_course_video_play_list_item_download_chapter, parent, false));
            }

        }
        // getItemViewType only returns TYPE_1 or TYPE_2, so this line is not reached.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseVideoDownloadItemChapterHolder) {
            bindCourseVideoDownloadItemChapterHolder((CourseVideoDownloadItemChapterHolder) holder, position);
        } else if (holder instanceof CourseVideoDownloadChapterHolder) {
            bindCourseVideoDownloadChapterHolder((CourseVideoDownloadChapterHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (cdvTreeGroup == null)
            return 0;
        return cdvTreeGroup.size();
    }

    @Override
    public int getItemViewType(int position) {
        TreeItemGroup<CourseDetailVedioModel> item = cdvTreeGroup.get(position);
        if (item.isExpand()) {
            return TYPE_1;
        }
        return TYPE_2;
    }

    /**
     * Clicking collapses every chapter and then expands this one, so after the click exactly one
     * chapter shows its videos.
     */
    private void bindCourseVideoDownloadItemChapterHolder(CourseVideoDownloadItemChapterHolder holder, int position) {
        TreeItemGroup<CourseDetailVedioModel> treeItemGroup = cdvTreeGroup.get(position);
        holder.txtChapter.setText(treeItemGroup.getData().getVideo_title());

        holder.btnVideoChapter.setOnClickListener(view -> {
            for (TreeItemGroup<CourseDetailVedioModel> group : cdvTreeGroup) {
                group.setExpand(false);
            }
            treeItemGroup.setExpand(true);
            this.notifyDataSetChanged();
        });
    }

    /**
     * A new layout manager and child adapter are set on each bind, so the nested list always
     * reflects the group's current children. Nested scrolling is turned off so the inner list
     * moves with the outer one.
     */
    private void bindCourseVideoDownloadChapterHolder(CourseVideoDownloadChapterHolder holder, int position) {
        TreeItemGroup<CourseDetailVedioModel> treeItemGroup = cdvTreeGroup.get(position);

        holder.txtChapter.setText(treeItemGroup.getData().getVideo_title());
        holder.rcVideoListView.setLayoutManager(new LinearLayoutManager(mContext));
        CourseDownloadChapterAdapter videoListAdapter = new CourseDownloadChapterAdapter(mContext, treeItemGroup);
        holder.rcVideoListView.setAdapter(videoListAdapter);
        holder.rcVideoListView.setNestedScrollingEnabled(false);

        // Only this chapter collapses; the others keep their expand state.
        holder.btnVideoChapter.setOnClickListener(view -> {
            treeItemGroup.setExpand(false);
            this.notifyDataSetChanged();
        });
    }


    public static class CourseVideoDownloadItemChapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_vedio_item_chapter)
        TextView txtChapter;
        @BindView(R.id.btn_video_chapter)
        Button btnVideoChapter;

        public CourseVideoDownloadItemChapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class CourseVideoDownloadChapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_vedio_item_chapter)
        TextView txtChapter;
        @BindView(R.id.recycle_course_video_list)
        RecyclerView rcVideoListView;
        @BindView(R.id.btn_video_chapter)
        Button btnVideoChapter;

        public CourseVideoDownloadChapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
