/*
 * Shows a course's videos as square grid cells in a RecyclerView, with one cell for each TreeItem
 * in the supplied list. The constructor works out a cell size from the screen width once, and
 * onCreateViewHolder applies it to every inflated cell. bindCourseVedioItemHolder fills the title,
 * viewer count, cover and learning state from the item's CourseDetailVedioModel. The isStudyAble
 * flag decides whether a cell shows its learning state or its free label, and clicks pass the
 * video id to the listener given to setItemClickLister.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Widget.rcvutils.OnRecycleItemClickLister;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Widget.TreeItem;

import java.util.List;

public class CourseDetailVedioListChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so its later changes show after a notify call; a
     * null list gives zero rows.
     */
    private List<TreeItem<CourseDetailVedioModel>> treeItemList;
    private Context mContext;
    private boolean isStudyAble;
    private OnRecycleItemClickLister itemClickLister;

    private int viewWidth;

    /**
     * The context must be an Activity, because the window manager is read through a cast that
     * throws otherwise. viewWidth is half the display width less 15 dp in pixels: on a 1080-pixel
     * display where dp2px gives 45, each cell is 540 - 45 = 495 pixels.
     */
    public CourseDetailVedioListChapterAdapter(Context context, List<TreeItem<CourseDetailVedioModel>> list, boolean isStudyAble) {
        mContext = context;
        treeItemList = list;
        this.isStudyAble = isStudyAble;
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        viewWidth = display.getWidth() / 2 - DensityUtil.dp2px(mContext, 15f);
    }

    /**
     * The listener is read when a cell is clicked, not when it is bound, so setting it after the
     * list is shown still reaches existing cells.
     */
    public void setItemClickLister(OnRecycleItemClickLister itemClickLister) {
        this.itemClickLister = itemClickLister;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View timeLineHolderView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_course_detail_vedio_list_item, parent, false);
        // Width and height both take viewWidth, so each cell is a square of a little under half
        // the screen width.
        timeLineHolderView.getLayoutParams().width = viewWidth;
        timeLineHolderView.getLayoutParams().height = viewWidth;
        return new CourseVedioItemHolder(timeLineHolderView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only CourseVedioItemHolder is ever created, so this check always passes.
        if (holder instanceof CourseVedioItemHolder)
            bindCourseVedioItemHolder((CourseVedioItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (treeItemList == null)
            return 0;
        return treeItemList.size();
    }

    private void bindCourseVedioItemHolder(CourseVedioItemHolder viewHolder, int position) {
        TreeItem<CourseDetailVedioModel> currentTreeItem = treeItemList.get(position);
        final CourseDetailVedioModel currentItem = currentTreeItem.getData();

        viewHolder.txtVideoName.setText(currentItem.getVideo_title());
        viewHolder.txtVideoUV.setText(currentItem.getView_user() + " 人观看");

        Glide.with(mContext).load(currentItem.getCover_url()).apply(GildeOptions.getGrid_WX_Option()).into(viewHolder.ivVideoImg);

        // A learn status other than 0, 1 or 2 leaves whatever text the recycled holder last
        // showed.
        if (currentItem.getLearn_status() == 0){
            //未学习
            viewHolder.txtLearnStatus.setText("");
        }else if (currentItem.getLearn_status() == 1){
            viewHolder.txtLearnStatus.setText("学习中");

        }else if (currentItem.getLearn_status() == 2){
            viewHolder.txtLearnStatus.setText("已完成");
        }

        //判断学习按钮是否可以学习
        if (isStudyAble == true){
            // When the course can be studied, every cell shows its learning state. Otherwise only
            // an is_try_see value of 2 switches to the free label, and 1 or any other value keeps
            // the learning state visible.
            viewHolder.txtIsFree.setVisibility(View.GONE);
            viewHolder.txtLearnStatus.setVisibility(View.VISIBLE);
        }else {
            //判断是否收费
            if (currentItem.getIs_try_see() == 1){
                //收费
                viewHolder.txtIsFree.setVisibility(View.GONE);
                viewHolder.txtLearnStatus.setVisibility(View.VISIBLE);
            }else if (currentItem.getIs_try_see() == 2){
                //免费
                viewHolder.txtIsFree.setVisibility(View.VISIBLE);
                viewHolder.txtLearnStatus.setVisibility(View.GONE);
            }else {
                //默认收费
                viewHolder.txtIsFree.setVisibility(View.GONE);
                viewHolder.txtLearnStatus.setVisibility(View.VISIBLE);
            }
        }

        // The lambda captures this item and position at bind time. Each rebind replaces the
        // listener, so a recycled cell reports the item it now shows.
        viewHolder.itemView.setOnClickListener(view -> {
            LogUtils.i("===========",currentItem.getCourse_video_id()+"===========child====" + position);
            if (itemClickLister != null) {
                itemClickLister.onItemClick(currentItem.getCourse_video_id());
            }
        });
    }

    /**
     * This class is non-static, so each holder also holds a reference to its adapter;
     * ButterKnife.bind fills the annotated fields.
     */
    public class CourseVedioItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_img)
        ImageView ivVideoImg;
        @BindView(R.id.txt_is_free)
        TextView txtIsFree;
        @BindView(R.id.txt_learn_status)
        TextView txtLearnStatus;
        @BindView(R.id.txt_video_name)
        TextView txtVideoName;
        @BindView(R.id.txt_video_uv)
        TextView txtVideoUV;

        public CourseVedioItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
