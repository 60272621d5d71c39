/*
 * Shows the user's completed courses in a two-column grid, grouped under academy heading rows,
 * fetched page by page from page 1 with the stored user token. onCreate builds the grid over
 * courseBuyModels, the same list the adapter displays, and requests the first page. A successful
 * page goes through initAdapter, which merges it into that list. A failure steps the page back and
 * shows either an error view with retry or a toast. onRefresh and onLoadMore reset or advance
 * CurrentPageNumber, the paging state all of these steps share.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.CourseBuyModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseBuyListAdapter;
import com.zendatia.hxsdwx.UI.RecycleViewAdapter.FullyGridLayoutManager;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CourseUserBuyLearnedListActivity extends WXBaseActivity implements PullToRefreshLayout.OnPullListener {
    /**
     * One-based page number; error handling lowers it only while above 1.
     */
    private int CurrentPageNumber = 1;
    private CourseBuyListAdapter mAdapter;
    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R2.id.recycle_course_list)
    PullableRecyclerView rvCourseList;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    /**
     * Holds heading rows and course rows in display order; the adapter and the span lookup both
     * read this one instance, so it is changed in place and never replaced.
     */
    private List<CourseBuyModel> courseBuyModels;

    public CourseUserBuyLearnedListActivity() {
        courseBuyModels = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_user_buy_learned_list);
        //绑定View
        ButterKnife.bind(this);
        //设置标题
        txtPageTitle.setText("已完成的课程");
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(false);
        refreshView.setOnPullListener(this);
        //初始化 RecycleView
        mAdapter = new CourseBuyListAdapter(this, courseBuyModels);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        fullyGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Grid of 2 columns: a heading row (isAcademy not 0) spans both, a course row one.
                // Example: a heading then three courses gives a full-width heading, a row of two
                // courses and a row with one.
                int spanSize = 1;
                if (courseBuyModels.get(position).getIsAcademy() == 0) {
                    spanSize = 1;
                } else {
                    spanSize = 2;
                }
                return spanSize;
            }
        });

        rvCourseList.setLayoutManager(fullyGridLayoutManager);
        rvCourseList.setAdapter(mAdapter);
        //载入数据
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetCourseLearnedList();
    }

    @OnClick(R2.id.btn_back)
    public void onBack(View view) {
        finish();
    }


    private void GetCourseLearnedList() {
        ApiRequest request = new ApiRequest();
        //此处添加请求参数
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("page", String.valueOf(CurrentPageNumber));
        wxNetworkData.GetCourseLearnedList(request, new Subscriber<List<CourseModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                refreshView.refreshFinish(0);
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                // Stays null when rows already exist, since that branch shows a toast instead of
                // the error view.
                View.OnClickListener onRetryClickListener = null;
                //数据错误
                if (mAdapter.getItemCount() == 0) {
                    // The list is hidden and the error view with a retry action is shown only when
                    // no rows exist yet.
                    refreshView.setVisibility(View.GONE);
                    onRetryClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            // Retries with the page as already stepped back above, not the page
                            // that failed.
                            GetCourseLearnedList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onRetryClickListener);
                } else {
                    ToastUtil.show(CourseUserBuyLearnedListActivity.this, "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<CourseModel> courseModels) {
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();
                initAdapter(courseModels);
            }
        });
    }

    private void initAdapter(List<CourseModel> courseModels) {
        // Page 1 means a first load or a refresh, so earlier rows are cleared before merging.
        if (CurrentPageNumber == 1) {
            courseBuyModels.clear();
        }
        if (courseModels != null && !courseModels.isEmpty()) {
            for (int i = 0; i < courseModels.size(); i++) {
                // A heading row is added before the first course and whenever the academy name
                // changes from the previous course. Example: names A, A, B give heading A, course,
                // course, heading B, course, five rows. The comparison only looks inside this
                // page, so a page that continues the last academy of the previous page starts with
                // another heading.
                if (i == 0 || !courseModels.get(i).getAcademy_name().equals(courseModels.get(i - 1).getAcademy_name())) {
                    courseBuyModels.add(new CourseBuyModel(1, new CourseModel(courseModels.get(i).getAcademy_name())));
                }
                courseBuyModels.add(new CourseBuyModel(0, courseModels.get(i)));
            }
            mAdapter.notifyDataSetChanged();
        }
        // The empty view appears only when nothing was loaded on any page so far.
        if (courseBuyModels.isEmpty()) {
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_buy, "暂无购买课程", null, null);
        }
        for (CourseBuyModel model : courseBuyModels) {
            Log.e("=============", model.getIsAcademy() + "===");
        }
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        CurrentPageNumber = 1;
        GetCourseLearnedList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Advances before the request; onError steps it back if the request fails.
        CurrentPageNumber++;
        GetCourseLearnedList();
    }
}
