/*
 * Shows courses as square grid cells with cover image, name, optional price and optional learner
 * count, and opens a course detail screen when a cell is tapped. The cell size is worked out from
 * the screen width at construction and applied in onCreateViewHolder, and bind fills each cell
 * from the course at its position. Clear and AddItems change the shared course list in place, so
 * callers must notify the adapter afterwards.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.app.Activity;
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
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.CourseDetailActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Both constructors overwrite this with half the screen width minus 15dp.
     */
    private int viewWidth = 176;
    private boolean isShowPrice = true;
    private boolean islearnNum = false;
    private List<CourseModel> results;
    /**
     * Drops trailing zeros and keeps at most four decimals: 100.0 prints as 100 and 12.34567 as
     * 12.3457.
     */
    DecimalFormat df = new DecimalFormat("###.####");

    public CourseListAdapter(Context context, boolean isShowPrice, boolean islearnNum) {
        mContext = context;
        this.islearnNum = islearnNum;
        this.results = new ArrayList<CourseModel>();
        // The context must be an Activity for this cast. Example: a 1080px wide screen at density
        // 3 gives 1080 / 2 - 45 = 495px per cell.
        viewWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 2 - DensityUtil.dp2px(mContext, 15);
        this.isShowPrice = isShowPrice;
    }

    public CourseListAdapter(Context context, List<CourseModel> results, boolean isShowPrice, boolean islearnNum) {
        mContext = context;
        // Keeps the caller's list, not a copy, so Clear and AddItems also change the caller's
        // list.
        this.results = results;
        this.islearnNum = islearnNum;
        viewWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 2 - DensityUtil.dp2px(mContext, 15);
        this.isShowPrice = isShowPrice;
    }

    public List<CourseModel> getResults() {
        return this.results;
    }

    public void Clear() {
        if (results != null)
            this.results.clear();
    }

    /**
     * Creates the list if it is null, then appends; nothing on screen changes until the caller
     * notifies the adapter.
     */
    public void AddItems(List<CourseModel> data) {
        if (this.results == null) {
            this.results = new ArrayList<>();
        }
        this.results.addAll(data);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_home_fragment_wx_course_list_item, parent, false);
        // Width and height both take viewWidth, so every cell is a square sized to fit two per
        // row.
        rootView.getLayoutParams().width = viewWidth;
        rootView.getLayoutParams().height = viewWidth;
        return new wxCourseItemHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof wxCourseItemHolder) {

            bind((wxCourseItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }


    private void bind(wxCourseItemHolder holder, int position) {
        final CourseModel wccModel = results.get(position);
        holder.txtTitle.setText(wccModel.getCourse_name());
        if (isShowPrice) {
            // Only prices above zero get the currency sign; zero or negative prices show the free
            // label.
            if (wccModel.getCourse_price() > 0) {
                holder.txtCoursePrice.setText("￥" + df.format(wccModel.getCourse_price()));
            } else {
                holder.txtCoursePrice.setText("免费");
            }
        } else {
            // The flag is fixed for the adapter's life, so a hidden price view never has to be
            // shown again on rebind.
            holder.txtCoursePrice.setVisibility(View.GONE);
        }

        if (islearnNum) {
            holder.txtLearnum.setVisibility(View.VISIBLE);
            holder.txtLearnum.setText(wccModel.getLearning_nums() + "人学习");
        } else {
            holder.txtLearnum.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(wccModel.getCourse_cover_url()).apply(GildeOptions.getGrid_WX_Option()).into(holder.ivImg);

        // The listener captures this row's course and is replaced on every bind, so a recycled
        // holder opens the course it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The course is passed as a Parcelable under the key courseItemModel.
                bundle.putParcelable("courseItemModel", wccModel);
                intent.putExtras(bundle);
                intent.setClass(mContext, CourseDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    public class wxCourseItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_img)
        public ImageView ivImg;
        @BindView(R.id.txt_course_name)
        public TextView txtTitle;
        @BindView(R.id.txt_course_price)
        public TextView txtCoursePrice;
        @BindView(R.id.txt_course_learnum)
        public TextView txtLearnum;

        public wxCourseItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
