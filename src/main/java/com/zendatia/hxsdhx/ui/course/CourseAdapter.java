/*
 * Renders each CourseInfo as one row showing its course title, with rows alternating between two
 * background colours by position. It holds the caller's list by reference, so getItemCount and
 * binding reflect whatever the activity has added or cleared. The caller must call
 * notifyDataSetChanged after changing that list.
 */
package com.zendatia.hxsdhx.ui.course;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.CourseInfo;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CourseInfo> courseInfos;

    public CourseAdapter(Context context, List<CourseInfo> courseInfos) {
        this.context = context;
        this.courseInfos = courseInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CourseHolder courseHolder = new CourseHolder(LayoutInflater.from(context).inflate(R.layout.activity_course_item, viewGroup, false));
        return courseHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast cannot fail, because onCreateViewHolder only creates CourseHolder instances.
        bindCourseHolder((CourseHolder) viewHolder, i);
    }

    public void bindCourseHolder(CourseHolder holder, int position) {
        // Even positions (0, 2, 4) get the first colour and odd ones white, so the stripe follows
        // list position, not the item shown.
        if (position % 2 == 0) {
            holder.llroot.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            holder.llroot.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.txtName.setText(courseInfos.get(position).getCourseTitle());
    }

    @Override
    public int getItemCount() {
        return courseInfos.size();
    }

    /**
     * Looks up the row's root and title views once per holder, so binding does not search the view
     * tree again.
     */
    public class CourseHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public View llroot;

        public CourseHolder(View itemView) {
            super(itemView);
            llroot = itemView.findViewById(R.id.ll_root);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }
}
