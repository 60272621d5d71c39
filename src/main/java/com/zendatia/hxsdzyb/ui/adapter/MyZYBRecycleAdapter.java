/*
 * Shows the user's courses as a list. Callers fill the adapter's list through AddItems or empty it
 * through Clear, and getItemCount sizes the list from it. Each bind reads one course and fills the
 * row's image, two name labels and a status line. Tapping a row starts the course detail screen
 * with that course attached as a parcelable. Every row uses one layout, so every holder created is
 * the single holder type.
 */
package com.zendatia.hxsdzyb.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.zybMyCourse;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.ui.zybMyCourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyZYBRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Creates the list on first access, so callers always get a non-null list they can add to
     * directly.
     */
    public List<zybMyCourse> getResults() {
        if (null == results) {
            results = new ArrayList<>();
        }
        return results;
    }

    private List<zybMyCourse> results;
    private Context mContext;

    public MyZYBRecycleAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends after any existing rows. The list is created first if needed, so the first call
     * works on a fresh adapter; a null resultList would throw from addAll.
     */
    public void AddItems(List<zybMyCourse> resultList) {
        if (null == results) {
            results = new ArrayList<>();
        }
        results.addAll(resultList);
    }

    /**
     * Empties the same list instance rather than dropping it, so a list obtained from getResults
     * still refers to the adapter's data.
     */
    public void Clear() {
        if (null != results) {
            results.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; passing
        // parent still gives the row layout params matching the list.
        RecyclerView.ViewHolder holder = new zybMyCourseItemHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.main_home_fragment_zyb_course_item_wx,
                                parent,
                                false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the single holder type is ever created, so this check always passes here; it guards
        // the cast.
        if (holder instanceof zybMyCourseItemHolder) {
            bind((zybMyCourseItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (null == results) {
            return 0;
        }
        return results.size();
    }

    private void bind(final zybMyCourseItemHolder holder, int position) {
        // The position is within range because getItemCount reports the same list's size.
        final zybMyCourse wccModel = results.get(position);
        holder.txtEnTitle.setText(wccModel.getProfessional_name());
        holder.txtTitle.setText(wccModel.getClass_name());
        // A course with a live entry whose play status is 2 shows a label followed by the live
        // title. A course with no live entry, or any other status, shows the progress value with a
        // percent sign, so a progress of 40 ends in "40%".
        if(wccModel.getZhiBo() != null){
            if(wccModel.getZhiBo().getPlay_status() == 2){
                holder.txtCoursePrice.setText("正在直播:"+wccModel.getZhiBo().getTitle());
            }else {
                holder.txtCoursePrice.setText("学习进度:已完成"+wccModel.getProgress()+"%");
            }
        }else {
            holder.txtCoursePrice.setText("学习进度:已完成"+wccModel.getProgress()+"%");
        }
        // The listener is replaced on every bind, so a recycled row always opens the course it
        // currently shows. The course travels under the key "zybMyCourse".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("zybMyCourse", wccModel);
                intent.putExtras(bundle);
                intent.setClass(mContext, zybMyCourseDetailActivity.class);
                mContext.startActivity(intent);
            }
        });

        // Glide loads the course's image URL into the row's image view.
        Glide.with(mContext).load(wccModel.getImg_url()).into(holder.ivImg);

    }

    /**
     * An inner, non-static class, so it can only be created through an adapter instance;
     * ButterKnife fills the annotated fields in its constructor.
     */
    public class zybMyCourseItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_zyb_course_name)
        public TextView txtTitle;

        @BindView(R.id.txt_zyb_course_price)
        public TextView txtCoursePrice;

        @BindView(R.id.txt_zyb_course_en_name)
        public TextView txtEnTitle;

        @BindView(R.id.iv_zyb_img)
        public ImageView ivImg;

        public zybMyCourseItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
