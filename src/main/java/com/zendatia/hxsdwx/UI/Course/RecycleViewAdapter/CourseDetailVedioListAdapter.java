/*
 * Shows a course's videos as an accordion of chapters in a RecyclerView. The three-argument
 * constructor groups the video list into TreeItemGroup chapters and decides which chapters start
 * expanded. getItemViewType then maps each chapter to one of two row types by its expand flag. An
 * expanded chapter binds a nested two-column grid run by CourseDetailVedioListChapterAdapter,
 * which gets the shared click listener and the study flag; a collapsed chapter shows only its
 * title. Button taps change the expand flags and call notifyDataSetChanged, so view types are
 * recomputed and rows are rebuilt with the matching layout.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;
import com.zendatia.hxsdlibrary.Widget.rcvutils.OnRecycleItemClickLister;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Widget.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailVedioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CourseDetailVedioModel> videoList;
    /**
     * Holds one entry per chapter; this list, not videoList, drives the item count and the view
     * types.
     */
    private List<TreeItemGroup<CourseDetailVedioModel>> cdvTreeGroup;
    /**
     * Handed to each nested chapter adapter when an expanded chapter is bound, so it must be set
     * before binding to reach those adapters.
     */
    private OnRecycleItemClickLister itemClickLister;
    private int viewWidth;

    public void setItemClickLister(OnRecycleItemClickLister itemClickLister) {
        this.itemClickLister = itemClickLister;
    }

    /**
     * Leaves videoList null and the chapter list empty, so the adapter shows nothing.
     */
    public CourseDetailVedioListAdapter(Context mContext) {
        this.mContext = mContext;
        this.cdvTreeGroup = new ArrayList<>();
    }

    private boolean isStudyAble = false;

    public CourseDetailVedioListAdapter(Context mContext, CourseDetailModel model, boolean isAble) {
        this.mContext = mContext;
        this.videoList = model.getVideo_list();

        // Videos are grouped into chapters; an entry with record_type 2 starts a new chapter
        cdvTreeGroup = new ArrayList<>();
        TreeItemGroup<CourseDetailVedioModel> item = null;

        // The list must not be empty, because get(0) is read unconditionally. If the list does not
        // start with a record_type 2 entry, a leading chapter is created with the first video as
        // its header, and the loop below also adds that same video as the chapter's first child.
        if (videoList.get(0).getRecord_type() != 2) {
            item = new TreeItemGroup<>();
            item.setData(videoList.get(0));
            cdvTreeGroup.add(item);
        }

        boolean loadChild = true;
        // Example: record types [1, 1, 2, 1] give chapter A, headed by video 0 with children 0 and
        // 1, then chapter B, headed by video 2 with child 3.
        for (CourseDetailVedioModel vedioModel : videoList) {
            if (vedioModel.getRecord_type() == 2) {
                item = new TreeItemGroup<>();
                item.setData(vedioModel);
                cdvTreeGroup.add(item);
            } else {
                if (item != null) {
                    item.AddChildData(vedioModel);
                }
                if (model != null) {
                    // Each video whose id equals the course's current video id expands the chapter
                    // it belongs to and cancels the default below. Several matches leave several
                    // chapters expanded.
                    if (vedioModel.getCourse_video_id() == model.getCurr_course_video_id()) {
                        item.setExpand(true);
                        loadChild = false;
                    }
                }
            }
        }
        // If no video matched, the first chapter opens by default; if there are no chapters,
        // nothing opens.
        if (loadChild) {
            if (cdvTreeGroup.size() > 0) {
                cdvTreeGroup.get(0).setExpand(true);
            }
        }

        this.isStudyAble = isAble;
    }

    /**
     * Empties both lists and refreshes at once. The null check is needed because videoList stays
     * null after the one-argument constructor.
     */
    public void Clear() {
        if (this.videoList != null) {
            this.videoList.clear();
        }
        this.cdvTreeGroup.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // TYPE_1 inflates the expanded layout with the nested video list, and TYPE_2 inflates the
        // collapsed title row.
        switch (viewType) {
            case TYPE_1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_course_detail_vedio_list_tree_child, parent, false);
                return new CourseVideoChapterHolder(view);
            case TYPE_2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_course_detail_vedio_list_item_chapter, parent, false);
                return new CourseVideoItemChapterHolder(view);
        }
        // Reached only for a type that getItemViewType never returns.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseVideoChapterHolder) {
            bindCourseVideoChapterHolder((CourseVideoChapterHolder) holder, position);
        } else if (holder instanceof CourseVideoItemChapterHolder) {
            bindCourseItemChapterHolder((CourseVideoItemChapterHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return cdvTreeGroup.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the expand flag at the time of the call, so flipping a flag and
        // notifying makes the row switch layout and holder class.
        TreeItemGroup<CourseDetailVedioModel> item = cdvTreeGroup.get(position);
        return item.isExpand() ? TYPE_1 : TYPE_2;
    }

    private void bindCourseItemChapterHolder(CourseVideoItemChapterHolder holder, int pos) {
        TreeItemGroup<CourseDetailVedioModel> model = cdvTreeGroup.get(pos);

        holder.txtVideoChapterTitle.setText(model.getData().getVideo_title());

        // Tapping a collapsed chapter collapses every chapter and expands this one. After such a
        // tap only one chapter is open, even if the constructor opened several.
        holder.btnVideoChapter.setOnClickListener(v -> {

            for (TreeItemGroup<CourseDetailVedioModel> item : cdvTreeGroup) {
                item.setExpand(false);
            }
            model.setExpand(true);

            notifyDataSetChanged();
        });
        // The check box mirrors the expand state: unchecked for collapsed rows, checked for
        // expanded ones.
        holder.cbxChapter.setChecked(false);
    }

    private void bindCourseVideoChapterHolder(CourseVideoChapterHolder holder, int pos) {

        TreeItemGroup<CourseDetailVedioModel> model = cdvTreeGroup.get(pos);

        holder.txtVideoChapterTitle.setText(model.getData().getVideo_title());
        // A fresh grid manager and a fresh chapter adapter are made on every bind, because a
        // recycled holder may have shown another chapter. Nested scrolling is turned off so that
        // scrolling is handled by the outer list.
        holder.rcVideoListView.setLayoutManager(new FullyGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));

        CourseDetailVedioListChapterAdapter adapter = new CourseDetailVedioListChapterAdapter(mContext, model.getChild(), isStudyAble);

        adapter.setItemClickLister(itemClickLister);
        holder.rcVideoListView.setAdapter(adapter);

        holder.rcVideoListView.setNestedScrollingEnabled(false);

        // Collapses only this chapter and leaves the others as they are. On refresh this row is
        // rebuilt as a collapsed title row.
        holder.btnVideoChapter.setOnClickListener(v -> {
            model.setExpand(false);

            notifyDataSetChanged();
        });

        holder.cbxChapter.setChecked(true);
    }
    /**
     * Two distinct view type ids. The code only compares them, so any pair of distinct values
     * works.
     */
    public static final int TYPE_1 = 0xFF01;
    public static final int TYPE_2 = 0xFF02;


    public class CourseVideoChapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_video_chapter_title)
        TextView txtVideoChapterTitle;
        @BindView(R.id.recycle_course_video_list)
        RecyclerView rcVideoListView;
        @BindView(R.id.btn_video_chapter)
        Button btnVideoChapter;
        @BindView(R.id.cbx_chapter)
        CheckBox cbxChapter;

        public CourseVideoChapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CourseVideoItemChapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_video_chapter_title)
        TextView txtVideoChapterTitle;
        @BindView(R.id.btn_video_chapter)
        Button btnVideoChapter;
        @BindView(R.id.cbx_chapter)
        CheckBox cbxChapter;

        public CourseVideoItemChapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
