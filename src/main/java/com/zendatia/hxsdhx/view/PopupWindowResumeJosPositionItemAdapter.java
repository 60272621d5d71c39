/*
 * Shows each job category as a check box in a RecyclerView and lets the user tick up to three. The
 * ticked categories live in the static choosedJob list, which every instance of the adapter shares
 * and which both binding and clicks read and change, matched by category text. Each click posts
 * the clicked category on the default EventBus so other code can react.
 */
package com.zendatia.hxsdhx.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.resumeJob;
import com.zendatia.hxsdlibrary.Common.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职意向岗位选择适配
 */
public class PopupWindowResumeJosPositionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Categories to show; may be null, which getItemCount treats as an empty list.
     */
    private List<resumeJob.JobBean> jobBeanList;
    private Context mContext;
    /**
     * Static, so ticks outlive any one adapter and stay until other code clears the list.
     */
    public static List<String> choosedJob = new ArrayList<>();

    public PopupWindowResumeJosPositionItemAdapter(Context context, List<resumeJob.JobBean> list) {
        jobBeanList = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder dataHolder = new JobItemHolder(LayoutInflater.
                from(parent.getContext()).inflate(R.layout.popupwindow_resume_josposition_item_item, parent, false));
        return dataHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof JobItemHolder) {
            bindJobItemHolder((JobItemHolder) holder, position);
        }
    }

    public void bindJobItemHolder(JobItemHolder holder, int position) {
        final resumeJob.JobBean bean = jobBeanList.get(position);
        holder.checkBoxJob.setText(bean.getCategory());
        // Reset first, because a recycled holder may still show the previous row's tick.
        holder.checkBoxJob.setChecked(false);
        for (final String str : choosedJob) {
            if (str.equals(bean.getCategory())) {
                holder.checkBoxJob.setChecked(true);
                break;
            }
        }
        // The CheckBox has already toggled itself when this listener runs, so isChecked gives the
        // new state.
        holder.checkBoxJob.setOnClickListener(v -> {
            CheckBox cbox = ((CheckBox) v);
            if (!cbox.isChecked()) {
                for (String jobtext : choosedJob) {
                    if (jobtext.equals(bean.getCategory())) {
                        choosedJob.remove(jobtext);
                        break;
                    }
                }
            } else {
                // Limit of three: a fourth tick is undone and a toast shown, leaving the list
                // unchanged.
                if (choosedJob.size() == 3) {
                    cbox.setChecked(false);
                    ToastUtil.show(mContext, "最多选择3项");
                } else {
                    choosedJob.add(bean.getCategory());
                }
            }
            // Posted on every click, including when a fourth tick was rejected.
            EventBus.getDefault().post(bean.getCategory()
            );

        });


    }


    @Override
    public int getItemCount() {
        if (jobBeanList == null)
            return 0;
        else
            return jobBeanList.size();
    }

    class JobItemHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBoxJob;

        public JobItemHolder(View itemView) {
            super(itemView);
            // The check box is looked up once per holder and reused on every bind.
            checkBoxJob = (CheckBox) itemView.findViewById(R.id.cbtn_job);
        }
    }
}
