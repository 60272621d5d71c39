/*
 * Shows a trainee's courses in a RecyclerView with a single row layout. addItems appends to the
 * shared list trainingListModels and notifies; getItemCount, onBindViewHolder and
 * bindTrainingListModelHolder1 read from it by position. Each row shows cover, status, title and a
 * count. Depending on the item's live status, its button either shows a toast or opens the live
 * room through a router.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.TrainingListModel;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

public class TrainingHallUserCourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    //直播和回放数据
    private List<TrainingListModel> trainingListModels; //直播列表数据

    public TrainingHallUserCourseListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends to the existing items. The list is created on the first call; until then
     * getItemCount returns 0.
     */
    public void addItems(List<TrainingListModel> trainingListModels) {
        if (this.trainingListModels == null) {
            this.trainingListModels = new ArrayList<>();
        }

        this.trainingListModels.addAll(trainingListModels);
        notifyDataSetChanged();
    }

    /**
     * Only empties the list and does not call notifyDataSetChanged, so callers must notify the
     * adapter themselves for the removed rows to disappear.
     */
    public void Clear() {
        if (trainingListModels != null)
            trainingListModels.clear();
    }

    /**
     * Returns the backing list itself, which is null before the first addItems.
     */
    public List<TrainingListModel> getResults() {
        return trainingListModels;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

            // viewType is ignored. getItemViewType is not overridden here, so every row uses this
            // one layout and holder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_training_hall_user_course_list_item_live, parent, false);
            holder = new TrainingListModelHolder1(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder and is a TrainingListModelHolder1; the check
        // only guards the cast.
        if (holder instanceof TrainingListModelHolder1) {
            bindTrainingListModelHolder1((TrainingListModelHolder1) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return trainingListModels == null ? 0 : trainingListModels.size();
    }


    //培训班用户的课程列表
    public static class TrainingListModelHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.txt_live_status)
        TextView txtLiveStatus;
        @BindView(R.id.txt_course_name)
        TextView txtCourseName;
        @BindView(R.id.txt_audience)
        TextView txtAudience;
        @BindView(R.id.btn_join)
        Button btnJoin;

        public TrainingListModelHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Status values 1, 2 and 5 set the status text and button label; any other value leaves the
     * text from the holder's previous item.
     */
    private void bindTrainingListModelHolder1(TrainingListModelHolder1 holder, int position) {
        final TrainingListModel itemModel = trainingListModels.get(position);

        //图片展示
        Glide.with(mContext).load(itemModel.getCover_url()).apply(GildeOptions.getGrid_WX_Option()).into(holder.imgCover);
        if (itemModel.getZhibo_status() == 1) {
            holder.txtLiveStatus.setText("未直播");
            holder.btnJoin.setText("预约成功");
        } else if (itemModel.getZhibo_status() == 2) {
            holder.txtLiveStatus.setText("直播中");
            holder.btnJoin.setText("进入直播间");
        } else if (itemModel.getZhibo_status() == 5) {
            holder.txtLiveStatus.setText("已结束");
            holder.btnJoin.setText("查看回放");
        }
        holder.txtCourseName.setText(itemModel.getCourse_title());
        // Only live rows say "online". Other rows reuse the online count with a booking label,
        // e.g. a count of 8 at status 1 shows "8人预约".
        if(itemModel.getZhibo_status() == 2){
            holder.txtAudience.setText(itemModel.getOnline_num() + "人在线");
        }else{
            holder.txtAudience.setText(itemModel.getOnline_num() + "人预约");
        }

        //点击事件
        holder.btnJoin.setOnClickListener(v -> {
            if (itemModel.getZhibo_status() == 1) {
                // 未开播
                ToastUtil.show(mContext,"未开播");
            } else if (itemModel.getZhibo_status() == 2) {
                // 直播中
                IntentServiceWX intentServiceWX = new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext);
                intentServiceWX.Intent2SkipwActivity("30011",itemModel.getZhibo_id(),0);
            } else if (itemModel.getZhibo_status() == 5) {
                // 已结束，查看回放
                IntentServiceWX intentServiceWX = new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext);
                intentServiceWX.Intent2SkipwActivity("30011",itemModel.getZhibo_id(),0);
            }
        });
    }

}
