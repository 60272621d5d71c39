/*
 * Shows a course's videos as a list of chapter groups, each either collapsed to a header or
 * expanded to a header plus a nested list of its videos. The constructor turns the flat video list
 * into TreeItemGroup entries and marks the playing video's group as expanded; each group's expand
 * flag then picks its view type. Header buttons change those flags and call notifyDataSetChanged,
 * which rebuilds the holders. Expanded groups get a fresh CourseVedioPlayListChapterAdapter with
 * the group's children and this adapter.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Widget.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public class CourseVedioPlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CourseDetailVedioModel> videoList;
    private Context mContext;
    /**
     * Video marked as the current one, set by the constructor from course_video_id or by
     * setCurrentPayModel; it is compared by course_video_id when choosing which group to expand.
     */
    public CourseDetailVedioModel currentPayModel;
    private boolean isStudyAble;
    /**
     * One entry per adapter row; stays null with the one-argument constructor, so that adapter
     * shows no rows.
     */
    private List<TreeItemGroup<CourseDetailVedioModel>> cdvTreeGroup;

    public CourseVedioPlayListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setCurrentPayModel(CourseDetailVedioModel currentPayModel) {
        this.currentPayModel = currentPayModel;
    }

    public CourseVedioPlayListAdapter(Context mContext, List<CourseDetailVedioModel> videoList, int course_video_id, boolean isStudyAble) {
        this.mContext = mContext;
        this.videoList = videoList;
        this.isStudyAble = isStudyAble;
        // The loop does not stop at a match, so if several videos share course_video_id the last
        // one is kept; with no match, currentPayModel stays null.
        for (CourseDetailVedioModel cdvModel : videoList) {
            if (cdvModel.getCourse_video_id() == course_video_id) {
                this.currentPayModel = cdvModel;
            }
        }

        cdvTreeGroup = new ArrayList<>();
        TreeItemGroup<CourseDetailVedioModel> group = null;
        // videoList must be non-empty. Each record_type 2 item starts a group, and a first item of
        // another type also heads a group and is its first child. Types [1,1,2,1] give G0(data
        // item0, children item0,item1) and G1(data item2, child item3).
        if (this.videoList.get(0).getRecord_type() != 2) {
            group = new TreeItemGroup<>();
            group.setData(this.videoList.get(0));
            cdvTreeGroup.add(group);
        }
        boolean hasPlay = false;
        // Children go to the most recent group in list order, and a group is expanded when it
        // holds the current video, so a current video at item3 in the [1,1,2,1] example expands G1
        // only.
        for (CourseDetailVedioModel model : this.videoList) {
            if (model.getRecord_type() == 2) {
                group = new TreeItemGroup<>();
                group.setData(model);
                cdvTreeGroup.add(group);
            } else {
                if (group != null)
                    group.AddChildData(model);
                if (currentPayModel != null && model.getCourse_video_id() == currentPayModel.getCourse_video_id()) {
                    group.setExpand(true);
                    hasPlay = true;
                }
            }
        }
        // With no current video among the children, the first group is expanded, so the list does
        // not start fully collapsed.
        if (!hasPlay) {
            if (cdvTreeGroup.size() > 0)
                cdvTreeGroup.get(0).setExpand(true);
        }
    }

    /**
     * TYPE_1 is an expanded group using the tree-child layout with a nested list; TYPE_2 is a
     * collapsed group using the chapter layout.
     */
    public static final int TYPE_1 = 0xff01;
    public static final int TYPE_2 = 0xff02;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_1:
                viewHolder = new CourseVideoItemChapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_course_video_play_list_item_tree_child, parent, false));
                break;
            case TYPE_2:
                viewHolder = new CourseVideoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_course_video_play_list_item_chapter, parent, false));
                break;
            default:
                viewHolder = null;
                Log.d("error", "viewholder is null");
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CourseVideoItemHolder) {
            bindCourseVideoItemHolder((CourseVideoItemHolder) viewHolder, position);
        } else if (viewHolder instanceof CourseVideoItemChapterHolder) {
            bindCourseVideoItemChapterHolder((CourseVideoItemChapterHolder) viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // cdvTreeGroup is null when the adapter is built with the one-argument constructor, so the
        // count is 0 and no other method reads it.
        if (cdvTreeGroup == null) return 0;
        return cdvTreeGroup.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The view type follows the group's expand flag, so flipping the flag and calling
        // notifyDataSetChanged swaps a row between the two holder classes.
        if (cdvTreeGroup.get(position).isExpand()) {
            viewType = TYPE_1;
        } else {
            viewType = TYPE_2;
        }
        return viewType;
    }

    private void bindCourseVideoItemHolder(CourseVideoItemHolder holder, int position) {
        final TreeItemGroup<CourseDetailVedioModel> group = cdvTreeGroup.get(position);
        holder.txtVedioName.setText(group.getData().getVideo_title());
        // Collapses every group before expanding this one, so after this tap exactly one group is
        // open.
        holder.btnVideoChapter.setOnClickListener(v -> {
            for (TreeItemGroup<CourseDetailVedioModel> model : cdvTreeGroup) {
                model.setExpand(false);
            }
            group.setExpand(true);
            notifyDataSetChanged();
        });
        // The check box only mirrors the state: unchecked when collapsed, checked when expanded.
        holder.cbxChapter.setChecked(false);
    }

    private void bindCourseVideoItemChapterHolder(CourseVideoItemChapterHolder holder, int position) {
        final TreeItemGroup<CourseDetailVedioModel> group = cdvTreeGroup.get(position);
        holder.txtVedioName.setText(group.getData().getVideo_title());
        holder.rcVideoListView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new child adapter is built on each bind over group.getChild(), with this adapter
        // passed in as the parent.
        CourseVedioPlayListChapterAdapter adapter = new CourseVedioPlayListChapterAdapter(mContext, group.getChild(), isStudyAble, this);
        holder.rcVideoListView.setAdapter(adapter);
        // Turning off nested scrolling lets the inner list scroll together with the outer one
        // rather than on its own.
        holder.rcVideoListView.setNestedScrollingEnabled(false);
        holder.btnVideoChapter.setOnClickListener(v -> {
            // Collapses only this group, so after this tap every group can be collapsed.
            group.setExpand(false);
            notifyDataSetChanged();
        });
        holder.cbxChapter.setChecked(true);
    }

    public void setEditAble(boolean editAble) {

    }

    public static class CourseVideoItemChapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_vedio_item_chapter)
        TextView txtVedioName;
        @BindView(R.id.recycle_course_video_list)
        RecyclerView rcVideoListView;
        @BindView(R.id.btn_video_chapter)
        Button btnVideoChapter;
        @BindView(R.id.cbx_chapter)
        CheckBox cbxChapter;

        public CourseVideoItemChapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class CourseVideoItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_vedio_item_chapter)
        TextView txtVedioName;
        @BindView(R.id.btn_video_chapter)
        Button btnVideoChapter;
        @BindView(R.id.cbx_chapter)
        CheckBox cbxChapter;

        public CourseVideoItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
