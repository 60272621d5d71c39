/*
 * Shows a two-column grid of courses for one academy, loaded one page at a time from the course
 * list service. The type, order and difficulty filters travel with every request. newInstance
 * stores the academy id, type and order in the arguments, and onCreate copies them into fields.
 * onCreateView binds the views, builds the grid and adapter, shows the loading state and sends the
 * first request. Pull-down and the three setters start again from page 1, and pull-up asks for the
 * next page. One subscriber handles every response, sharing CurrentPageNumber and the adapter with
 * those entry points, and switches the empty layout between loading, error and empty states.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseListAdapter;
import com.zendatia.hxsdwx.UI.RecycleViewAdapter.FullyGridLayoutManager;
import com.zendatia.hxsdwx.UI.WXBaseFragment;

import java.util.List;

import rx.Subscriber;

/**
 * Use the {@link CourseCollageListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CourseCollageListFragment extends WXBaseFragment implements PullToRefreshLayout.OnPullListener {

    private static final String ARG_TYPE = "type";
    private static final String ARG_collageId = "wxcollageId";
    private static final String ARG_orderBy = "orderby";
    private static final String ARG_level = "level";

    /**
     * One-based page index sent as the "page" query. It is reset to 1 on refresh and raised by
     * load-more, and it is stepped back after a failed or empty page so that the next pull-up asks
     * for the same page again.
     */
    private int CurrentPageNumber = 1;

    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.recycle_course_list)
    PullableRecyclerView rvCourseList;

    private View rootView;
    /**
     * Filter defaults. onCreate replaces courseType and courseOrderBy with the argument values,
     * while courseLevel changes only through setCourseLevel.
     */
    private String courseType = "0";
    private String collageId;
    private String courseOrderBy = "new";
    private String courseLevel = "0";

    private CourseListAdapter mAdapter;

    public CourseCollageListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CourseCollageListFragment.
     */
    public static CourseCollageListFragment newInstance(String collageId, String courseType, String collageOrder) {
        CourseCollageListFragment fragment = new CourseCollageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, courseType);
        args.putString(ARG_collageId, collageId);
        args.putString(ARG_orderBy, collageOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseType = getArguments().getString(ARG_TYPE);
            collageId = getArguments().getString(ARG_collageId);
            courseOrderBy = getArguments().getString(ARG_orderBy);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_list, container, false);
        ButterKnife.bind(this, rootView);

        refreshView.setPullDownEnable(true);
        // Pull-up stays off until a response brings at least one course, so an empty or failed
        // first load cannot trigger load-more.
        refreshView.setPullUpEnable(false);
        refreshView.setOnPullListener(this);

        // Grid with two columns.
        rvCourseList.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        mAdapter = new CourseListAdapter(getActivity(), true, true);
        rvCourseList.setAdapter(mAdapter);

        // The loading state covers the list until the first response either hides it or swaps it
        // for the error or empty view.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetCourseList();
        return rootView;
    }

    /**
     * Builds the query from the current filters and page and hands it to wxNetworkData with a
     * subscriber. Because the result is applied according to CurrentPageNumber at the time of the
     * callback, callers set the page first and then call this.
     */
    private void GetCourseList() {
        ApiRequest request = new ApiRequest();
        request.addQuery("course_type", courseType);
        request.addQuery("academy_id", collageId);
        // profession_id and teacher_id are always sent empty, so only type, academy, difficulty
        // and order narrow the list.
        request.addQuery("profession_id", "");
        request.addQuery("difficulty", courseLevel);
        request.addQuery("teacher_id", "");
        request.addQuery("order_type", courseOrderBy);
        request.addQuery("page", String.valueOf(CurrentPageNumber));

        wxNetworkData.GetCourseList(getActivity(), request, new Subscriber<List<CourseModel>>() {
            @Override
            public void onError(Throwable e) {
                // Ends the pull animation on failure as well, so the layout does not stay stuck in
                // its refreshing state.
                refreshView.refreshFinish(0);
                // Undoes the increment made by onLoadMore. For example, a failed request for page
                // 3 drops the index to 2, and the next pull-up asks for page 3 again. Page 1 is
                // never lowered.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                View.OnClickListener clickListener = null;
                // The error view with its retry listener and the hidden list apply only when
                // nothing is shown yet. With items already listed, a message is shown and the list
                // stays visible.
                if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                    clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            GetCourseList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", clickListener);
                } else {
                    ToastUtil.show(getActivity(), "加载失败，请重试");
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<CourseModel> courseModels) {
                // Makes the list visible again in case an earlier error with an empty adapter had
                // hidden it.
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();

                // On page 1, which is the first load, a pull-down or a setter, the old items are
                // dropped so the new results replace the list instead of being appended.
                if (CurrentPageNumber == 1) {
                    mAdapter.Clear();
                }
                if (courseModels == null || courseModels.isEmpty()) {
                    // An empty page means there is nothing further. For example, an empty page 4
                    // sets the index back to 3, so a later pull-up asks for page 4 again.
                    if (CurrentPageNumber > 1)
                        CurrentPageNumber--;
                    // The empty message appears only when nothing is listed at all. An empty later
                    // page keeps the items already shown.
                    if (mAdapter.getResults().isEmpty()) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "没有此项课程");
                    }
                } else {
                    // Enabled after the first non-empty page and never turned off again here.
                    refreshView.setPullUpEnable(true);
                    mAdapter.AddItems(courseModels);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The value is stored only once the views are bound. Before onCreateView, refreshView is null
     * and the call is ignored without keeping the new order. After storing it, the layout's
     * auto-refresh is triggered. setCourseType and setCourseLevel follow the same rule.
     */
    public void setCourseOrderBy(String orderBy) {
        if (refreshView != null) {
            courseOrderBy = orderBy;
            refreshView.autoRefresh();
        }
    }

    public void setCourseType(String type) {
        if (refreshView != null) {
            courseType = type;
            refreshView.autoRefresh();
        }
    }

    public void setCourseLevel(String level) {
        if (refreshView != null) {
            courseLevel = level;
            refreshView.autoRefresh();
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Back to page 1 so that onNext clears the adapter before adding the fresh results.
        CurrentPageNumber = 1;
        emptyLayout.setGone();
        GetCourseList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is raised before the request, and the subscriber lowers it again if that page
        // fails or comes back empty.
        CurrentPageNumber++;
        emptyLayout.setGone();
        GetCourseList();
    }

}
