/*
 * Feeds a RecyclerView with square course tiles from a list of CourseModel, switching the whole
 * list between two modes. In plain mode, tapping a tile opens CourseDetailActivity with the course
 * as a Parcelable extra; in edit mode, tapping toggles the item's is_check flag and its check box.
 * getItemViewType picks the holder class from isEditAble, onCreateViewHolder inflates and sizes
 * it, and onBindViewHolder dispatches to bind or bindEditStatus by holder class. The results list
 * is shared with callers through getResults and is changed in place by Clear, AddItems and
 * ChooseAll.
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
import android.widget.CheckBox;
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
import com.zendatia.hxsdwx.UI.Entity.EventBus_Course_UserHistory_Choose;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseUserHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, indexed by adapter position; the first constructor stores the caller's list
     * reference, so outside changes to that list show up here.
     */
    private List<CourseModel> results;
    private Context mContext;
    private int viewWidth = 176;
    private boolean isShowPrice = true;
    private boolean islearnNum = false;
    private boolean isEditAble = false;

    /**
     * Pattern ###.#### prints up to four fraction digits and no trailing zeros, so 12.5 shows as
     * 12.5, 10.0 as 10, and 1.23456 rounds to 1.2346.
     */
    DecimalFormat df = new DecimalFormat("###.####");//价格保留四位小数

    public List<CourseModel> getResults() {
        return results;
    }

    public CourseUserHistoryListAdapter(Context mContext, List<CourseModel> results, boolean isShowPrice, boolean islearnNum) {
        this.mContext = mContext;
        this.results = results;
        this.islearnNum = islearnNum;
        // Tile side in pixels is half the display width minus the pixel value of 15 dp; on a 1080
        // px wide display that is 540 less that value. The cast needs an Activity context and
        // throws ClassCastException otherwise.
        viewWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 2 - DensityUtil.dp2px(this.mContext, 15);
        this.isShowPrice = isShowPrice;
    }

    public CourseUserHistoryListAdapter(Context mContext, boolean isShowPrice, boolean islearnNum) {
        this.mContext = mContext;
        this.islearnNum = islearnNum;
        this.results = new ArrayList<>();
        viewWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 2 - DensityUtil.dp2px(this.mContext, 15);
        this.isShowPrice = isShowPrice;
    }

    /**
     * Empties the list in place without notifying the RecyclerView; with the first constructor,
     * this also empties the caller's list.
     */
    public void Clear() {
        if (results != null) {
            results.clear();
        }
    }

    /**
     * Only stores the flag; the view type is read per position, so existing tiles switch holders
     * after the next notifyDataSetChanged.
     */
    public void setEditAble(boolean isEditAble) {
        this.isEditAble = isEditAble;
    }

    /**
     * Sets every item's is_check to the given value and redraws, so in edit mode every check box
     * follows it.
     */
    public void ChooseAll(boolean choose) {
        if (choose) {
            for (CourseModel result : results) {
                result.setIs_check(true);
            }
        } else {
            for (CourseModel result : results) {
                result.setIs_check(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends in place and creates the list if it is null; no notify call is made here, and a null
     * argument makes addAll throw NullPointerException.
     */
    public void AddItems(List<CourseModel> list) {
        if (this.results == null) {
            this.results = new ArrayList<>();
        }
        this.results.addAll(list);
    }

    /**
     * View type for the edit-mode holder with a check box; TYPE_2 is the plain holder.
     */
    public static final int TYPE_1 = 0xff01;

    public static final int TYPE_2 = 0xff02;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_1:
                viewHolder = new wxCourseItemEditHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_home_fragment_wx_course_history_list_item_check, parent, false));
                // Both holder kinds are forced to a viewWidth by viewWidth square, overriding the
                // layout's own size.
                viewHolder.itemView.getLayoutParams().width = viewWidth;
                viewHolder.itemView.getLayoutParams().height = viewWidth;
                break;
            case TYPE_2:
                viewHolder = new wxCourseItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_home_fragment_wx_course_history_list_item, parent, false));
                viewHolder.itemView.getLayoutParams().width = viewWidth;
                viewHolder.itemView.getLayoutParams().height = viewWidth;
                break;
            default:
                viewHolder = null;
                Log.d("error","viewholder is null");
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof wxCourseItemHolder) {
            bind((wxCourseItemHolder) viewHolder, position);
        } else if (viewHolder instanceof wxCourseItemEditHolder) {
            bindEditStatus((wxCourseItemEditHolder) viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }



    /**
     * Every position gets the same type, chosen by isEditAble alone.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (isEditAble) {
            viewType = TYPE_1;
        } else {
            viewType = TYPE_2;
        }
        return viewType;
    }

    private void bind(final wxCourseItemHolder holder, int position) {
        final CourseModel wccModel = results.get(position);
        holder.txtTitle.setText(wccModel.getCourse_name());
        if (isShowPrice) {
            // A price above zero shows with a yuan sign and df formatting, so 9.90 becomes ￥9.9; a
            // zero or negative price shows the text for free instead.
            if (wccModel.getCourse_price() > 0) {
                holder.txtCoursePrice.setText("￥" + df.format(wccModel.getCourse_price()));
            } else {
                holder.txtCoursePrice.setText("免费");
            }
        } else {
            holder.txtCoursePrice.setVisibility(View.GONE);
        }
        if (islearnNum) {
            holder.txtLearnum.setVisibility(View.VISIBLE);
            // The learner count is shown as the number followed by a suffix meaning people
            // studying.
            holder.txtLearnum.setText(wccModel.getLearning_nums() + "人学习");
        } else {
            holder.txtLearnum.setVisibility(View.GONE);
        }


        Glide.with(mContext).load(wccModel.getCourse_cover_url()).apply(GildeOptions.getGrid_WX_Option()).into(holder.ivImg);
        // The listener closes over this position's model and is replaced on each rebind, so a
        // recycled tile opens the course it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("courseItemModel", wccModel);
                intent.putExtras(bundle);
                intent.setClass(mContext, CourseDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    private void bindEditStatus(final wxCourseItemEditHolder holder, int position) {
        final CourseModel wccModel = results.get(position);
        holder.txtTitle.setText(wccModel.getCourse_name());
        if (isShowPrice) {
            if (wccModel.getCourse_price() > 0) {
                holder.txtCoursePrice.setText("￥" + df.format(wccModel.getCourse_price()));
            } else {
                holder.txtCoursePrice.setText("免费");
            }
        } else {
            holder.txtCoursePrice.setVisibility(View.GONE);
        }
        if (islearnNum) {
            holder.txtLearnum.setVisibility(View.VISIBLE);
            holder.txtLearnum.setText(wccModel.getLearning_nums() + "人学习");
        } else {
            holder.txtLearnum.setVisibility(View.GONE);
        }
        // The check box is set from the model on every bind, since a recycled holder may still
        // carry the previous item's state.
        if (wccModel.isIs_check()) {
            holder.rbtnChooseItem.setChecked(true);
        } else {
            holder.rbtnChooseItem.setChecked(false);
        }

        Glide.with(mContext).load(wccModel.getCourse_cover_url()).apply(GildeOptions.getGrid_WX_Option()).into(holder.ivImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles based on the check box's current state and writes the new value to the
                // model first, so the model and the box stay equal.
                if (holder.rbtnChooseItem.isChecked()) {
                    wccModel.setIs_check(false);
                    holder.rbtnChooseItem.setChecked(false);
                } else {
                    wccModel.setIs_check(true);
                    holder.rbtnChooseItem.setChecked(true);
                }
                // The event carries no data, so listeners have to read the selection from the
                // models, for example through getResults.
                EventBus.getDefault().post(new EventBus_Course_UserHistory_Choose());
            }
        });
    }


    public class wxCourseItemEditHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_img)
        public ImageView ivImg;
        @BindView(R.id.txt_course_name)
        public TextView txtTitle;
        @BindView(R.id.txt_course_price)
        public TextView txtCoursePrice;
        @BindView(R.id.txt_course_learnum)
        public TextView txtLearnum;
        /**
         * Package-private, unlike the other fields; the binding class in the same package can
         * still assign it.
         */
        @BindView(R.id.rbtn_chose_item)
        CheckBox rbtnChooseItem;

        public wxCourseItemEditHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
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
