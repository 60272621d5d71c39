/*
 * Lists a course's live sessions. Callers fill the results list with AddItems, and bind shows each
 * session's title and start time. bind also sets the status radio button and a click action chosen
 * by the session's play status. A tap opens a live screen with the session's live id, shows a
 * toast, or hands the session's backup video URL to a player screen through a sticky EventBus
 * event. The context given to the constructor is used to start every screen and must be an
 * AppCompatActivity for the live branch.
 */
package com.zendatia.hxsdzyb.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.entity.zybMissionZhiBo;
import com.zendatia.hxsdzyb.ui.entity.EventBus_Local_Video_Play;
import com.zendatia.hxsdzyb.ui.zybSkipAvtivity;
import com.zendatia.hxsdzyb.ui.zybVedioPlayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class zybMyCourseDetailLiveRadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returns null until AddItems has been called once, since the list is created lazily there.
     */
    public List<zybMissionZhiBo> getResults() {
        return results;
    }

    private List<zybMissionZhiBo> results;
    private Context mContext;

    public zybMyCourseDetailLiveRadioAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends after existing rows, creating the list on first use so a fresh adapter can accept
     * items.
     */
    public void AddItems(List<zybMissionZhiBo> resultList) {
        if (null == results) {
            results = new ArrayList<>();
        }
        results.addAll(resultList);
    }

    /**
     * Does nothing before the first AddItems; otherwise it empties the list in place.
     */
    public void Clear() {
        if (null != results) {
            results.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching it, leaving attachment to RecyclerView
        // while taking layout params from parent.
        RecyclerView.ViewHolder holder = new zybCourseLiveRadioItemHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_zyb_my_course_detail_live_radio_item,
                                parent,
                                false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof zybCourseLiveRadioItemHolder) {
            bind((zybCourseLiveRadioItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (null == results) {
            return 0;
        }
        return results.size();
    }

    private void bind(final zybCourseLiveRadioItemHolder holder, int position) {
        // The position is valid because getItemCount returns this list's size.
        final zybMissionZhiBo wccModel = results.get(position);
        holder.txtTitle.setText(wccModel.getTitle());
        holder.txtStartTime.setText(wccModel.getStart_time());
        // The status is checked for 2, then 4, and any other value falls to the last branch.
        // Statuses 2 and 4 both check the radio but give different click actions.
        if (wccModel.getPlay_status() == 2) {
            holder.rStatus.setChecked(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The live screen receives the session's live id and the fixed type string
                    // "30006" as extras.
                    Intent intent = new Intent(mContext,zybSkipAvtivity.class);
                    intent.putExtra("liveId",wccModel.getLive_id());
                    intent.putExtra("type","30006");
                    // The scene transition needs an activity, so this cast requires mContext to be
                    // an AppCompatActivity; any other context throws ClassCastException when the
                    // row is tapped.
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(((AppCompatActivity) mContext));
                    ActivityCompat.startActivity(mContext, intent, compat.toBundle());
                }
            });
        }else if(wccModel.getPlay_status() == 4){
            holder.rStatus.setChecked(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show(mContext,"直播未开始！");
                }
            });
        } else {
            // The radio is set in every branch, so a recycled row never keeps the previous
            // session's checked state.
            holder.rStatus.setChecked(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus_Local_Video_Play videoPlay = new EventBus_Local_Video_Play();
                    videoPlay.setVideoTitle(wccModel.getTitle());
                    videoPlay.setVideoUrl(wccModel.getBakUrl());
                    // The event is posted as sticky before the player starts, so the player can
                    // still receive the title and URL when it registers after launch.
                    EventBus.getDefault().postSticky(videoPlay);

                    Intent intent = new Intent();
                    intent.setClass(mContext, zybVedioPlayer.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the three views of one session row; ButterKnife binds them in the constructor.
     */
    public class zybCourseLiveRadioItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_start_time)
        TextView txtStartTime;
        @BindView(R.id.radio_status)
        RadioButton rStatus;

        public zybCourseLiveRadioItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
