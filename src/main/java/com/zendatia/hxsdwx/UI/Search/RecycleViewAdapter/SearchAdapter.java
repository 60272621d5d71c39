/*
 * Feeds a RecyclerView with course search results. Each row shows a course name, a price and a
 * cover image, and a tap opens a course page through the router. The list passed to the
 * constructor is kept by reference, so AddItems and Clear change the caller's list as well.
 * Neither method notifies the RecyclerView, so callers must call a notify method after them. Every
 * row uses one layout and one holder type.
 */
package com.zendatia.hxsdwx.UI.Search.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdwx.Data.Entity.CourseSearchItemModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<CourseSearchItemModel> wxCourseList;

    public SearchAdapter( Context context, List<CourseSearchItemModel> list) {
        this.mContext= context;
        this.wxCourseList = list;
    }

    public List<CourseSearchItemModel> getResults() {
        return wxCourseList;
    }

    /**
     * Creates the list lazily when none was given, then appends to it. The argument must not be
     * null, since addAll on null throws.
     */
    public void AddItems(List<CourseSearchItemModel> list){

        if(wxCourseList == null){
            wxCourseList = new ArrayList<>();
        }

        wxCourseList.addAll(list);
    }

    /**
     * Empties the list in place rather than replacing it, so getResults still returns the same
     * object.
     */
    public void Clear(){
        if(wxCourseList!= null){
            wxCourseList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_search_list_item, parent, false);
        // viewType is ignored and every row gets the same holder, which the instanceof check in
        // onBindViewHolder relies on.
        return new HotSearchItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotSearchItemHolder) {

            bindHotSearchItemHolder((HotSearchItemHolder) holder, position);

        }
    }

    @Override
    public int getItemCount() {

        // The count comes straight from the shared list, so it changes as soon as AddItems or
        // Clear run.
        return wxCourseList.size();
    }

    /**
     * 设置课程分类模板数据
     */
    private void bindHotSearchItemHolder(final HotSearchItemHolder holder, int position) {
        // position is the adapter position passed to onBindViewHolder, so it indexes wxCourseList
        // directly.
        final CourseSearchItemModel model = wxCourseList.get(position);

        holder.txtCourseTitle.setText(model.getCourse_name());
        // The price is joined as text after the yuan sign, so it reads as whatever the price value
        // converts to.
        holder.txtCourseDes.setText("￥"+model.getCourse_price());

        // Glide loads the cover asynchronously into the recycled ImageView and replaces any
        // earlier request on that view.
        Glide.with(mContext)
                .load(model.getCourse_cover_url())
                .apply(GildeOptions.getGrid_WX_Option())
                .into(holder.imgCourseCover);

        // A new listener is set on each bind, so a recycled row opens the course of its current
        // model, which is captured as final.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LiteRouter
                        .Builder()
                        .build()
                        .create(IntentServiceWX.class, mContext)
                        .Intent2SkipwActivity("30007", 0, model.getCourse_id());
            }
        });


    }

    /**
     * 课程分类热门
     */
    public class HotSearchItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_course_cover)
        public ImageView imgCourseCover;
        @BindView(R.id.txt_course_title)
        public TextView txtCourseTitle;
        @BindView(R.id.txt_course_desc)
        public TextView txtCourseDes;

        public HotSearchItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
