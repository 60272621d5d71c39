/*
 * Shows a paged, pull-to-refresh list of courses for the one class whose id and title arrive as
 * intent extras. initView wires the list to an adapter that shares the courseInfos list and asks
 * the presenter for page 1. The presenter later calls back getCourseSuc or getCourseErr on this
 * view. Pull-down resets the page to 1 and pull-up advances it before each request. The callbacks
 * undo that advance when a later page comes back empty or fails, so currentPageNumber follows the
 * last page that actually loaded.
 */
package com.zendatia.hxsdhx.ui.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.CourseInfo;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends HX_BaseActivity<CoursePresenter, CourseModel> implements CourseContract.View, PullToRefreshLayout.OnPullListener {

    @BindView(R.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_coursename)
    TextView txtCourseName;
    private CourseAdapter courseAdapter;
    /**
     * 1-based page index sent with every request; it is changed before the request goes out and
     * corrected in the callbacks.
     */
    private int currentPageNumber = 1;
    private int pageSize = 15;
    /**
     * Same list object the adapter reads, so rows are added or cleared here and the adapter is
     * then notified; replacing this field with a new list would leave the adapter showing the old
     * one.
     */
    private List<CourseInfo> courseInfos = new ArrayList<>();
    private int classId;
    private String className;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("课程列表");
        // classId is read once here and reused by every later request, including refresh,
        // load-more and retry.
        classId = Integer.parseInt(getIntent().getStringExtra("classId"));
        className = getIntent().getStringExtra("classTitle");
        txtCourseName.setText(className);
        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);
        refreshView.setOnPullListener(this);
        prvList.setLayoutManager(new FullyLinearLayoutManager(CourseActivity.this));
        courseAdapter = new CourseAdapter(this, courseInfos);
        prvList.setAdapter(courseAdapter);
        // The loading view stays up until the first callback hides it with setGone.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        mPresenter.getCourse(UserInfoModel.getInstance().getToken(), classId, currentPageNumber, pageSize);
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        currentPageNumber = 1;
        mPresenter.getCourse(UserInfoModel.getInstance().getToken(), classId, currentPageNumber, pageSize);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is advanced before the request, e.g. from 2 to 3; if page 3 is empty or fails,
        // a callback steps back to 2 so the next pull-up asks for 3 again.
        currentPageNumber++;
        mPresenter.getCourse(UserInfoModel.getInstance().getToken(), classId, currentPageNumber, pageSize);
    }

    @Override
    public void getCourseSuc(List<CourseInfo> courseList) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.setVisibility(View.VISIBLE);
        // Ends the pull animation whether or not new rows arrived.
        refreshView.refreshFinish(0);
        //第一頁
        if (currentPageNumber == 1) {
            courseInfos.clear();
        }
        // Page 1 is never stepped back, so an empty first load just leaves the list with no rows.
        if ((courseList == null || courseList.isEmpty()) && currentPageNumber > 1)
            currentPageNumber--;
        initAdapter(courseList);
    }

    /**
     * Appends the page to the shared list in order. A null page adds nothing but still notifies
     * the adapter, which matters after page 1 has cleared the list.
     */
    void initAdapter(List<CourseInfo> courseList) {
        if (courseList != null) {
            for (int i = 0; i < courseList.size(); i++) {
                courseInfos.add(courseList.get(i));
            }
        }
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCourseErr(String dealMsg) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.refreshFinish(0);
        // With nothing on screen, the list is hidden and a tap-to-retry error view replaces it.
        // The retry asks again for the current page number, which this branch does not step back.
        if (courseAdapter.getItemCount() == 0) {
            refreshView.setVisibility(View.GONE);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                    mPresenter.getCourse(UserInfoModel.getInstance().getToken(), classId, currentPageNumber, pageSize);
                }
            };
            emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
        } else if (currentPageNumber > 1) {
            // Step back so that the next pull-up asks for the same page again.
            currentPageNumber--;
        }
    }
}
