/*
 * Fills a RecyclerView with a teacher's works as tiles, each showing the first image and the post
 * title. Tapping a tile opens the product detail screen for that post id through LiteRouter. The
 * constructor computes one tile size from the current orientation, and onCreateViewHolder forces
 * every inflated tile to that size. Items are appended with addItems and emptied with Clear. The
 * caller must call notifyDataSetChanged afterwards.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.TrainingTeacherInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

public class TeacherDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TrainingTeacherInfoModel.TeacherWorksListBean> detailModels;
    /**
     * Defaults of 176 pixels apply only when the orientation is neither landscape nor portrait.
     * The size is computed once, so the adapter keeps it even if the screen later rotates.
     */
    private int viewWidth = 176;
    private int viewHeight = 176;

    public TeacherDialogAdapter(Context context) {
        this.mContext = context;
        int intOrientation = mContext.getResources().getConfiguration().orientation;
        if (intOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // "横屏 ";
            viewWidth = (DensityUtil.dp2px(mContext, 350) - DensityUtil.dp2px(mContext, 15)) / 2;
            viewHeight = viewWidth + DensityUtil.dp2px(mContext, 20);
        } else if (intOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // "竖屏 ";
            viewWidth = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(mContext, 15)) / 2;
            viewHeight = viewWidth + DensityUtil.dp2px(mContext, 20);
        }
    }

    /**
     * Appends without notifying, and a null argument makes addAll throw.
     */
    public void addItems(List<TrainingTeacherInfoModel.TeacherWorksListBean> teacherWorksListBeans) {
        if (detailModels == null)
            detailModels = new ArrayList<>();
        detailModels.addAll(teacherWorksListBeans);
    }

    public void Clear() {
        if (detailModels != null)
            detailModels.clear();
    }

    public List<TrainingTeacherInfoModel.TeacherWorksListBean> getResults() {
        return detailModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dialog_teacher_info_item, parent, false);

        // The inflated view already has layout params from the parent, so they can be overwritten
        // in place with the computed tile size.
        view.getLayoutParams().width = viewWidth;
        view.getLayoutParams().height = viewHeight;
        return new TeacherModelHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTeacherModelHolder((TeacherModelHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (detailModels == null)
            return 0;
        return detailModels.size();
    }

    private void bindTeacherModelHolder(TeacherModelHolder holder, int position) {

        TrainingTeacherInfoModel.TeacherWorksListBean model = detailModels.get(position);
        // getImgs() must hold at least one entry, because the first one is taken as the cover.
        Glide.with(mContext).load(model.getImgs().get(0)).apply(GildeOptions.getGrid_WX_Option()).into(holder.imgWorkCover);
        holder.txtWorkName.setText(model.getPost_title());
        // A new listener is set on every bind, replacing the one on a recycled view. The lambda
        // captures this position's model, so a tap opens the matching post.
        holder.itemView.setOnClickListener(v -> {
            new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext).Intent2ProductDetailActivity(model.getPost_id() + "");
        });
    }

    public static class TeacherModelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_work_cover)
        ImageView imgWorkCover;
        @BindView(R.id.txt_work_name)
        TextView txtWorkName;

        public TeacherModelHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
