/*
 * Lists the live broadcast sessions of a course in a RecyclerView. The list can be passed to the
 * constructor, grown with AddItems and emptied with Clear. Neither call notifies the RecyclerView,
 * so callers must do that afterwards. Each bound row shows the title, the teacher's name and
 * avatar (loaded with Glide), a start–end time text and a status badge chosen from the session's
 * live status. A tap on the badge reports the row position to the listener set with
 * setItemClickLister.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.rcvutils.OnRecycleItemClickLister;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailLiveBroadcastModel;
import com.zendatia.hxsdwx.R;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailLivebroadcastListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CourseDetailLiveBroadcastModel> liveList;
    /**
     * This listener is optional and is read only when a badge is tapped, so a listener set after
     * the rows were bound still receives their clicks.
     */
    private OnRecycleItemClickLister itemClickLister;


    /**
     * Starts with no list, so getItemCount returns 0 until AddItems creates one.
     */
    public CourseDetailLivebroadcastListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setItemClickLister(OnRecycleItemClickLister itemClickLister) {
        this.itemClickLister = itemClickLister;
    }

    public CourseDetailLivebroadcastListAdapter(Context mContext, List<CourseDetailLiveBroadcastModel> liveList) {
        this.mContext = mContext;
        this.liveList = liveList;
    }

    /**
     * Creates the backing list on first use and appends in order. After the two-argument
     * constructor it appends to the caller's own list, and a null argument makes addAll throw.
     */
    public void AddItems(List<CourseDetailLiveBroadcastModel> liveList) {
        if (this.liveList == null) {
            this.liveList = new ArrayList<>();
        }
        this.liveList.addAll(liveList);
    }

    /**
     * A list that was never created stays null, and the item count is 0 in either case.
     */
    public void Clear() {
        if (this.liveList != null) {
            this.liveList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseLiveBroadcastItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_course_detail_livebroadcast_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseLiveBroadcastItemHolder) {
            bindCourseLiveBroadcastItemHolder((CourseLiveBroadcastItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return liveList == null ? 0 : liveList.size();
    }

    private void bindCourseLiveBroadcastItemHolder(CourseLiveBroadcastItemHolder holder, int pos) {
        final CourseDetailLiveBroadcastModel model = liveList.get(pos);

        holder.txtZhiboName.setText(model.getLive_title());
        holder.txtZhiboTeacherName.setText(model.getTeacher_name());

        // Glide ties the request to the ImageView, so a recycled row's earlier avatar load is
        // replaced rather than finishing into the wrong row.
        Glide.with(mContext).load(model.getTeacher_avatar()).apply(GildeOptions.getIconOptions()).into(holder.imgTeacherAvatar);

        // The end time is formatted without its date, so the text is the full start date and time
        // followed by the end clock time, e.g. a session from 14:00 to 15:30 ends in "14:00
        // -15:30".
        String durationFormat = "yyyy年MM月dd日 HH:mm";
        String durationFormat_end = "HH:mm";
        String durationStart = DateTimeUtil.format(model.getStart_time(), durationFormat);
        String durationEnd = DateTimeUtil.format(model.getEnd_time(), durationFormat_end);

        holder.txtZhiboDuration.setText(durationStart + " -" + durationEnd);

        // Status 1 shows the not-started text in grey with no icon, 2 and 3 both show the live
        // text in white with the live icon, and 5 shows the replay text in #F5A623 with the replay
        // icon. Any other value leaves the badge as it was for the last item this holder showed.
        if (model.getLive_status() == 1) {
            holder.txtZhiboStatus.setText("未开播");
            holder.txtZhiboStatus.setBackgroundResource(R.drawable.course_detail_zhibo_list_item_status_1);
            holder.txtZhiboStatus.setTextColor(Color.parseColor("#999999"));
            // Clearing the compound drawables matters because a recycled row may still carry the
            // icon of a live or replay item.
            holder.txtZhiboStatus.setCompoundDrawables(null, null, null, null);
        } else if (model.getLive_status() == 2) {
            holder.txtZhiboStatus.setText("直播");
            holder.txtZhiboStatus.setBackgroundResource(R.drawable.course_detail_zhibo_list_item_status_23);
            holder.txtZhiboStatus.setTextColor(Color.parseColor("#FFFFFF"));

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.liveicon);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to the icon's own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.txtZhiboStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (model.getLive_status() == 3) {
            holder.txtZhiboStatus.setText("直播");
            holder.txtZhiboStatus.setBackgroundResource(R.drawable.course_detail_zhibo_list_item_status_23);
            holder.txtZhiboStatus.setTextColor(Color.parseColor("#FFFFFF"));

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.liveicon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.txtZhiboStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (model.getLive_status() == 5) {
            holder.txtZhiboStatus.setText("回放");
            holder.txtZhiboStatus.setBackgroundResource(R.drawable.course_detail_zhibo_list_item_status_5);
            holder.txtZhiboStatus.setTextColor(Color.parseColor("#F5A623"));

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.reviewpoint);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.txtZhiboStatus.setCompoundDrawables(drawable, null, null, null);
        }

        // pos is captured at bind time, so the listener receives the position this row had when it
        // was last bound.
        holder.txtZhiboStatus.setOnClickListener(v -> {
            if (this.itemClickLister != null) {
                this.itemClickLister.onItemClick(pos);
            }
        });
    }

    public class CourseLiveBroadcastItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_zhibo_name)
        TextView txtZhiboName;
        @BindView(R.id.img_teacher_avatar)
        ImageView imgTeacherAvatar;
        @BindView(R.id.txt_zhibo_teacher_name)
        TextView txtZhiboTeacherName;
        @BindView(R.id.txt_zhibo_duration)
        TextView txtZhiboDuration;
        @BindView(R.id.txt_zhibo_status)
        TextView txtZhiboStatus;

        public CourseLiveBroadcastItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
