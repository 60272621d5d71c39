/*
 * Shows paged course results for the term passed in the "tag" extra, using the same SearchAdapter
 * type as the search screen. Pull-up advances CurrentPageNumber and fetches that page. A reply for
 * page 1 replaces the list, while later pages extend it. An empty or failed reply steps the page
 * number back, so the next pull-up asks for the same page again. Tapping the header closes the
 * screen.
 */
package com.zendatia.hxsdwx.UI.Search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.baidu.mobstat.StatService;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.CourseSearchItemModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Search.RecycleViewAdapter.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

//搜索结果列表页

public class SearchResultActivity extends AppCompatActivity implements PullToRefreshLayout.OnPullListener {

    @BindView(R.id.rcv_Search)
    RecyclerView rcvSearch;

    @BindView(R.id.edit_search)
    TextView mSearchView;

    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.ll_head)
    View llHead;

    private List<CourseSearchItemModel> wxCourseList;
    private SearchAdapter searchResultAdapter;

    private String searchTag;

    /**
     * Page asked for by the next request, starting at 1; onLoadMore raises it before the request
     * and the reply handlers lower it again when nothing arrives.
     */
    private int CurrentPageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        StatusBarFontHelper.setStatusBarMode(this,true);
        // Null if the extra is missing; the value is sent as the query word and shown in the
        // header.
        searchTag = getIntent().getStringExtra("tag");

        wxCourseList = new ArrayList<CourseSearchItemModel>();
        searchResultAdapter = new SearchAdapter(this, wxCourseList);
        rcvSearch.setLayoutManager(new LinearLayoutManager(this));
        rcvSearch.setAdapter(searchResultAdapter);
        // Stays until the first reply, when either handler hides it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);

        GetSearchResultList();

        // Only pull-up is enabled, so paging happens through onLoadMore.
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(true);
        refreshView.setOnPullListener(this);
        mSearchView.setText(searchTag);
        llHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 获取搜索结果列表
     */
    private void GetSearchResultList() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("word", searchTag);
        apiRequest.addQuery("page", "" + CurrentPageNumber);
        wxNetworkData.GetSearchResultList(this, apiRequest, new Subscriber<List<CourseSearchItemModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                emptyLayout.setGone();
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "服务器错误");
                // refreshFinish runs on both reply paths, so the pull gesture is always released.
                refreshView.refreshFinish(0);
                // Example: pulling up from page 1 to 2 fails, the number returns to 1, and the
                // next pull-up requests page 2 again; page 1 is never lowered.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
            }

            @Override
            public void onNext(List<CourseSearchItemModel> courseSearchItemModels) {
                emptyLayout.setGone();
                refreshView.refreshFinish(0);
                if (courseSearchItemModels != null && courseSearchItemModels.size() > 0) {
                    // Clearing on page 1 makes a refresh replace the list instead of appending
                    // duplicates.
                    if (CurrentPageNumber == 1)
                        searchResultAdapter.Clear();
                    searchResultAdapter.AddItems(courseSearchItemModels);
                    searchResultAdapter.notifyDataSetChanged();
                } else {
                    if (CurrentPageNumber > 1)
                        CurrentPageNumber--;
                    // An empty later page keeps the items already listed; the empty view appears
                    // only when nothing is shown.
                    if (searchResultAdapter.getItemCount() == 0)
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty,
                                R.mipmap.img_emptystates_search, "搜索结果无内容", null, null);
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Restarts from page 1, whose reply clears the adapter before adding items.
        CurrentPageNumber = 1;
        GetSearchResultList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Raised before the request; GetSearchResultList's handlers undo it if the page fails or
        // comes back empty.
        CurrentPageNumber++;
        GetSearchResultList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
