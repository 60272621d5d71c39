/*
 * A RecyclerView adapter in which each row shows one resumeJob: its post text as a heading, and
 * below it a nested four-column grid of that entry's jobs drawn by
 * PopupWindowResumeJosPositionItemAdapter. onCreateViewHolder always makes a JobPostionItemHolder,
 * and onBindViewHolder fills it from the list item at that position. A null list counts as zero
 * rows.
 */
package com.zendatia.hxsdhx.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.resumeJob;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;

import java.util.List;

public class PopupWindowResumeJosPositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<resumeJob> resumeJobList;

    public PopupWindowResumeJosPositionAdapter(Context context,List<resumeJob> resumeJobList) {
        this.resumeJobList = resumeJobList;
        mContext=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popupwindow_resume_josposition_item, parent, false);
        return new PopupWindowResumeJosPositionAdapter.JobPostionItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PopupWindowResumeJosPositionAdapter.JobPostionItemHolder){
            bindJobViewHolder((PopupWindowResumeJosPositionAdapter.JobPostionItemHolder) holder,position);
        }
    }


    private void bindJobViewHolder(PopupWindowResumeJosPositionAdapter.JobPostionItemHolder holder,int position){
        final resumeJob job=resumeJobList.get(position);
        holder.txtCategory.setText(job.getPost());
        // A new grid manager and inner adapter are created on every bind, so a recycled row never
        // keeps the previous entry's jobs.
        holder.recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext,4,GridLayoutManager.VERTICAL,false));
        PopupWindowResumeJosPositionItemAdapter adapter=new PopupWindowResumeJosPositionItemAdapter(mContext,job.getJob());
        holder.recyclerView.setAdapter(adapter);
        // Nested scrolling is off, so the inner grid does not scroll on its own and scroll
        // gestures go to the outer list.
        holder.recyclerView.setNestedScrollingEnabled(false);


    }




    @Override
    public int getItemCount() {

        if(resumeJobList==null)return 0;
        return resumeJobList.size();
    }

    /**
     * Holds the heading and the inner grid for one row, looked up once when the row view is
     * created.
     */
    class JobPostionItemHolder extends RecyclerView.ViewHolder{
        public TextView txtCategory;
        public RecyclerView recyclerView;
        public JobPostionItemHolder(View itemView){
            super(itemView);
            if (txtCategory == null) {
                txtCategory = itemView.findViewById(R.id.txt_job_category);
            }
            if (recyclerView == null) {
                recyclerView = itemView.findViewById(R.id.recycle_job_list);
            }
        }
    }


}
