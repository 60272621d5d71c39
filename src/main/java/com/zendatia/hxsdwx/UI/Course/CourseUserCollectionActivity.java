/*
 * Shows the signed-in user's collected courses in a two-column grid with pull-to-refresh and
 * page-by-page loading. onCreate sets up the list and makes the first request. onRefresh resets
 * the page to 1 and onLoadMore increments it, and both then call GetCollectCourseList, which
 * replaces the list on page 1 and appends on later pages. CurrentPageNumber is shared by these
 * paths and is rolled back when a later page fails or comes back empty.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.os.Bundle;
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
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseListAdapter;
import com.zendatia.hxsdwx.UI.RecycleViewAdapter.FullyGridLayoutManager;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import java.util.List;

import rx.Subscriber;

public class CourseUserCollectionActivity extends WXBaseActivity implements PullToRefreshLayout.OnPullListener {

    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    @BindView(R.id.recycle_course_list)
    PullableRecyclerView rvCourseList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    //--适配器
    private CourseListAdapter mAdapter;

    //--当前课程页面
    private int CurrentPageNumber = 1;

    @OnClick(R.id.btn_back)
    public void onBack(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_collection);
        ButterKnife.bind(this);

        txtPageTitle.setText("收藏");
        refreshView.setPullDownEnable(true);
        // Pull-up stays off until a page with items arrives, so loading more cannot start before
        // the first data is in.
        refreshView.setPullUpEnable(false);
        refreshView.setOnPullListener(this);

        rvCourseList.setLayoutManager(new FullyGridLayoutManager(this, 2));
        mAdapter = new CourseListAdapter(this,false, false);
        rvCourseList.setAdapter(mAdapter);

        //--获取课程列表
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        // The Loading view stays until onNext hides the frame or onError replaces it.
        GetCollectCourseList();
    }

    //region   获取课程列表

    private void GetCollectCourseList() {
        ApiRequest apiRequest = new ApiRequest();

        //1.先在ApiRequest实例中添加查询参数query  token、page
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        // The page is sent as decimal text, for example "3" after two pull-ups from page 1.
        apiRequest.addQuery("page", String.valueOf(CurrentPageNumber));
        wxNetworkData.GetUserCourseCollectList(this, apiRequest, new Subscriber<List<CourseModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The pull indicator is stopped on every failure. When items are already shown, no
                // error view appears and the list stays as it was.
                refreshView.refreshFinish(0);
                // A failed later page is asked for again on the next pull-up.
                if(CurrentPageNumber > 1)
                    CurrentPageNumber--;
                //点击事件监听器
                View.OnClickListener restListener = null;
                //列表为空时才隐藏刷新布局并提供重试
                if(mAdapter.getItemCount()==0){
                    //--隐藏刷新布局
                    refreshView.setVisibility(View.GONE);
                    // The retry handler shows Loading again and requests the current page, which
                    // after the rollback above is the page that failed.
                    restListener = new View.OnClickListener() {
                        //重写OnClick，用户点击每次在这儿都能获取到最新的数据
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            GetCollectCourseList();
                        }
                    };
                }
                //--显示错误提示
                if(restListener != null)
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", restListener);
            }

            @Override
            public void onNext(List<CourseModel> response) {
                // An earlier failure with an empty list may have hidden the refresh layout, so it
                // is shown again on any successful response.
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();
                // Page 1 replaces the list, so a pull-down refresh drops the old items before the
                // new ones are added.
                if(CurrentPageNumber == 1)
                    mAdapter.Clear();
                if(response ==null || response.isEmpty()){
                    // For example, a pull-up moves the counter from 2 to 3; an empty page 3 sets
                    // it back to 2, so the next pull-up asks for page 3 again.
                    if(CurrentPageNumber > 1)
                        CurrentPageNumber--;
                    // The empty state appears only when nothing is listed, such as an empty page
                    // 1; an empty later page leaves the existing items visible.
                    if(mAdapter.getResults().isEmpty()){
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_collect,"暂无收藏", null, null);
                    }
                }else{
                    refreshView.setPullDownEnable(true);
                    // Pull-up becomes available only after a page with items has arrived.
                    refreshView.setPullUpEnable(true);
                    mAdapter.AddItems(response);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    //endregion

    //region  页面刷新参数

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The reset comes before the fetch so that onNext clears the adapter.
        CurrentPageNumber = 1;
        GetCollectCourseList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The counter is incremented before the request, and the callbacks undo it on a failure or
        // an empty page.
        CurrentPageNumber++;
        GetCollectCourseList();
    }

    //endregion
}
