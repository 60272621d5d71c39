/*
 * Shows downloaded videos as a list of chapter groups, one RecyclerView row per group. The
 * constructor and restData sort the flat entry list into TreeItemGroup objects. An entry whose
 * chapter id is 2 becomes a group header, and an entry whose chapter id equals a header's video id
 * becomes one of its children. getItemViewType maps each group's expand flag to a row type.
 * Expanded rows host a nested list driven by DownloadCompleteChapterAdapter, while collapsed rows
 * show only the title. Button clicks flip the expand flags and refresh the whole list.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Widget.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public class DownloadCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type for an expanded group, which has a nested child list; TYPE_2 is for a collapsed
     * group that shows its title only.
     */
    public static final int TYPE_1 = 0xff01;
    public static final int TYPE_2 = 0xff02;
    private Context mContext;
    private List<SQLiteVideo> videoList;
    /**
     * Handed to each child adapter when an expanded row is bound.
     */
    private boolean IsEditAble;
    /**
     * One entry per adapter row, so its size is the item count and its order sets the row
     * positions.
     */
    private List<TreeItemGroup<SQLiteVideo>> cdvTreeGroup;

    public DownloadCompleteAdapter(Context context, List<SQLiteVideo> resultlist) {
        this.mContext = context;
        this.videoList = resultlist;
        IsEditAble = false;
        cdvTreeGroup = new ArrayList<>();
        for (SQLiteVideo courseVideoDownloadBean : videoList) {
            // Only the value 2 marks a header. Example: a header with video id 15 later gathers
            // every entry whose chapter id is 15.
            if (courseVideoDownloadBean.getCourse_chapter_id() == 2) {
                TreeItemGroup<SQLiteVideo> sqLiteVideoTreeItemGroup = new TreeItemGroup<>();
                sqLiteVideoTreeItemGroup.setExpand(false);
                sqLiteVideoTreeItemGroup.setData(courseVideoDownloadBean);
                cdvTreeGroup.add(sqLiteVideoTreeItemGroup);
            }

        }
        // When no header exists, this builds one group flagged with setForge(true), labelled by
        // the first entry and holding every entry as a child. In that case the list must not be
        // empty, because of get(0).
        if (cdvTreeGroup.size() == 0) {
            TreeItemGroup<SQLiteVideo> defaultTreeGroup = new TreeItemGroup<>();
            defaultTreeGroup.setData(videoList.get(0));
            defaultTreeGroup.setForge(true);
            Log.i("==========", "==========标识是伪造的节点===sss");
            for (SQLiteVideo courseVideoDownloadBean : videoList) {
                defaultTreeGroup.AddChildData(courseVideoDownloadBean);
            }
            cdvTreeGroup.add(defaultTreeGroup);
        } else {
            for (TreeItemGroup<SQLiteVideo> sqLiteVideoTreeItemGroup : cdvTreeGroup) {
                for (SQLiteVideo courseVideoDownloadBean : videoList) {
                    // This loop is quadratic in size, groups times entries. An entry whose chapter
                    // id matches no header's video id appears under no group.
                    if (sqLiteVideoTreeItemGroup.getData().getVideo_id() == courseVideoDownloadBean.getCourse_chapter_id()) {
                        sqLiteVideoTreeItemGroup.AddChildData(courseVideoDownloadBean);
                    }
                }
            }
        }
        if (null != cdvTreeGroup.get(0)) {
            // Starts with the first group open, so position 0 binds as TYPE_1.
            cdvTreeGroup.get(0).setExpand(true);
        }

    }

    /**
     * videoList is the list the caller passed in, so this also empties the caller's list.
     */
    public void Clear() {
        if (null != videoList) {
            videoList.clear();
        }
        if (null != cdvTreeGroup) {
            cdvTreeGroup.clear();
        }
    }

    /**
     * Only headers with chapter id 2 form groups here; if there are none, the group list stays
     * empty and getItemCount returns 0. The new groups keep the default expand state, and this
     * method does not call notifyDataSetChanged itself.
     */
    public void restData(List<SQLiteVideo> resultlist) {
        this.Clear();
        this.videoList = resultlist;
        for (SQLiteVideo courseVideoDownloadBean : resultlist) {
            if (courseVideoDownloadBean.getCourse_chapter_id() == 2) {
                TreeItemGroup<SQLiteVideo> sqLiteVideoTreeItemGroup = new TreeItemGroup<>();
                sqLiteVideoTreeItemGroup.setData(courseVideoDownloadBean);
                cdvTreeGroup.add(sqLiteVideoTreeItemGroup);
            }

        }
        for (TreeItemGroup<SQLiteVideo> sqLiteVideoTreeItemGroup : cdvTreeGroup) {
            for (SQLiteVideo courseVideoDownloadBean : resultlist) {
                if (sqLiteVideoTreeItemGroup.getData().getVideo_id() == courseVideoDownloadBean.getCourse_chapter_id()) {
                    sqLiteVideoTreeItemGroup.AddChildData(courseVideoDownloadBean);
                }
            }
        }
    }

    public List<SQLiteVideo> getResult() {
        if (null == videoList) {
            videoList = new ArrayList<>();
        }
        return videoList;
    }

    /**
     * Only stores the flag. Expanded rows pick it up the next time they are bound, so a list
     * refresh is needed to show it.
     */
    public void setEditAble(boolean isDisPlay) {
        this.IsEditAble = isDisPlay;
    }

    /**
     * Sets the chosen flag on every entry, children and headers alike, then rebinds all rows so
     * the expanded groups build new child adapters over the updated entries.
     */
    public void ChooseAll(boolean isChecked) {
        if (isChecked) {
            for (SQLiteVideo sqLiteVideoTreeItemGroup : videoList) {
                sqLiteVideoTreeItemGroup.setChoosed(true);
            }
        } else {
            for (SQLiteVideo sqLiteVideoTreeItemGroup : videoList) {
                sqLiteVideoTreeItemGroup.setChoosed(false);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_1:
                viewHolder = new DownloadCourseVideoChapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_activity_download_complete_chapter_tree_child, parent, false));
                break;
            case TYPE_2:
                viewHolder = new DownloadCourseVideoItemChapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_activity_download_complete_chapter, parent, false));
                break;
            // getItemViewType returns only TYPE_1 or TYPE_2, so this branch returns a null holder
            // only if some other type is passed in.
            default:
                Log.d("error", "viewholder is null");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadCourseVideoChapterHolder) {
            bindDownloadCourseVideoChapterHolder((DownloadCourseVideoChapterHolder) holder, position);
        } else {
            bindDownloadCourseVideoItemChapterHolder((DownloadCourseVideoItemChapterHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return null == cdvTreeGroup ? 0 : cdvTreeGroup.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (this.cdvTreeGroup.get(position).isExpand()) {
            viewType = TYPE_1;
        } else {
            viewType = TYPE_2;
        }
        return viewType;
    }

    // 展开
    private void bindDownloadCourseVideoChapterHolder(final DownloadCourseVideoChapterHolder dcvcholder, final int position) {
        final TreeItemGroup<SQLiteVideo> sqLiteVideoTreeItemGroup = cdvTreeGroup.get(position);
        dcvcholder.txtChapter.setText(sqLiteVideoTreeItemGroup.getData().getVideo_title());
        // Each bind installs a new layout manager and a new child adapter over the group's
        // children, so the nested list always reflects current data after a refresh.
        dcvcholder.rcVideoListView.setLayoutManager(new LinearLayoutManager(this.mContext));
        DownloadCompleteChapterAdapter child = new DownloadCompleteChapterAdapter(this.mContext, sqLiteVideoTreeItemGroup.getChild(), IsEditAble);
        dcvcholder.rcVideoListView.setAdapter(child);
        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer list.
        dcvcholder.rcVideoListView.setNestedScrollingEnabled(false);
        // Collapses only this group. The full refresh rebinds the row as TYPE_2, and the other
        // groups keep their state.
        dcvcholder.btnVideoChapter.setOnClickListener(v -> {
            sqLiteVideoTreeItemGroup.setExpand(false);
            notifyDataSetChanged();
        });
    }

    // 折叠
    public void bindDownloadCourseVideoItemChapterHolder(final DownloadCourseVideoItemChapterHolder dcvcholder, final int position) {
        final TreeItemGroup<SQLiteVideo> sqLiteVideoTreeItemGroup = cdvTreeGroup.get(position);
        dcvcholder.txtChapter.setText(sqLiteVideoTreeItemGroup.getData().getVideo_title());
        // The listener captures the group object, not the position, so it acts on the right group
        // even if positions shift.
        dcvcholder.btnVideoChapter.setOnClickListener(v -> {
            // Closing every group before opening this one leaves exactly one expanded group after
            // the click.
            for (TreeItemGroup<SQLiteVideo> item :
                    cdvTreeGroup) {
                item.setExpand(false);
            }
            sqLiteVideoTreeItemGroup.setExpand(true);
            notifyDataSetChanged();
        });
    }

    /**
     * Holder for an expanded group. ButterKnife.bind fills the package-private fields through the
     * matching _ViewBinding class and needs these ids in the chapter tree child layout.
     */
    public class DownloadCourseVideoChapterHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_vedio_item_chapter)
        TextView txtChapter;
        @BindView(R.id.recycle_course_video_list)
        RecyclerView rcVideoListView;
        @BindView(R.id.btn_video_chapter)
        Button btnVideoChapter;

        public DownloadCourseVideoChapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a collapsed group. It binds only the title and button, which must exist in the
     * chapter layout.
     */
    public class DownloadCourseVideoItemChapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_vedio_item_chapter)
        TextView txtChapter;

        @BindView(R.id.btn_video_chapter)
        Button btnVideoChapter;

        public DownloadCourseVideoItemChapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
