/*
 * Uses the same logic as CourseBuyLearnedListAdapter to show CourseBuyModel rows as group headers
 * and square course tiles. getItemViewType picks the row kind from getIsAcademy,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes each holder to the
 * bind overload for its class. Tiles show the name and cover, hide the price, and start
 * CourseDetailActivity with the course when tapped.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdwx.Data.Entity.CourseBuyModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.CourseDetailActivity;

import java.util.List;

/**
 * 已购课程和已学课程adapter
 */
public class CourseBuyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list is used directly, so any change to it must be followed by a notify call on
     * this adapter.
     */
    private List<CourseBuyModel> results;
    /**
     * Side of each square tile: half the screen width minus 15 dp, for example 540 - 45 = 495 px
     * on a 1080 px screen where 15 dp is 45 px.
     */
    private int viewWidth;
    /**
     * View type for header rows; TYPE_2, one higher, is used for course tiles.
     */
    public final static int TYPE_1 = 0xff00;
    public final static int TYPE_2 = TYPE_1 + 1;

    public CourseBuyListAdapter(Context context, List<CourseBuyModel> results) {
        mContext = context;
        this.results = results;
        // Casting to Activity means the adapter must be built with an Activity context, or this
        // line throws.
        viewWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 2 - DensityUtil.dp2px(this.mContext, 15);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_1:
                holder = new WXCourseHeadHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_course_user_buy_head, parent, false));
                break;
            case TYPE_2:
                View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_home_fragment_wx_course_list_item, parent, false);
                // Setting both layout dimensions to viewWidth keeps each tile square and two tiles
                // to a row's width.
                viewItem.getLayoutParams().width = viewWidth;
                viewItem.getLayoutParams().height = viewWidth;
                holder = new WXCourseItemHolder(viewItem);
                break;
            default:
                Log.d("error", "viewholder is null");
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed when it was created, decides which bind overload fills it.
        if (holder instanceof WXCourseItemHolder) {
            bind((WXCourseItemHolder) holder, position);
        } else if (holder instanceof WXCourseHeadHolder) {
            bind((WXCourseHeadHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a tile only when isAcademy is 0; every other value makes it a header.
        if (results.get(position).getIsAcademy() == 0) {
            return TYPE_2;
        } else {
            return TYPE_1;
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * 课程item
     */
    public class WXCourseItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_img)
        public ImageView ivImg;
        @BindView(R.id.txt_course_name)
        public TextView txtTitle;
        @BindView(R.id.txt_course_price)
        public TextView txtCoursePrice;
        @BindView(R.id.txt_learn)
        public TextView txtLearn;

        public WXCourseItemHolder(View itemView) {
            super(itemView);
            // ButterKnife assigns the four @BindView fields here, before the adapter first binds
            // this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 分组
     */
    public class WXCourseHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_academy)
        public TextView txtAcademy;

        public WXCourseHeadHolder(View itemView) {
            super(itemView);
            // Assigns txtAcademy before the adapter binds this header.
            ButterKnife.bind(this, itemView);
        }
    }

    // 课程列表
    private void bind(WXCourseItemHolder holder, int position) {
        // Tile data comes from the CourseModel that this row wraps.
        final CourseModel wccModel = results.get(position).getCourseModel();
        holder.txtTitle.setText(wccModel.getCourse_name());
        // No tile in this adapter shows a price.
        holder.txtCoursePrice.setVisibility(View.GONE);
        // The label is shown only when is_learning is 1; setting GONE otherwise clears the state
        // left by a recycled holder.
        if (wccModel.getIs_learning() == 1) {
            holder.txtLearn.setVisibility(View.VISIBLE);
        } else {
            holder.txtLearn.setVisibility(View.GONE);
        }
        // Glide replaces any earlier load targeting this ImageView, so a recycled tile does not
        // end up with the old cover.
        Glide.with(mContext).load(wccModel.getCourse_cover_url()).apply(GildeOptions.getGrid_WX_Option()).into(holder.ivImg);

        // Set again on every bind so the click always opens the row currently shown, using the
        // captured wccModel.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The course goes in as a Parcelable under "courseItemModel", the key
                // CourseDetailActivity must read.
                bundle.putParcelable("courseItemModel", wccModel);
                intent.putExtras(bundle);
                intent.setClass(mContext, CourseDetailActivity.class);
                // mContext is an Activity because the constructor cast requires one, so the
                // activity starts in the current task.
                mContext.startActivity(intent);
            }
        });
    }

    // 课程分组
    private void bind(WXCourseHeadHolder holder, int position) {
        // The header title is the academy name from the row's CourseModel.
        final CourseModel courseModel = results.get(position).getCourseModel();
        holder.txtAcademy.setText(courseModel.getAcademy_name());
    }


}
