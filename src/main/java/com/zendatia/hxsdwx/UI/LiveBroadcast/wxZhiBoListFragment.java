/*
 * Shows a network-fetched list of ZhiBoModel items in a pull-to-refresh RecyclerView. onCreateView
 * builds the view with both pull directions off and a loading placeholder. fetchData and onRefresh
 * both run GetZhiBoList, and its subscriber swaps the placeholder for the list, an empty notice,
 * or an error with tap-to-retry. Pull-down is switched on only once a non-empty result arrives, so
 * an empty first load cannot be reloaded by pulling.
 */
package com.zendatia.hxsdwx.UI.LiveBroadcast;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.base.BaseFragment;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.ZhiBoModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.RecycleViewAdapter.ZhiboAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 公开直播列表（wxZhoBoListActivity 的 list），下拉刷新；行点击由 ZhiboAdapter 处理
 */
public class wxZhiBoListFragment extends BaseFragment implements PullToRefreshLayout.OnPullListener {

    private EmptyLayoutFrame emptyLayout;
    private PullToRefreshLayout refreshView;
    /**
     * Starts with an empty list; its item count decides whether a failure replaces the whole view
     * or only shows a toast.
     */
    private ZhiboAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wx_zhibo_list, container, false);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        refreshView = rootView.findViewById(R.id.refresh_view);
        // Both pulls start off. Pull-down is turned on in onNext after data arrives; pull-up stays
        // off, and onLoadMore only ends the gesture.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        // The pullable child must be a WrapRecyclerView, or this cast throws.
        WrapRecyclerView recyclerView = (WrapRecyclerView) refreshView.getPullableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ZhiboAdapter(getActivity(), new ArrayList<ZhiBoModel>());
        recyclerView.setAdapter(mAdapter);
        // Nothing is fetched here; the loading placeholder stays until the first request's
        // callback replaces it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        return rootView;
    }

    @Override
    public void fetchData() {
        GetZhiBoList();
    }

    /**
     * Requests the live list once. Each call makes a fresh ApiRequest, and a result replaces the
     * adapter's items rather than appending to them.
     */
    private void GetZhiBoList() {
        wxNetworkData.GetZhiBoList(getActivity(), new ApiRequest(), new Subscriber<List<ZhiBoModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Ends any running refresh animation before deciding how to report the failure.
                refreshView.refreshFinish(0);
                View.OnClickListener onClickListener = null;
                // With nothing shown yet, the list is hidden and the placeholder becomes a
                // tap-to-retry error; with items already shown, they stay and only a toast
                // appears.
                if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Returns to the loading state before re-requesting, so the error view
                            // is replaced while the retry runs.
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            GetZhiBoList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
                } else {
                    ToastUtil.show(getActivity(), "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<ZhiBoModel> zhiBoModels) {
                // Undoes the hiding done by onError, in case an earlier attempt failed.
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();
                refreshView.refreshFinish(0);
                // Clearing before adding means a refresh replaces the list instead of appending
                // duplicates.
                mAdapter.Clear();
                // A null or empty result shows the empty notice over the cleared list and leaves
                // pull-down as it was.
                if (zhiBoModels == null || zhiBoModels.isEmpty()) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "没有直播");
                } else {
                    // Once enabled here, this class never turns pull-down off again.
                    refreshView.setPullDownEnable(true);
                    mAdapter.AddItems(zhiBoModels);
                }
                // Runs on both branches, so a cleared list is also redrawn empty.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        GetZhiBoList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-up is disabled, but if it fires it just ends the gesture without loading anything.
        refreshView.refreshFinish(0);
    }
}
