/*
 * Shows a paged list of teachers in a pull-to-refresh recycler view with a loading, error or empty
 * overlay. fetchData and the pull callbacks set CurrentPageNumber and then call GetTeacherList.
 * GetTeacherList requests that page, and its callbacks update the adapter and swap between the
 * list and the overlay. Page 1 replaces the list. A higher page appends to it. A failed higher
 * page moves the counter back by one.
 */
package com.zendatia.hxsdwx.UI.Teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.base.BaseFragment;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.TeacherModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;

import java.util.List;

import rx.Subscriber;

public class TeacherListFragment extends BaseFragment implements PullToRefreshLayout.OnPullListener {

    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    private teacherAdapter mAdapter;
    private WrapRecyclerView rvTeacherRecycleList;
    private View rootView = null;

    /**
     * The page to request next. The value 1 means the list is replaced rather than appended to.
     */
    private int CurrentPageNumber = 1;
    private final int PageSize = 25;

    public static TeacherListFragment newInstance() {
        return new TeacherListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_teacher_list, container, false);
        ButterKnife.bind(this, rootView);

        // Both pull gestures stay off until the first successful response enables pull-down.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        // Assumes the refresh layout's pullable child is a WrapRecyclerView; any other type makes
        // this cast throw.
        rvTeacherRecycleList = (WrapRecyclerView) refreshView.getPullableView();

        rvTeacherRecycleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new teacherAdapter(getActivity());
        rvTeacherRecycleList.setAdapter(mAdapter);


        // The loading overlay stays until a response or error replaces it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);

        return rootView;
    }


    /**
     * The response callbacks use refreshView, emptyLayout and mAdapter, so onCreateView must have
     * run before a response arrives.
     */
    @Override
    public void fetchData() {
        // 请求到数据
        GetTeacherList();
    }

    public void GetTeacherList() {
        ApiRequest request = new ApiRequest();
        // For example, the first load sends page=1 and page_size=25.
        request.addQuery("page", CurrentPageNumber + "");
        request.addQuery("page_size", "" + PageSize);
        wxNetworkData.GetTeacherList(getActivity(), request, new Subscriber<List<TeacherModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                refreshView.refreshFinish(0);
                // Undoes the increment from onLoadMore, so the same page is asked for again. For
                // example, if page 3 fails, the counter returns to 2 and the next load-more
                // requests 3 again. Page 1 is never lowered.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                View.OnClickListener onClickListener = null;
                // The error view with retry is offered only when nothing is listed. With items
                // already shown, a message is shown and the list stays visible.
                if (mAdapter.getItemCount() == 0) {
                    // The list is hidden so the error overlay with its retry action is the only
                    // thing shown.
                    refreshView.setVisibility(View.GONE);
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            // A retry reuses whatever CurrentPageNumber holds, which is usually 1
                            // here because the list is empty.
                            GetTeacherList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
                } else {
                    ToastUtil.show(getActivity(), "加载失败，请重试");
                }


            }

            @Override
            public void onNext(List<TeacherModel> teacherModels) {
                // Undoes an earlier error state by showing the list again and hiding the overlay
                // before the data is applied.
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();
                refreshView.refreshFinish(0);

                // Page 1 is a refresh, so the old items are cleared before the new ones are added,
                // even if the result turns out empty.
                if (CurrentPageNumber == 1) {
                    mAdapter.Clear();
                    mAdapter.notifyDataSetChanged();
                }

                // An empty result shows the empty overlay only when nothing is listed; an empty
                // later page leaves the existing items visible.
                if (teacherModels == null || teacherModels.size() <= 0) {
                    if (mAdapter.getItemCount() == 0) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "没有直播");
                    }

                } else {
                    // Once data is present, pull-down refresh is enabled; pull-up stays off.
                    refreshView.setPullUpEnable(false);
                    refreshView.setPullDownEnable(true);
                    mAdapter.AddItems(teacherModels);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to page 1 makes onNext clear the list before adding the fresh items.
        CurrentPageNumber = 1;

        GetTeacherList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Incremented before the request; onError decrements it if the request fails.
        CurrentPageNumber++;

        GetTeacherList();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
