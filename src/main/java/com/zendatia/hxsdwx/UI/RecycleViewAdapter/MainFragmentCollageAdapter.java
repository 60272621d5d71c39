/*
 * Shows one row per college: the college name, a two-column grid of its courses, and a
 * more-courses button that is hidden on the first row. Tapping that button opens the course
 * college list with every college except those whose academy id is "0", plus the tapped college as
 * the current one.
 */
package com.zendatia.hxsdwx.UI.RecycleViewAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdwx.Data.Entity.CollegeModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.CourseCollageListActivity;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentCollageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CollegeModel>results;
    private Context mContext;

    /**
     * Returns the same list the adapter displays, not a copy.
     */
    public List<CollegeModel> getResults(){return  results;}

    public MainFragmentCollageAdapter(Context context, List<CollegeModel> results) {
        this.mContext = context;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new wxCollageItemHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.main_home_fragment_wx_course_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof wxCollageItemHolder){
            wxCollageItemHolder collageHolder = (wxCollageItemHolder) holder;
            bind(collageHolder,position);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    private void bind(wxCollageItemHolder holder, int position) {

        final CollegeModel model = results.get(position);

        holder.txtTitle.setText(model.getAcademy_name());
        // Each bind gives the inner grid a new layout manager and a course adapter built from this
        // college's course list.
        holder.recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 2,RecyclerView.VERTICAL,false));
        holder.recyclerView.setAdapter(new MainFragmentCourseAdapter(mContext,model.getCourse_array_list()));
        holder.recyclerView.setNestedScrollingEnabled(false);

        // Only the row at position 0 hides the button; every other row shows it, and both cases
        // are set because holders are reused.
        if(position == 0){
            holder.btnMoreCourse.setVisibility(View.GONE);
        } else {
            holder.btnMoreCourse.setVisibility(View.VISIBLE);
        }

        holder.btnMoreCourse.setOnClickListener((View view) -> {

            // The filtered list is rebuilt on each tap from the current results.
            List<CollegeModel> list = new ArrayList<>();
            for (CollegeModel collage: results) {
                if(collage.getAcademy_id().equals("0"))continue;
                list.add(collage);
            }

            Intent intent = new Intent(mContext, CourseCollageListActivity.class);
            Bundle bundle = new Bundle();
            // The cast lets a CollegeModel list go into the bundle; CollegeModel is Parcelable, as
            // the putParcelable call with the model requires.
            bundle.putParcelableArrayList("wxCollageList",(ArrayList<? extends Parcelable>) list);
            bundle.putParcelable("currentCollage", model);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });


    }
    public class wxCollageItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_course_type) public TextView txtTitle;
        @BindView(R.id.main_home_wxCouse) public RecyclerView recyclerView;
        @BindView(R.id.btn_more_course) public Button btnMoreCourse;

        public wxCollageItemHolder(View itemView) {

            super(itemView);
            // Binding happens in the constructor, so the three fields are set before any bind call
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
