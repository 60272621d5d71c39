/*
 * Shows the courses of one type as a two-column grid loaded a page at a time, with pull-down to
 * reload and pull-up to append. onCreate reads the course type, picks the title, wires the pull
 * listener and adapter, shows the loading view and requests page 1. onRefresh resets
 * CurrentPageNumber to 1 and onLoadMore increments it, and each then calls GetCourseList. That
 * method's subscriber either clears and refills the adapter or appends to it. When a request fails
 * or returns nothing, the page number is stepped back so the next pull-up asks for the same page
 * again.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import java.util.List;

import rx.Subscriber;

public class CourseListActivity extends WXBaseActivity implements PullToRefreshLayout.OnPullListener {
    private static final String ARG_wxCourseCategory = "wxCourseCategory";
    private static final String ARG_TYPE = "type";

    private CourseListAdapter mAdapter;

    /**
     * The page counter is 1-based and is read when each request is built; PageSize is sent as
     * per_page with every request.
     */
    private int CurrentPageNumber = 1, PageSize = 30;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.recycle_course_list)
    PullableRecyclerView rvCourseList;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    /**
     * Sent as order_type. It starts as "new" until setCourseOrderBy replaces it.
     */
    private String courseOrderBy = "new";
    private int courseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ButterKnife.bind(this);
        // Defaults to 1 when the intent has no course_type. Types 1 and 2 get their own titles,
        // and any other value falls through to the third title.
        courseType=getIntent().getIntExtra("course_type",1);
        if(courseType==1){
            txtPageTitle.setText("免费课程");
        }else if(courseType==2){
            txtPageTitle.setText("VIP课程");
        }else{
            txtPageTitle.setText("职业课程");
        }
        refreshView.setPullDownEnable(true);
        refreshView.setPullUpEnable(true);
        refreshView.setOnPullListener(this);
        rvCourseList.setLayoutManager(new FullyGridLayoutManager(this, 2));
        mAdapter = new CourseListAdapter(this, true, true);
        rvCourseList.setAdapter(mAdapter);

        // The loading view covers the screen until the first response reaches onNext or onError.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetCourseList();
    }

    @OnClick(R.id.btn_back)
    public void onBack(View v) {
        finish();
    }

    /**
     * Reads courseType, courseOrderBy, CurrentPageNumber and PageSize at call time, so callers set
     * the page number before calling. The subscriber below handles both the first page and later
     * pages.
     */
    private void GetCourseList() {
        ApiRequest request = new ApiRequest();
        request.addQuery("course_type", String.valueOf(courseType));
        request.addQuery("order_type", courseOrderBy);
        request.addQuery("page", String.valueOf(CurrentPageNumber));
        request.addQuery("per_page", String.valueOf(PageSize));
        Subscriber subscriber = new Subscriber<List<CourseModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                View.OnClickListener onClickListener = null;
                // Ends the pull animation whether the failed request came from a refresh or a
                // load-more.
                refreshView.refreshFinish(0);
                // Undoes the increment made by onLoadMore so the failed page is requested again;
                // page 1 never drops below 1.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                // The error view with a retry listener is shown only when nothing is listed yet.
                // With items already on screen, a message is shown instead.
                if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            // The retry reuses the current page number, which the rollback above
                            // has already restored.
                            GetCourseList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
                } else {
                    ToastUtil.show(CourseListActivity.this, "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<CourseModel> hxsdModelCollectionResponse) {
                // Shows the list again in case an earlier error hid it.
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();
                // Page 1 replaces the contents instead of appending, so a pull-down refresh does
                // not duplicate items.
                if (CurrentPageNumber == 1) {
                    mAdapter.Clear();
                }
                if (hxsdModelCollectionResponse == null || hxsdModelCollectionResponse.isEmpty()) {
                    // An empty later page steps the counter back. For example, if page 3 comes
                    // back empty, the counter returns to 2 and the next load-more asks for page 3
                    // again.
                    if (CurrentPageNumber > 1)
                        CurrentPageNumber--;
                    // The empty view appears only when nothing is listed at all. Earlier pages
                    // stay visible when a later page is empty.
                    if (mAdapter.getResults().isEmpty()) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "没有此项课程");
                    }
                } else {
                    mAdapter.AddItems(hxsdModelCollectionResponse);
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        wxNetworkData.GetCourseList(this, request, subscriber);
    }

    /**
     * Does nothing before the views are bound. Otherwise it stores the new order, then calls
     * autoRefresh so the next request sends it.
     */
    public void setCourseOrderBy(String courseOrderBy) {
        if (refreshView != null) {
            this.courseOrderBy = courseOrderBy;
            refreshView.autoRefresh();
        }
    }

    /**
     * Like setPullUpEnable, this is ignored until refreshView has been bound.
     */
    public void setPullDownEnable(boolean pullDownEnable) {
        if (refreshView != null)
            refreshView.setPullDownEnable(pullDownEnable);
    }

    public void setPullUpEnable(boolean pullUpEnable) {
        if (refreshView != null)
            refreshView.setPullUpEnable(pullUpEnable);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Restarts at page 1, so onNext clears the old items before adding the new ones.
        CurrentPageNumber = 1;
        GetCourseList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Advanced before the request is sent; onError and an empty onNext step it back.
        CurrentPageNumber++;
        GetCourseList();

    }
}
