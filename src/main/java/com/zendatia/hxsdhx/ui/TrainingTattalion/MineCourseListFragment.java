/*
 * Shows one day's courses in a single-column list, or an empty message when that day has none. The
 * activity pushes data in through loadData, which can arrive either before or after onCreateView.
 * The array is stored in pending and replayed once the adapter exists, so either order ends with
 * the list filled.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.TrainingListModel;
import com.zendatia.hxsdhx.ui.TrainingTattalion.RecycleViewAdapter.TrainingHallUserCourseListAdapter;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;

import java.util.List;

public class MineCourseListFragment extends Fragment {
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.recycle_course_list)
    WrapRecyclerView rvCourseList;



    /**
     * Null until onCreateView runs, and loadData uses that to tell whether the view is ready.
     */
    private TrainingHallUserCourseListAdapter mAdapter;
    // A day's data that arrived before this page's view existed; shown in onCreateView.
    private JSONArray pending;

    public static MineCourseListFragment newInstance() {
        return new MineCourseListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_course_list, container, false);
        ButterKnife.bind(this,view);

        mAdapter = new TrainingHallUserCourseListAdapter(getContext());
        rvCourseList.setLayoutManager(new FullyGridLayoutManager(getContext(),1));
        rvCourseList.setAdapter(mAdapter);
        // pending is never cleared, so a view created again later is filled with the same array.
        if (pending != null) loadData(pending);

        return view;
    }

    public void loadData(JSONArray ja){
        pending = ja;
        if (mAdapter == null) return;
        // The array is serialized and parsed back to turn its JSON objects into TrainingListModel
        // instances.
        List<TrainingListModel> courseData = JSONArray.parseArray(ja.toJSONString(), TrainingListModel.class);

        Log.i("===============", "=======models="+ courseData.size());

        // An empty array leaves the adapter untouched and shows the empty view with its message
        // instead.
        if (ja.size() > 0){
            mAdapter.addItems(courseData);
        }else{
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty,"没有直播课程");

        }

    }




}
