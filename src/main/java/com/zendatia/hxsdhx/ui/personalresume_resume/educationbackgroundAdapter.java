/*
 * Lists a resume's education entries in a RecyclerView, one row per entry, showing the school name
 * and its date range. Each row opens the education editor for its entry and passes the entry
 * together with the resume id given to the constructor. The adapter keeps the caller's list
 * itself, so later changes to that list appear only after the adapter is notified.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.resumeEducationEntity;
import com.zendatia.hxsdhx.ui.personalresume_educationBackground.educationBackgroundActivity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.util.List;

public class educationbackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<resumeEducationEntity> entities;

    private int resumeid;

    public educationbackgroundAdapter(Context context, List<resumeEducationEntity> entities,int resumeid) {
        this.entities = entities;
        this.mContext = context;

        this.resumeid=resumeid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_resume_rv_item, parent, false);
        return new itemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All rows use one view type, so this cast matches the holder made in onCreateViewHolder.
        bindItemViewHolder((itemViewHolder) holder, position);
    }

    private void bindItemViewHolder(itemViewHolder viewHolder, int position) {
        final resumeEducationEntity entity = entities.get(position);

        viewHolder.txtTitle.setText(entity.getSchooltitle());

        // Dates are stored in seconds. Multiplying by the long literal 1000L gives milliseconds in
        // long arithmetic, so 1,500,000,000 s becomes 1,500,000,000,000 ms without int overflow.
        String startTiem = DateTimeUtil.getDateToString(entity.getStartdate() * 1000L, "yyyy-MM-dd");

        String endtiem = "";
        // An end date of 0 marks an ongoing entry, which shows an open-ended label instead of a
        // date.
        if (entity.getEnddate() == 0) {
            endtiem = "至今";
        } else {
            endtiem = DateTimeUtil.getDateToString(entity.getEnddate() * 1000L, "yyyy-MM-dd");
        }

        viewHolder.txtValue.setText(startTiem + " - " + endtiem);

        // The listener is set again on each bind, so a recycled row opens the entry it currently
        // shows.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, educationBackgroundActivity.class);
            intent.putExtra("resumeEducationEntity", entity);
            intent.putExtra("resumeid",resumeid);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return entities == null ? 0 : entities.size();
    }


    public static class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_value)
        TextView txtValue;

        public itemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
