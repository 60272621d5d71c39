/*
 * Shows a list of course exercises in a RecyclerView, one row per CourseDetailExercise with its
 * title and task score. onCreateViewHolder inflates every row from the same layout, and
 * ButterKnife fills the views of its CourseExerciseItemHolder. onBindViewHolder then fills a row
 * from the list entry at its position. The adapter keeps the list reference it was given, so the
 * caller owns the list and must notify the adapter after changing it.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdwx.Data.Entity.CourseDetailExercise;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Widget.CourseExerciseTextView;

import java.util.List;

public class CourseDetailExerciseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CourseDetailExercise> modelList;

    /**
     * The list must not be null, because getItemCount calls isEmpty on it.
     */
    public CourseDetailExerciseListAdapter(Context mContext, List<CourseDetailExercise> modelList) {
        this.mContext = mContext;
        this.modelList = modelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseExerciseItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_course_detail_exercise_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder made by onCreateViewHolder passes this
        // check.
        if (holder instanceof CourseExerciseItemHolder) {
            bindCourseExerciseItemHolder((CourseExerciseItemHolder) holder, position);
        }
    }

    private void bindCourseExerciseItemHolder(CourseExerciseItemHolder holder, int pos) {
        CourseDetailExercise model = modelList.get(pos);

        holder.txtExerciseTitle.setText(model.getTitle());
        // Both views get the score through setStateScore on every bind, so a recycled row never
        // keeps the score state of the exercise it showed before.
        holder.txtExerciseTitle.setStateScore(model.getTask_score());
        holder.txtExerciseScore.setText(model.getTask_score());
        holder.txtExerciseScore.setStateScore(model.getTask_score());
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size: an empty list has size 0 anyway.
        if (modelList.isEmpty())
            return 0;
        else
            return modelList.size();
    }

    public class CourseExerciseItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_exercise_title)
        CourseExerciseTextView txtExerciseTitle;
        @BindView(R.id.txt_exercise_score)
        CourseExerciseTextView txtExerciseScore;

        public CourseExerciseItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
