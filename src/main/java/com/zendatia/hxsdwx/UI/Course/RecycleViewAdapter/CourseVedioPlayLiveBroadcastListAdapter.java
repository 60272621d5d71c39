/*
 * Shows the live broadcast sessions of a course in one of two row forms, chosen for the whole list
 * by the edit flag. The download form has a check box; the normal form has status text and an
 * image. Rows come from liveList, which the constructor can fill, AddItems can extend and Clear
 * can empty. None of these calls a notify method, so the caller must refresh the view after
 * changing the data or the flag. In normal mode, a click leads to login or opens the session. In
 * edit mode, a click toggles the model's chosen flag for downloadable replays and posts the live
 * id on the default EventBus.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailLiveBroadcastModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_CourseZhiboItemOnclick;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CourseVedioPlayLiveBroadcastListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids: TYPE_1 is the download row and TYPE_2 the normal row.
     */
    public static final int TYPE_1 = 0xff01;
    public static final int TYPE_2 = 0xff02;

    /**
     * Edit mode flag read by getItemViewType for every position, so all rows share one form.
     */
    private boolean IsEditAble;
    /**
     * Stays null after the context-only constructor until AddItems creates it; getItemCount treats
     * null as zero rows.
     */
    private List<CourseDetailLiveBroadcastModel> liveList;

    private Context mContext;

    //带一个上下文对象的构造函数
    public CourseVedioPlayLiveBroadcastListAdapter(Context context) {
        mContext = context;
    }

    //带两个参数的构造函数
    public CourseVedioPlayLiveBroadcastListAdapter(Context context, List<CourseDetailLiveBroadcastModel> cDtailList) {
        mContext = context;
        liveList = cDtailList;
    }

    /**
     * 新增加 item
     *
     * @param datas
     */
    public void AddItems(List<CourseDetailLiveBroadcastModel> datas) {
        // Creates the list lazily so the context-only constructor still works. When a list was
        // passed to the constructor, items are appended to that same list object, after the
        // existing positions.
        if (liveList == null)
            liveList = new ArrayList();
        liveList.addAll(datas);
    }

    /**
     * 清楚所有的数据
     */
    public void Clear() {
        // Clears in place, so a list given to the constructor is emptied for its owner as well.
        if (liveList != null)
            liveList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_1:
                //待下载
                return new CourseLiveBroadcastDownloadItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_course_detail_livebroadcast_list_item_download, parent, false));
            case TYPE_2:
                //正常列表
                return new CourseLiveBroadcastItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_course_video_play_live_broacast_list_item, parent, false));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseLiveBroadcastItemHolder) {
            bindCourseLiveBroadcastItemHolder((CourseLiveBroadcastItemHolder) holder, position);
        } else if (holder instanceof CourseLiveBroadcastDownloadItemHolder) {
            bindCourseVideoDownloadItemHolder((CourseLiveBroadcastDownloadItemHolder) holder, position);
        }
    }


    @Override
    public int getItemCount() {
        if (liveList == null) return 0;
        return liveList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 是否是Item1
        if (IsEditAble) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    /**
     * Only stores the flag; rows already shown keep their form until the adapter is told to
     * rebind.
     */
    public void setEditAble(boolean editAble) {
        IsEditAble = editAble;
    }


    public boolean isEditAble() {
        return IsEditAble;
    }

    public class CourseLiveBroadcastItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_vedio_item_chapter)
        TextView txtVideoName;
        @BindView(R.id.img_course_play_bg)
        ImageView imgPlayStatusBg;
        @BindView(R.id.txt_video_status)
        TextView txtVideoStatus;


        public CourseLiveBroadcastItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Normal row: status 1 shows the starting-soon text in grey with the not-live image. Statuses
     * 2 and 3 show the live-now text in blue with the live image. Status 5 shows the view-replay
     * text in orange with the not-live image.
     */
    private void bindCourseLiveBroadcastItemHolder(CourseLiveBroadcastItemHolder holder, int position) {

        final CourseDetailLiveBroadcastModel model = liveList.get(position);
        holder.txtVideoName.setText(model.getLive_title());

        if (model.getLive_status() == 1) {
            holder.txtVideoStatus.setText("即将开始");
            holder.txtVideoStatus.setTextColor(Color.parseColor("#B9B9B9"));
            holder.imgPlayStatusBg.setImageResource(R.mipmap.img_home_course_unlive);
        } else if (model.getLive_status() == 2) {
            holder.txtVideoStatus.setText("正在直播");
            holder.txtVideoStatus.setTextColor(Color.parseColor("#3EA6FF"));
            holder.imgPlayStatusBg.setImageResource(R.mipmap.bt_home_live);
        } else if (model.getLive_status() == 3) {
            holder.txtVideoStatus.setText("正在直播");
            holder.txtVideoStatus.setTextColor(Color.parseColor("#3EA6FF"));
            holder.imgPlayStatusBg.setImageResource(R.mipmap.bt_home_live);
        } else if (model.getLive_status() == 5) {
            holder.txtVideoStatus.setText("查看回放");
            holder.txtVideoStatus.setTextColor(Color.parseColor("#FF8700"));
            holder.imgPlayStatusBg.setImageResource(R.mipmap.img_home_course_unlive);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A token shorter than five characters counts as logged out, and the router opens
                // the login screen.
                if (UserInfoModel.getInstance().getToken().length() < 5) {
                    new LiteRouter.Builder().build()
                            .create(IntentServiceWX.class, mContext)
                            .Intent2LoginLoginActivity();
                } else {
                    // For a logged-in user, status 1 only shows a toast. Any other status opens
                    // the session screen, passing "30006", the live id and 0.
                    if (model.getLive_status() == 1) {
                        ToastUtil.show(mContext, "直播即将开始");
                    } else {
                        new LiteRouter.Builder().build()
                                .create(IntentServiceWX.class, mContext)
                                .Intent2SkipwActivity("30006", model.getLive_id(), 0);
                    }
                }
            }
        });
    }

    public class CourseLiveBroadcastDownloadItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_course_downloading)
        ImageView imgCourseDownloading;
        @BindView(R.id.txt_video_status)
        TextView txtVideoStatus;
        @BindView(R.id.txt_video_title)
        TextView txtVideoTitle;
        @BindView(R.id.rbtn_chose_item)
        CheckBox ckbChoseItem;

        public CourseLiveBroadcastDownloadItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Download row: first resets to defaults (marker hidden, unchecked box shown) so a reused
     * holder carries nothing over. It then applies the downloaded or chosen state from the model.
     */
    private void bindCourseVideoDownloadItemHolder(CourseLiveBroadcastDownloadItemHolder holder, int position) {

        final CourseDetailLiveBroadcastModel model = liveList.get(position);
        holder.txtVideoTitle.setText(model.getLive_title());

        holder.imgCourseDownloading.setVisibility(View.GONE);
        holder.ckbChoseItem.setVisibility(View.VISIBLE);
        holder.ckbChoseItem.setChecked(false);

        // A downloaded session shows the marker and hides the box, so it cannot be chosen again.
        if (model.isDownLoad()) {
            //下载完成的直播 不操作 已下载的标记 显示
            holder.imgCourseDownloading.setVisibility(View.VISIBLE);
            holder.ckbChoseItem.setVisibility(View.GONE);
        } else {

            if(model.isChoosed()){
                holder.imgCourseDownloading.setVisibility(View.GONE);
                holder.ckbChoseItem.setVisibility(View.VISIBLE);
                holder.ckbChoseItem.setChecked(true);
            }
        }

        if (model.getLive_status() == 1) {
            holder.txtVideoStatus.setText("即将开始");
            holder.txtVideoStatus.setTextColor(Color.parseColor("#B9B9B9"));
        } else if (model.getLive_status() == 2) {
            holder.txtVideoStatus.setText("正在直播");
            holder.txtVideoStatus.setTextColor(Color.parseColor("#3EA6FF"));
        } else if (model.getLive_status() == 3) {
            holder.txtVideoStatus.setText("正在直播");
            holder.txtVideoStatus.setTextColor(Color.parseColor("#3EA6FF"));
        } else if (model.getLive_status() == 5) {
            holder.txtVideoStatus.setText("查看回放");
            holder.txtVideoStatus.setTextColor(Color.parseColor("#FF8700"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只有七牛回放且有回放地址时才能选择下载
                if (model.getLive_status() == 5 && model.getLive_type().equals("qiniu") && model.getReplay_url() != null && model.getReplay_url().size() > 0) {

                    // An already downloaded replay passes the check above, but the click then does
                    // nothing: no toast and no event.
                    if (!model.isDownLoad())
                    {
                        if(model.isChoosed())
                        {
                               // The model and the check box are toggled together, so the box
                               // matches the chosen flag without rebinding the row.
                               model.setChoosed(false);
                               holder.ckbChoseItem.setChecked(false);
                        }else
                        {
                            model.setChoosed(true);
                            holder.ckbChoseItem.setChecked(true);
                        }
                        // The event carries only the live id and is posted in both toggle
                        // directions, so listeners must read the model to learn whether it is now
                        // chosen.
                        EventBus.getDefault().post(new EventBus_CourseZhiboItemOnclick(model.getLive_id()));
                    }
                }
                else {
                    ToastUtil.show(mContext, "还未生成视频,不能缓存");
                }
            }
        });
    }
}
