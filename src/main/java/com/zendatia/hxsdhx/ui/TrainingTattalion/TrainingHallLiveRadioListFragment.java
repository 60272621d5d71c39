/*
 * Displays one day's live-radio courses as a single-column list, with an empty view when the day
 * has none. The owning pager calls loadData and setCourseId, possibly before this page's view
 * exists. Both methods store their input first, and onCreateView applies what was stored once the
 * adapter is built. Each loadData call replaces the whole list with the newly parsed items.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.TrainingListModel;
import com.zendatia.hxsdhx.ui.TrainingTattalion.RecycleViewAdapter.TrainingHallLiveRadioListAdapter;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;

import java.util.List;

/**
 * 直播收音机列表
 */
public class TrainingHallLiveRadioListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.recycle_course_list)
    WrapRecyclerView rvCourseList;
    /**
     * Created in onCreateView; loadData and setCourseId before then are kept and applied there.
     */
    private TrainingHallLiveRadioListAdapter mAdapter;
    /**
     * Course id last given to setCourseId. It is passed to the adapter in onCreateView.
     */
    private int courseId;
    /**
     * Last array given to loadData. onCreateView replays it, so data that arrived before the view
     * existed is still shown.
     */
    private JSONArray pending;

    public static TrainingHallLiveRadioListFragment newInstance() {
        TrainingHallLiveRadioListFragment fragment = new TrainingHallLiveRadioListFragment();
        return fragment;
    }

    public TrainingHallLiveRadioListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_training_hall_live_radio_list, container, false);
        ButterKnife.bind(this, view);

        // The adapter is created here. Before this point loadData and setCourseId only store their
        // arguments.
        mAdapter = new TrainingHallLiveRadioListAdapter(getContext());
        rvCourseList.setLayoutManager(new FullyGridLayoutManager(
                getContext(), 1));
        rvCourseList.setAdapter(mAdapter);
        // Applies a course id that was set while mAdapter was still null.
        mAdapter.setCourseId(courseId);
        // Replays stored data through loadData, which now finds the adapter and fills the list.
        if (pending != null) loadData(pending);

        return view;
    }

    public void loadData(JSONArray jsonArrays) {
        // Stored even when the adapter exists, so a rebuilt view shows the latest data.
        pending = jsonArrays;
        if (mAdapter == null) return;
        // Converts each array element into a TrainingListModel by writing the array to a JSON
        // string and parsing it back.
        List<TrainingListModel> mList = JSONArray.parseArray(jsonArrays.toJSONString(), TrainingListModel.class);
        // Clears first, so each call replaces the list instead of adding to it.
        mAdapter.Clear();
        // An empty array leaves the list cleared and shows the empty view with the "没有直播课程"
        // message.
        if (jsonArrays.size() > 0) {
            mAdapter.addItems(mList);
        } else {
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "没有直播课程");
        }

    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
        if (mAdapter == null) return;
        // Redraws the visible rows, since the new id may change how existing items are shown.
        mAdapter.setCourseId(courseId);
        mAdapter.notifyDataSetChanged();
    }
}
