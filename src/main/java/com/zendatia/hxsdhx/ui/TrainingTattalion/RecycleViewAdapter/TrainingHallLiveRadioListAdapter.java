/*
 * Lists live courses in a RecyclerView with two row layouts, chosen per item from its subscribe
 * flag and its course id. addItems and Clear change the shared list trainingListModels and notify
 * the view, and getItemCount reads its size. getItemViewType picks a type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder routes to one of two bind methods by holder
 * class. The first row type shows live status and opens a live room through a router; the second
 * shows bookings and opens the course book screen.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.RecycleViewAdapter;

import android.content.Context;
import android.content.Intent;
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
import com.zendatia.hxsdhx.ui.TrainingTattalion.CourseBookActivity;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

public class TrainingHallLiveRadioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used for Glide loads, toasts, routing and starting activities; every click listener
     * set in the bind methods holds it.
     */
    private Context mContext;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder: TYPE_1
     * selects the course row layout and holder, TYPE_2 the live row layout and holder.
     */
    public static final int TYPE_1 = 0xff01;
    public static final int TYPE_2 = 0xff02;
    /**
     * Starts at 0 and is compared with each item's course id in getItemViewType.
     */
    private int courseId = 0;//培训和队课程id

    //直播和回放数据
    private List<TrainingListModel> trainingListModels; //直播列表数据

    public TrainingHallLiveRadioListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate items. The list is created on the
     * first call; until then it stays null and getItemCount reports 0.
     */
    public void addItems(List<TrainingListModel> trainingListModels) {
        if (this.trainingListModels == null) {
            this.trainingListModels = new ArrayList<>();
        }

        this.trainingListModels.addAll(trainingListModels);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and notifies the RecyclerView so the rows are removed at once.
     */
    public void Clear() {
        if (trainingListModels != null)
            trainingListModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows already laid out keep their type until the adapter asks
     * getItemViewType again.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    /**
     * Returns the backing list itself, so a caller's edits change what the adapter shows without
     * any notify; it is null before the first addItems.
     */
    public List<TrainingListModel> getResults() {
        return trainingListModels;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns TYPE_1 or TYPE_2, so one of the two branches sets holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_1:
                // Inflated with attachToRoot false so RecyclerView attaches the row itself while
                // the parent's layout params still apply.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_training_hall_live_radio_list_item, parent, false);
                holder = new TrainingListModelHolder1(view);
                break;

            case TYPE_2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_training_hall_live_radio_list_item_live, parent, false);
                holder = new TrainingListModelHolder2(view2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch goes by holder class rather than view type; the two holder classes are
        // unrelated, so exactly one instanceof matches.
        if (holder instanceof TrainingListModelHolder1) {
            bindTrainingListModelHolder1((TrainingListModelHolder1) holder, position);
        } else if (holder instanceof TrainingListModelHolder2) {
            bindTrainingListModelHolder2((TrainingListModelHolder2) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return trainingListModels == null ? 0 : trainingListModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_2 only when the item is not subscribed and its course id differs from courseId.
        // Example: with courseId 12, an unsubscribed item of course 7 gets TYPE_2; the same item
        // with course 12, or any subscribed item, gets TYPE_1.
        if ((!trainingListModels.get(position).isIs_subscribe()) && (!(trainingListModels.get(position).getCourse_id() == courseId))) {    //正常的直播列表
            return TYPE_2;
        } else {  //培训班用户的课程列表
            return TYPE_1;
        }
    }

    /**
     * Holder for TYPE_1 rows; ButterKnife.bind in the constructor runs the matching ViewBinding,
     * which fills these package-private fields.
     */
    public static class TrainingListModelHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.txt_live_status)
        TextView txtLiveStatus;
        @BindView(R.id.txt_course_name)
        TextView txtCourseName;
        @BindView(R.id.txt_zhibo_name)
        TextView txtZhiboName;
        @BindView(R.id.txt_audience)
        TextView txtAudience;
        @BindView(R.id.btn_join)
        Button btnJoin;
        @BindView(R.id.img_zhibo_status)
        ImageView imgZhiboStatus;

        public TrainingListModelHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for TYPE_2 rows; it has the same fields as the first holder except txtZhiboName.
     */
    public static class TrainingListModelHolder2 extends RecyclerView.ViewHolder {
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
        @BindView(R.id.img_zhibo_status)
        ImageView imgZhiboStatus;

        public TrainingListModelHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Status values 1, 2 and 5 each set the status text, the button label and the status badge;
     * any other value leaves all three as they were from the holder's previous item.
     */
    private void bindTrainingListModelHolder1(TrainingListModelHolder1 holder, int position) {
        final TrainingListModel itemModel = trainingListModels.get(position);

        //图片展示
        Glide.with(mContext).load(itemModel.getCover_url()).apply(GildeOptions.getGrid_WX_Option()).into(holder.imgCover);
        if (itemModel.getZhibo_status() == 1) {
            holder.txtLiveStatus.setText("未直播");
            holder.btnJoin.setText("请等待");
            holder.imgZhiboStatus.setImageResource(R.drawable.btn_live_no_list_item_bg);
        } else if (itemModel.getZhibo_status() == 2) {
            holder.txtLiveStatus.setText("直播中");
            holder.btnJoin.setText("立即进入直播间");
            holder.imgZhiboStatus.setImageResource(R.drawable.btn_live_list_item_bg);
        } else if (itemModel.getZhibo_status() == 5) {
            holder.txtLiveStatus.setText("已结束");
            holder.btnJoin.setText("查看回放");
            holder.imgZhiboStatus.setImageResource(R.drawable.btn_live_no_list_item_bg);
        }
        holder.txtCourseName.setText(itemModel.getCourse_title());
        holder.txtZhiboName.setText(itemModel.getZhibo_title());
        // The online count is concatenated into the label, e.g. 35 gives "35人在线".
        holder.txtAudience.setText(itemModel.getOnline_num() + "人在线");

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

    /**
     * Sets status text and badge only; the button label is never set here, so it keeps the
     * layout's text. The count shown is bookings rather than online viewers.
     */
    private void bindTrainingListModelHolder2(TrainingListModelHolder2 holder, int position) {
        final TrainingListModel itemModel = trainingListModels.get(position);

        //图片展示
        Glide.with(mContext).load(itemModel.getCover_url()).apply(GildeOptions.getGrid_WX_Option()).into(holder.imgCover);
        if (itemModel.getZhibo_status() == 1) {
            holder.txtLiveStatus.setText("未直播");
            holder.imgZhiboStatus.setImageResource(R.drawable.btn_live_no_list_item_bg);
        } else if (itemModel.getZhibo_status() == 2) {
            holder.txtLiveStatus.setText("直播中");
            holder.imgZhiboStatus.setImageResource(R.drawable.btn_live_list_item_bg);
        } else if (itemModel.getZhibo_status() == 5) {
            holder.txtLiveStatus.setText("已结束");
            holder.imgZhiboStatus.setImageResource(R.drawable.btn_live_no_list_item_bg);
        }
        holder.txtCourseName.setText(itemModel.getCourse_title());
        holder.txtAudience.setText(itemModel.getSubscribe_num() + "人预约");

        //点击事件
        holder.btnJoin.setOnClickListener(v -> {
            //进入引导购书界面
            Intent intent = new Intent(mContext, CourseBookActivity.class);
            // The whole item travels as an extra under the key "TrainingListModel"; the reading
            // side must use that exact key.
            intent.putExtra("TrainingListModel", itemModel);
            mContext.startActivity(intent);

        });

    }

}
