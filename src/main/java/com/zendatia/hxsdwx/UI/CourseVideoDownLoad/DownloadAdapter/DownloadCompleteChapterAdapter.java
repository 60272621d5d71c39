/*
 * Shows one chapter's downloaded videos in a RecyclerView, in one of two row styles picked by an
 * edit flag: a plain sliding row that plays the local file and has a delete control, or a checkbox
 * row for multi-selection. Each row reads the SQLiteVideo inside its TreeItem, and the local file
 * path comes from the download manager, keyed by the video's identify value. Actions leave the
 * adapter as EventBus posts: a sticky play event before the player activity starts, the
 * SQLiteVideo itself for deletion, and a choose event on each toggle. The adapter also remembers
 * the one open sliding row.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.cloud.media.download.DownloadableVideoItem;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.commonbusiness.ui.entity.EventBus_Local_Video_Play;
import com.zendatia.commonbusiness.ui.liveplay.VedioPlayer;
import com.zendatia.hxsdlibrary.Common.Utils;
import com.zendatia.hxsdwx.Data.Entity.SQLiteConstants;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Download_ChooseVideo;
import com.zendatia.hxsdwx.UI.Widget.SlidingButtonView;
import com.zendatia.hxsdwx.UI.Widget.TreeItem;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DownloadCompleteChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    private Context mContext;
    private List<TreeItem<SQLiteVideo>> treeItemList;
    private VideoDownloadManager downloadManagerInstance;
    /**
     * The flag applies to every position at once; after setEditAble the caller must trigger a
     * rebind, such as notifyDataSetChanged, before rows switch style.
     */
    private boolean IsEditAble = false;

    /**
     * View-type ids returned by getItemViewType: TYPE_1 builds the checkbox row and TYPE_2 the
     * plain playable row.
     */
    public final static int TYPE_1 = 0xff01;
    public final static int TYPE_2 = 0xff02;

    public DownloadCompleteChapterAdapter(Context context
            , List<TreeItem<SQLiteVideo>> treeItemList, boolean isEditAble) {
        this.mContext = context;
        this.treeItemList = treeItemList;
        this.IsEditAble = isEditAble;

        downloadManagerInstance = VideoDownloadManager.getInstance(mContext, "hxsd_down_load");
    }

    public void setEditAble(boolean isEditAble) {
        this.IsEditAble = isEditAble;
    }

    /**
     * Sets the chosen flag on every item's SQLiteVideo to IsAll and redraws all rows, but posts no
     * choose event, unlike a single-row tap. treeItemList must be non-null here, unlike in
     * getItemCount, which treats null as empty.
     */
    public void ChooseAll(boolean IsAll) {
        if (IsAll) {
            for (TreeItem<SQLiteVideo> videoTreeItem : treeItemList) {
                videoTreeItem.getData().setChoosed(true);
            }
        } else {
            for (TreeItem<SQLiteVideo> videoTreeItem : treeItemList) {
                videoTreeItem.getData().setChoosed(false);
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_1:
                holder = new DownloadCourseVideoChooseItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_activity_download_complete_item_choose, parent, false));
                break;

            case TYPE_2:
                holder = new DownloadCourseVideoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_activity_download_complete_item, parent, false));
                break;

            default:
                Log.d("error", "viewholder is null");
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any holder that is not the plain row is cast to the checkbox row, matching the two types
        // that onCreateViewHolder builds.
        if (holder instanceof DownloadCourseVideoItemHolder) {
            bindVideoItemHolder((DownloadCourseVideoItemHolder) holder, position);
        } else {
            bindVideoChooseItemHolder((DownloadCourseVideoChooseItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (treeItemList == null)
            return 0;
        return treeItemList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Position is ignored: with IsEditAble true every row is TYPE_1, otherwise every row is
        // TYPE_2.
        if (IsEditAble) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    public class DownloadCourseVideoItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_video_title)
        TextView txtTitle;
        @BindView(R.id.layout_content)
        LinearLayout layout_content;
        @BindView(R.id.tv_delete)
        TextView btnDelete;
        @BindView(R.id.txt_learn_status)
        TextView txtLearnStatus;

        /**
         * The row's root view must be a SlidingButtonView, because the constructor casts it and
         * registers this adapter as its slide listener.
         */
        public DownloadCourseVideoItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ((SlidingButtonView) itemView).setSlidingButtonListener(DownloadCompleteChapterAdapter.this);
        }
    }

    /**
     * The download item is looked up once, at bind time, and the click handler keeps that result;
     * if the lookup gave null, tapping the row does nothing.
     */
    private void bindVideoItemHolder(final DownloadCourseVideoItemHolder holder, int position) {

        holder.layout_content.getLayoutParams().width = Utils.getScreenWidth(mContext);

        final SQLiteVideo model = treeItemList.get(position).getData();
        final DownloadableVideoItem downItem = downloadManagerInstance.getDownloadableVideoItemByUrl(model.getIdentify());
        holder.txtTitle.setText(model.getVideo_title());
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (downItem == null) {
                    return;
                }
                EventBus_Local_Video_Play eventBus_Local_video_play = new EventBus_Local_Video_Play();
                eventBus_Local_video_play.setVideoTitle(model.getVideo_title());
                eventBus_Local_video_play.setCourse_video_id(model.getCourse_video_id());
                eventBus_Local_video_play.setVideoUrl("file:///" + downItem.getLocalAbsolutePath());
                // ZYB_COURSE_DB_TYPE videos also pass their video and chapter ids. Other
                // categories pass only course_video_id.
                if (model.getCategory() == SQLiteConstants.ZYB_COURSE_DB_TYPE){
                    eventBus_Local_video_play.setVideoId(model.getCourse_video_id());
                    eventBus_Local_video_play.setCourse_chapter_id(model.getCourse_chapter_id());
                }
                // Posted sticky so the player activity started next can still receive the event
                // after it registers.
                EventBus.getDefault().postSticky(eventBus_Local_video_play);
                Intent intent = new Intent();
                intent.setClass(mContext, VedioPlayer.class);
                mContext.startActivity(intent);
            }
        });

        // Status 0 clears the label, 1 shows the in-progress text and 2 the finished text; any
        // other value leaves whatever text the recycled view last held.
        if (model.getLearn_status() == 0) {
            holder.txtLearnStatus.setText("");
        } else if (model.getLearn_status() == 1) {
            holder.txtLearnStatus.setText("学习中");
        } else if (model.getLearn_status() == 2) {
            holder.txtLearnStatus.setText("已完成");
        }

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted here; the SQLiteVideo itself is posted so a subscriber for
                // that type can remove it.
                EventBus.getDefault().post(model);
            }
        });
    }

    public class DownloadCourseVideoChooseItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_video_title)
        TextView txtTitle;
        @BindView(R.id.rbtn_chose_item)
        CheckBox cboxChoseItem;

        public DownloadCourseVideoChooseItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void bindVideoChooseItemHolder(final DownloadCourseVideoChooseItemHolder holder, int position) {
        final SQLiteVideo model = treeItemList.get(position).getData();
        holder.txtTitle.setText(model.getVideo_title());

        // The checkbox is set from the model on every bind, so a recycled row does not keep the
        // previous row's checked state.
        if (model.isChoosed()) {
            holder.cboxChoseItem.setChecked(true);
        } else {
            holder.cboxChoseItem.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row flips the model flag and the checkbox together, then
                // posts a choose event carrying the value 1 and the model.
                if (model.isChoosed()) {
                    model.setChoosed(false);
                    holder.cboxChoseItem.setChecked(false);
                } else {
                    model.setChoosed(true);
                    holder.cboxChoseItem.setChecked(true);
                }

                EventBus.getDefault().post(new EventBus_Download_ChooseVideo(1, model));
            }
        });
    }

    /**
     * The currently open sliding row, or null when none is open; onMenuIsOpen sets it and
     * closeMenu clears it.
     */
    private SlidingButtonView mMenu = null;
    //让侧滑层自动关闭
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // When any row is touched or moved, an open menu in a different row is closed; touching
        // the open row itself leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * mMenu must be non-null here; onDownOrMove calls this only after menuIsOpen returns true.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }
}
