/*
 * Shows a list of CourseBuyModel rows as a mix of group headers and square course tiles.
 * getItemViewType picks the row kind from getIsAcademy, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder sends each holder to the bind overload for its class. A tile shows
 * the course name and cover, hides the price, and opens CourseDetailActivity when tapped. The
 * header and tile holders get their fields from ButterKnife bindings.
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
public class CourseBuyLearnedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Stored by reference, so the caller must call a notify method after changing this list, or
     * the count and positions here go stale.
     */
    private List<CourseBuyModel> results;
    /**
     * Tile side length in pixels: half the screen width minus 15 dp. On a 1080 px screen where 15
     * dp is 45 px, this is 540 - 45 = 495 px.
     */
    private int viewWidth;
    /**
     * Header row view type; TYPE_2 (one higher) is the course tile type.
     */
    public final static int TYPE_1 = 0xff00;
    public final static int TYPE_2 = TYPE_1 + 1;

    public CourseBuyLearnedListAdapter(Context context, List<CourseBuyModel> results) {
        mContext = context;
        this.results = results;
        // The cast throws ClassCastException unless the context passed in is an Activity.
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
                // Width and height are both set to viewWidth, which makes every tile a square.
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
        // Dispatches on the holder's class, not on position, so each holder uses the bind overload
        // that matches the layout it was created with.
        if (holder instanceof WXCourseItemHolder) {
            bind((WXCourseItemHolder) holder, position);
        } else if (holder instanceof WXCourseHeadHolder) {
            bind((WXCourseHeadHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only an isAcademy value of exactly 0 gives a course tile; any other value gives a group
        // header.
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
            // Fills the @BindView fields through the matching _ViewBinding class, so they are set
            // before any bind call.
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
            // Fills txtAcademy from R.id.txt_academy before the holder is bound.
            ButterKnife.bind(this, itemView);
        }
    }

    // 课程列表
    private void bind(WXCourseItemHolder holder, int position) {
        // Tile rows read their course data from the CourseModel held inside the row.
        final CourseModel wccModel = results.get(position).getCourseModel();
        holder.txtTitle.setText(wccModel.getCourse_name());
        // The price is hidden on every tile in this list.
        holder.txtCoursePrice.setVisibility(View.GONE);
        // Both branches set visibility because a recycled holder keeps whatever state it had for
        // the row it showed before.
        if (wccModel.getIs_learning() == 1) {
            holder.txtLearn.setVisibility(View.VISIBLE);
        } else {
            holder.txtLearn.setVisibility(View.GONE);
        }
        // Glide loads the cover into ivImg; loading again into a recycled ImageView replaces the
        // earlier request for that view.
        Glide.with(mContext).load(wccModel.getCourse_cover_url()).apply(GildeOptions.getGrid_WX_Option()).into(holder.ivImg);

        // The listener is set again on each bind, so a recycled view opens the course of the row
        // it now shows, through the captured final wccModel.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // CourseDetailActivity has to read its extras with this same key,
                // "courseItemModel".
                bundle.putParcelable("courseItemModel", wccModel);
                intent.putExtras(bundle);
                intent.setClass(mContext, CourseDetailActivity.class);
                // Started from mContext, which the constructor cast proves is an Activity, so the
                // intent needs no new-task flag.
                mContext.startActivity(intent);
            }
        });
    }

    // 课程分组
    private void bind(WXCourseHeadHolder holder, int position) {
        // Header rows also hold a CourseModel, and the group title comes from its academy name.
        final CourseModel courseModel = results.get(position).getCourseModel();
        holder.txtAcademy.setText(courseModel.getAcademy_name());
    }


}
