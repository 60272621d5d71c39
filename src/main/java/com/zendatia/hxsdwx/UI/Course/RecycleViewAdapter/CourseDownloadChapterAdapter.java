/*
 * Lists the children of one chapter as selectable download rows, as the nested adapter inside an
 * expanded row of CourseDownloadAdapter. A video row shows a checkbox or a downloaded marker, and
 * other entries show a plain title line. Tapping an entry that is not downloaded toggles its
 * chosen flag and recomputes the chapter's chosen flag from all its children. It then posts an
 * EventBus_CourseVideoPlayItemOnclick event with the item's course id.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_CourseVideoPlayItemOnclick;
import com.zendatia.hxsdwx.UI.Widget.TreeItem;
import com.zendatia.hxsdwx.UI.Widget.TreeItemGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CourseDownloadChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the group's own child objects, so chosen flags set here are seen by every other
     * holder of the same group.
     */
    private List<TreeItem<CourseDetailVedioModel>> treeItemList;
    private Context mContext;
    TreeItemGroup<CourseDetailVedioModel> groupItem;

    /**
     * The child list is read once here; a null child list gives zero rows.
     */
    public CourseDownloadChapterAdapter(Context context, TreeItemGroup<CourseDetailVedioModel> list) {
        this.mContext = context;
        treeItemList = list.getChild();
        groupItem = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_course_video_play_list_item_download, parent, false);
        return new CourseVideoDownloadItemHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseVideoDownloadItemHolder)
            bindCourseVideoDownloadItemHolder((CourseVideoDownloadItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (treeItemList == null)
            return 0;
        return treeItemList.size();
    }

    private void bindCourseVideoDownloadItemHolder(CourseVideoDownloadItemHolder holder, int position) {
        TreeItem<CourseDetailVedioModel> currentTreeItem = treeItemList.get(position);
        final CourseDetailVedioModel currentItem = currentTreeItem.getData();

         // Both title views get the same text, and which one is seen depends on the record type
         // below. The marker and checkbox are reset to their defaults first, because a recycled
         // holder may still show an earlier row's state.
         holder.txtChapterTitle.setText(currentItem.getVideo_title());
         holder.txtVideoTitle.setText(currentItem.getVideo_title());

         //默认规则
         holder.imgCourseDownloading.setVisibility(View.GONE);
         holder.ckbChoseItem.setVisibility(View.VISIBLE);

         // Only record type 1 entries show the checkbox row. Their check state is cleared and then
         // set from the model, so a downloaded entry shows the marker instead of the checkbox and
         // a chosen one shows a ticked box.
         if (currentItem.getRecord_type() == 1){
             holder.llItem.setVisibility(View.VISIBLE);
             holder.txtChapterTitle.setVisibility(View.GONE);
             holder.ckbChoseItem.setChecked(false);

             if (currentItem.isDownLoad() == true){
                 //已下载
                 holder.imgCourseDownloading.setVisibility(View.VISIBLE);
                 holder.ckbChoseItem.setVisibility(View.GONE);
             }else{
                 if (currentItem.isChoosed() == true){
                     holder.imgCourseDownloading.setVisibility(View.GONE);
                     holder.ckbChoseItem.setVisibility(View.VISIBLE);
                     holder.ckbChoseItem.setChecked(true);
                 }
             }

         }else{
             // Any other record type hides the row and shows only the title line.
             holder.llItem.setVisibility(View.GONE);
             holder.txtChapterTitle.setVisibility(View.VISIBLE);
         }


        holder.itemView.setOnClickListener(view -> {
            // Downloaded entries ignore taps and post no event.
            if (currentItem.isDownLoad() == false){
                if (currentItem.isChoosed() == true){
                    currentItem.setChoosed(false);
                    holder.ckbChoseItem.setChecked(false);
                }else{
                    currentItem.setChoosed(true);
                    holder.ckbChoseItem.setChecked(true);
                }

                // The scan covers every child, not only the tapped one, and the chapter counts as
                // chosen while at least one child is chosen. For three children where only the
                // tapped one was chosen, unticking it leaves none and clears the chapter's flag.
                boolean isAnyChildChosen = false;

                for (TreeItem<CourseDetailVedioModel> treeItem : treeItemList){
                    if (treeItem.getData().isChoosed() == true){
                        isAnyChildChosen = true;
                    }
                }

                if (isAnyChildChosen == true){
                    groupItem.getData().setChoosed(true);
                }else{
                    groupItem.getData().setChoosed(false);
                }

                // Posted on every toggle, whether the entry became chosen or unchosen.
                EventBus.getDefault().post(new EventBus_CourseVideoPlayItemOnclick(currentItem.getCourse_id()));
            }

        });
    }


    /**
     * This class is non-static, so each holder keeps a reference to this adapter.
     */
    public class CourseVideoDownloadItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_course_downloading)
        ImageView imgCourseDownloading;
        @BindView(R.id.txt_video_chapter_title)
        TextView txtChapterTitle;
        @BindView(R.id.ll_item)
        RelativeLayout llItem;
        @BindView(R.id.txt_video_title)
        TextView txtVideoTitle;
        @BindView(R.id.rbtn_chose_item)
        CheckBox ckbChoseItem;

        public CourseVideoDownloadItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
