/*
 * Turns a list of tree items holding chapter videos into RecyclerView rows, all built from one row
 * layout. Each row shows the title, the learning status, and either a free-trial badge or the
 * status text. The selected video is kept in the parent play-list adapter's currentPayModel field,
 * not in this adapter. The bind step reads that field to colour the title and writes it when a
 * click is allowed. A click on a playable video stores it as the selection, posts the model on the
 * default EventBus, and rebinds every row so only the new selection is highlighted.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Widget.TreeItem;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CourseVedioPlayListChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing rows, where each row reads only its tree item's data; a null list gives zero rows.
     */
    private List<TreeItem<CourseDetailVedioModel>> treeItemList;

    private Context mContext;

    /**
     * Parent adapter whose currentPayModel is shared state. It is compared by reference to pick
     * the highlighted row and replaced on a permitted click.
     */
    private CourseVedioPlayListAdapter cpAdpater;
    /**
     * When true, every row hides the free badge and shows learning status, whatever the trial flag
     * says.
     */
    private boolean isStudyAble;

    public CourseVedioPlayListChapterAdapter(Context context, List<TreeItem<CourseDetailVedioModel>> list, boolean isStudyAble, CourseVedioPlayListAdapter pAdpater) {
        mContext = context;
        treeItemList = list;
        cpAdpater = pAdpater;
        this.isStudyAble = isStudyAble;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_course_video_play_list_item, parent, false);
        return new CourseVideoItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseVideoItemHolder) {
            bindCourseItemHolder((CourseVideoItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (treeItemList == null) return 0;
        return treeItemList.size();
    }

    public class CourseVideoItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_vedio_item_name)
        TextView txtVedioName;
        @BindView(R.id.txt_learn_status)
        TextView txtLearnStatus;
        @BindView(R.id.txt_is_free)
        TextView txtIsFree;

        public CourseVideoItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills one row from treeItemList at position and installs its click listener. Each branch of
     * the trial check sets both visibilities, so a reused holder does not keep the previous row's
     * badge state.
     */
    private void bindCourseItemHolder(CourseVideoItemHolder holder, int position) {

        final CourseDetailVedioModel model = treeItemList.get(position).getData();
        holder.txtVedioName.setText(model.getVideo_title());
        // Learn status 0 clears the text; 1 shows the in-progress label and 2 the completed label.
        if (model.getLearn_status() == 0) {
            holder.txtLearnStatus.setText("");
        } else if (model.getLearn_status() == 1) {
            holder.txtLearnStatus.setText("学习中");
        } else if (model.getLearn_status() == 2) {
            holder.txtLearnStatus.setText("已完成");
        }
        //"is_try_see  是否试听(1 否 2 是)
        if (isStudyAble) {
            holder.txtIsFree.setVisibility(View.GONE);
            holder.txtLearnStatus.setVisibility(View.VISIBLE);
        } else {

            // Without study access, trial flag 2 shows the free badge instead of the status. Flag
            // 1 and any other value show the status: for example, is_try_see 2 gives the badge
            // VISIBLE and the status GONE.
            if (model.getIs_try_see() == 1) {
                holder.txtIsFree.setVisibility(View.GONE);
                holder.txtLearnStatus.setVisibility(View.VISIBLE);
            } else if (model.getIs_try_see() == 2) {
                holder.txtIsFree.setVisibility(View.VISIBLE);
                holder.txtLearnStatus.setVisibility(View.GONE);
            } else {
                holder.txtIsFree.setVisibility(View.GONE);
                holder.txtLearnStatus.setVisibility(View.VISIBLE);
            }

        }


        holder.itemView.setOnClickListener(v -> {
            // Only record type 1 reacts to clicks; rows of other types ignore them.
            if (model.getRecord_type() == 1) {
                // Clicking the video that is already selected returns early, so no repeated event
                // or refresh happens.
                if (cpAdpater.currentPayModel == model)
                    return;

                // A video can be played when it is a trial (2) or the user has play authority (1).
                // The selection is stored before posting, so both the event listeners and the full
                // refresh see the new model.
                if (model.getIs_try_see() == 2 || model.getIs_play_auth() == 1) {
                    cpAdpater.currentPayModel = model;
                    //通知界面更新。
                    EventBus.getDefault().post(model);
                    notifyDataSetChanged();
                } else {
                    // Otherwise, a token shorter than five characters counts as not logged in and
                    // brings the log-in prompt; a longer token brings the buy-the-course prompt.
                    if (UserInfoModel.getInstance().getToken().length() < 5) {
                        ToastUtil.show(mContext, "请先登录");
                    } else {
                        ToastUtil.show(mContext, "请先购买课程");
                    }
                }

            }
        });
        // The highlight compares by reference, so only the exact model object stored by the click
        // turns orange and every other row is grey.
        if (cpAdpater.currentPayModel == model) {
            holder.txtVedioName.setTextColor(Color.parseColor("#F5A623"));
        } else {
            holder.txtVedioName.setTextColor(Color.parseColor("#666666"));
        }
    }

}
