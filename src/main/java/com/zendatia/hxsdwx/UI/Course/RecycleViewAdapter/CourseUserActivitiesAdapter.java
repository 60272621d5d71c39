/*
 * Shows the user's activity entries as course cards with cover, title, price and a progress count,
 * and opens a course screen when a card is tapped. The list passed to the constructor is kept by
 * reference, and Clear and AddItems change it in place without notifying RecyclerView, so callers
 * must trigger a refresh afterwards. Holders are filled through ButterKnife view binding.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdwx.Data.Entity.ActivitiesModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

/***
 * 个人参与的活动
 */
public class CourseUserActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ActivitiesModel> results;

    /**
     * Null input becomes a new empty list; otherwise the caller's list is shared, not copied.
     */
    public CourseUserActivitiesAdapter(Context mContext, List<ActivitiesModel> datas) {
        this.mContext = mContext;
        if (datas == null) {
            results = new ArrayList<>();
        } else {
            results = datas;
        }
    }

    public void Clear() {
        if (results != null) {
            results.clear();
        }
    }

    /**
     * A null argument makes addAll throw NullPointerException.
     */
    public void AddItems(List<ActivitiesModel> list) {
        if (results == null) {
            results = new ArrayList<>();
        }
        results.addAll(list);
    }

    public List<ActivitiesModel> getResults() {
        return results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {


        // Only one row type exists, so every row uses this layout and viewtype is ignored.
        RecyclerView.ViewHolder viewHolder = new WXCourseActivityItemHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_course_user_activities_item, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        bind((WXCourseActivityItemHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }


    //region Bind Method


    private void bind(WXCourseActivityItemHolder holder, int position) {
        final ActivitiesModel dataBean = results.get(position);
        Glide.with(mContext)
                .load(dataBean.getCourse_cover_url())
                .apply(GildeOptions.getGrid_WX_Option())
                .into(holder.imgCourseCover);
        holder.txtCoursePirce.setText("￥" + dataBean.getCourse_price());
        holder.txtCourseTitle.setText(dataBean.getCourse_name());
        // Progress reads finished over total, e.g. finish 3 of 5 gives "参与助力:3/5".
        holder.txtVote.setText("参与助力:" + dataBean.getFinish_num() + "/" + dataBean.getActivity_num());

        // Captures this position's model at bind time and passes its course id, with "30007" and
        // 0, to Intent2SkipwActivity through a newly built router.
        holder.itemView.setOnClickListener(v -> {
            LiteRouter.Builder router = new LiteRouter.Builder();
            router.build().create(IntentServiceWX.class, mContext).Intent2SkipwActivity("30007", 0, dataBean.getCourse_id());

        });
    }


    //endregion
    public static class WXCourseActivityItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_course_cover)
        ImageView imgCourseCover;
        @BindView(R.id.txt_course_title)
        TextView txtCourseTitle;
        @BindView(R.id.txt_course_price)
        TextView txtCoursePirce;
        @BindView(R.id.txt_vote)
        TextView txtVote;

        public WXCourseActivityItemHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching
            // CourseUserActivitiesAdapter$WXCourseActivityItemHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }


}
