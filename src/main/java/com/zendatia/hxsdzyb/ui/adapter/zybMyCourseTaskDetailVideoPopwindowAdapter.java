/*
 * Lists the videos of a chapter as selectable rows, where each row's CheckBox mirrors the choosed
 * flag on its video object. The selection therefore lives in the models and survives holder
 * recycling. Binding sets the box from the flag and attaches two click handlers: one for taps on
 * the box, the other for taps elsewhere on the row. Both let the user select a video at any time,
 * but they refuse to deselect a video whose download flag is set, showing a toast instead and
 * leaving it checked.
 */
package com.zendatia.hxsdzyb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.entity.zybMissionTaskDetailCourseVideo;

import java.util.List;

public class zybMyCourseTaskDetailVideoPopwindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static int CurrentPlayVideoId;
    private Context mContext;
    private List<zybMissionTaskDetailCourseVideo> tlvList;//课程的视频列表

    public zybMyCourseTaskDetailVideoPopwindowAdapter(Context mContext, List<zybMissionTaskDetailCourseVideo> tlvList) {
        this.mContext = mContext;
        this.tlvList = tlvList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_wx_course_player_popwindow_chapter_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideoItemHolder((VideoItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (tlvList == null)
            return 0;
        return tlvList.size();
    }

    private void bindVideoItemHolder(final VideoItemHolder holder, int position) {
        final zybMissionTaskDetailCourseVideo tlvModel = tlvList.get(position);
        holder.txtVideoTitle.setText(tlvModel.getTitle());
        holder.txtVideoSize.setText(tlvModel.getDuration());
        // The box is set on every bind because a recycled holder may still carry the check state
        // of another video.
        if (tlvModel.isChoosed()) {
            holder.rbtnChoseItem.setChecked(true);
        } else {
            holder.rbtnChoseItem.setChecked(false);
        }
        // By the time this runs the CheckBox has already toggled itself, so isChecked gives the
        // new state. For example, when a user unchecks a video that is downloading, the box is set
        // back to checked and choosed stays true.
        holder.rbtnChoseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.rbtnChoseItem.isChecked()) {
                    tlvModel.setChoosed(true);
                } else {
                    if (tlvModel.isDownLoad()) {
                        holder.rbtnChoseItem.setChecked(true);
                        ToastUtil.show(mContext, "正在下载，无法取消选择");
                    } else {
                        tlvModel.setChoosed(false);
                    }
                }
            }
        });
        // A tap on the row outside the box toggles the model flag and the box together, keeping
        // the two in step; like the box, it can't deselect a downloading item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tlvModel.isChoosed()) {
                    if (tlvModel.isDownLoad()) {
                        ToastUtil.show(mContext, "正在下载，无法取消选择");
                    } else {
                        tlvModel.setChoosed(false);
                        holder.rbtnChoseItem.setChecked(false);
                    }
                } else {
                    tlvModel.setChoosed(true);
                    holder.rbtnChoseItem.setChecked(true);
                }
            }
        });
    }

    public class VideoItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_video_title)
        TextView txtVideoTitle;

        @BindView(R.id.txt_video_size)
        TextView txtVideoSize;

        @BindView(R.id.rbtn_chose_item)
        CheckBox rbtnChoseItem;

        public VideoItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
