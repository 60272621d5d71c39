/*
 * Lists the videos of one course as rows of title and duration. The row whose video id equals the
 * shared static CurrentPlayVideoId gets a highlight color and a playing icon, while other rows get
 * grey text and a plain video icon. Tapping a row posts that video object on the default EventBus,
 * so subscribers elsewhere receive the choice. Nothing here changes CurrentPlayVideoId, so whoever
 * sets it must rebind the rows for the highlight to move.
 */
package com.zendatia.hxsdzyb.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.entity.zybMissionTaskDetailCourseVideo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class zybMyCourseTaskDetailVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every instance of this adapter reads the same value; the highlight follows
     * whatever was last stored here.
     */
    public static int CurrentPlayVideoId;
    private Context mContext;
    private List<zybMissionTaskDetailCourseVideo> tlvList;//课程的视频列表

    /**
     * Keeps the given list by reference; a null list shows no rows.
     */
    public zybMyCourseTaskDetailVideoAdapter(Context mContext, List<zybMissionTaskDetailCourseVideo> tlvList) {
        this.mContext = mContext;
        this.tlvList = tlvList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new zybMyCourseTaskDetailVideoAdapter.VideoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_zyb_my_course_task_detail_chapter_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideoItemHolder((zybMyCourseTaskDetailVideoAdapter.VideoItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (tlvList == null)
            return 0;
        return tlvList.size();
    }

    private void bindVideoItemHolder(zybMyCourseTaskDetailVideoAdapter.VideoItemHolder holder, int position) {
        final zybMissionTaskDetailCourseVideo tlvModel = tlvList.get(position);
        // Both branches set the text colors and the icon, since a recycled holder keeps whatever a
        // previous row gave it.
        if(tlvModel.getVideo_id() == CurrentPlayVideoId){
            holder.txtVideoTitle.setTextColor(Color.parseColor("#ff2f50"));
            holder.txtVideoDuration.setTextColor(Color.parseColor("#ff2f50"));
            Drawable drawable= ContextCompat.getDrawable(mContext,R.mipmap.playing_icon);
            ///这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.txtVideoTitle.setCompoundDrawables(drawable,null,null,null);
        } else {
            holder.txtVideoTitle.setTextColor(Color.parseColor("#666666"));
            holder.txtVideoDuration.setTextColor(Color.parseColor("#666666"));
            Drawable drawable= ContextCompat.getDrawable(mContext,R.mipmap.chapter_vedio_icon);
            ///这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.txtVideoTitle.setCompoundDrawables(drawable,null,null,null);
        }
        holder.txtVideoTitle.setText(tlvModel.getTitle());
        holder.txtVideoDuration.setText(tlvModel.getDuration());
        // A new listener is attached on each bind and captures this row's model, so a recycled
        // holder posts the video it shows now rather than an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(tlvModel);
            }
        });
    }

    public class VideoItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_video_title)
        TextView txtVideoTitle;

        @BindView(R.id.txt_video_duration)
        TextView txtVideoDuration;

        public VideoItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
