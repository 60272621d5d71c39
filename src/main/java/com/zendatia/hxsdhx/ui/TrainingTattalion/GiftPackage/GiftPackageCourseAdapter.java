/*
 * Shows training courses as a single-choice list of fixed-width cells, each a CheckBox whose text
 * is the course title. Callers append to the list with addItems or empty it with Clear. getResults
 * hands back that same list, so its choosed flags hold the current pick. Tapping a cell rewrites
 * the choosed flag of every course, then redraws all rows from those flags.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.TrainingCourseModel;
import com.zendatia.hxsdlibrary.Common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftPackageCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TrainingCourseModel> courseModels = new ArrayList<>();
    private int viewWidth = 176;

    public GiftPackageCourseAdapter(Context context) {
        mContext = context;
        // Each cell gets half the display width minus 10 dp converted to pixels; on a 1080 px
        // screen where dp2px gives 30, that is 540 - 30 = 510 px. The context must be an Activity,
        // or this cast fails.
        viewWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 2 - DensityUtil.dp2px(mContext, 10);
    }

    public void addItems(List<TrainingCourseModel> results) {
        courseModels.addAll(results);
    }

    public void Clear() {
        courseModels.clear();
    }

    public List<TrainingCourseModel> getResults() {
        // Returns the adapter's own list rather than a copy, so changes made through it reach the
        // rows at the next refresh.
        return courseModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewCourseModel = LayoutInflater.from(mContext).inflate(R.layout.activity_gift_package_course_item, parent, false);
        // Replaces the inflated width so every cell uses the computed size, whatever width the
        // layout file sets.
        viewCourseModel.getLayoutParams().width = viewWidth;
        return new CourseModelHolder(viewCourseModel);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCourseModelHolder((CourseModelHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return courseModels.size();
    }

    private void bindCourseModelHolder(final CourseModelHolder holder, int position) {
        final TrainingCourseModel courseModel = courseModels.get(position);
        holder.txtTitle.setText(courseModel.getCourse_title());
        // Clears every course's flag before setting this one, so at most one course is chosen. The
        // full refresh is needed because the row that was checked before may be at any position.
        holder.itemView.setOnClickListener(v -> {
            for (TrainingCourseModel course : courseModels) {
                course.setChoosed(false);
            }
            courseModel.setChoosed(true);
            notifyDataSetChanged();
        });
        if (courseModel.isChoosed()) {
            holder.txtTitle.setChecked(true);
        } else {
            holder.txtTitle.setChecked(false);
        }

    }


    public static class CourseModelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        CheckBox txtTitle;

        public CourseModelHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
