/*
 * Lists the user's activities in a pull-to-refresh list, fetched page by page with the stored user
 * token. onCreate binds the views, allows only pull-down, shows a loading view and requests page
 * 0. The subscriber then either fills the adapter or shows an error or empty view.
 * CurrentPageNumber is the one piece of paging state shared by the request builder, the subscriber
 * callbacks and the two pull handlers: refresh resets it to 0, load-more raises it before
 * requesting, and a failed or empty later page lowers it again.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.ActivitiesModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseUserActivitiesAdapter;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import java.util.List;

import rx.Subscriber;

public class CourseUserActivitiesActivity extends WXBaseActivity implements PullToRefreshLayout.OnPullListener {
    /**
     * Zero-based page sent as the "page" query; it is lowered only while above 0, so it never goes
     * negative.
     */
    private int CurrentPageNumber = 0;
    private CourseUserActivitiesAdapter mAdapter;
    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R2.id.recycle_course_list)
    PullableRecyclerView rvCourseList;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_user_activities);
        //绑定View
        ButterKnife.bind(this);
        //设置标题
        txtPageTitle.setText("我的活动");
        // Pull-up stays off until onNext receives a non-empty page and turns it on.
        refreshView.setPullDownEnable(true);
        refreshView.setPullUpEnable(false);
        refreshView.setOnPullListener(this);
        //初始化 RecycleView
        rvCourseList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no list; rows arrive only through AddItems in onNext.
        mAdapter = new CourseUserActivitiesAdapter(this, null);
        rvCourseList.setAdapter(mAdapter);
        //载入数据
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetActivitiesList();
    }

    @OnClick(R2.id.btn_back)
    public void onBack(View view) {
        finish();
    }


    private void GetActivitiesList() {
        ApiRequest request = new ApiRequest();
        //此处添加请求参数
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("page", String.valueOf(CurrentPageNumber));
        wxNetworkData.GetUserCourseActivitiesList(request, new Subscriber<List<ActivitiesModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed later page is asked for again on the next pull-up or retry.
                final int failedPage = CurrentPageNumber;
                // Example: load-more raises the page from 2 to 3, the request fails, failedPage
                // keeps 3 and the field drops back to 2.
                if (CurrentPageNumber > 0) {
                    CurrentPageNumber--;
                }
                View.OnClickListener onRetryClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        // Restoring failedPage undoes the step back above, so the retry fetches
                        // page 3 rather than page 2; onNext then appends it because the page is
                        // above 0.
                        CurrentPageNumber = failedPage;
                        GetActivitiesList();
                    }
                };
                refreshView.refreshFinish(0);
                //数据错误
                if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                }
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onRetryClickListener);
            }

            @Override
            public void onNext(List<ActivitiesModel> activitiesModels) {
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();
                // Page 0 comes from the first load or a refresh, so old rows are dropped before
                // the new ones are added.
                if (CurrentPageNumber == 0) {
                    mAdapter.Clear();
                }
                if (activitiesModels == null || activitiesModels.isEmpty()) {
                    // An empty later page steps back, so the next load-more asks for the same
                    // page; an empty page 0 leaves the field at 0 and shows the empty view.
                    if (CurrentPageNumber > 0) {
                        CurrentPageNumber--;
                    }
                    if (mAdapter.getResults().isEmpty()) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_collect, "暂无活动", null, null);
                    }
                    return;
                }
                refreshView.setPullDownEnable(true);
                refreshView.setPullUpEnable(true);
                mAdapter.AddItems(activitiesModels);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Back to page 0, so onNext clears the adapter before adding the fresh rows.
        CurrentPageNumber = 0;
        GetActivitiesList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page number moves forward before the request and moves back on error, so the next
        // load-more asks for the failed page again.
        CurrentPageNumber++;
        GetActivitiesList();
    }
}
