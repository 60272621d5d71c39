/*
 * Lists the user's coupons of one status page by page. onCreateView sets up the pull-to-refresh
 * list and requests page 1. GetCouponList sends token, status and page number, and its subscriber
 * either fills the adapter or shows an empty or error view. CurrentPageNumber is the shared paging
 * state: refresh resets it to 1, load-more raises it before the call, and a failed or empty
 * response lowers it so the next pull asks for the same page again. Pulling stays disabled until a
 * non-empty page arrives.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.UCCouponModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter.UCCouponAdapter;
import com.zendatia.hxsdwx.UI.Utility.wxUtility;
import com.zendatia.hxsdwx.UI.WXBaseFragment;

import java.util.List;

import rx.Subscriber;

public class UCCouponFragment extends WXBaseFragment implements PullToRefreshLayout.OnPullListener {
    // the fragment initialization parameters, e.g. ARG_CouponType
    private static final String ARG_CouponType = "CouponType";

    @BindView(R.id.refresh_view) PullToRefreshLayout refreshView;//分页刷新
    @BindView(R.id.emptyLayout) EmptyLayoutFrame emptyLayout;//错误占位layout
    private WrapRecyclerView rvCouponList;
    private UCCouponAdapter mAdapter;
    /**
     * Page last requested, starting at 1. It never drops below 1 because both decrements first
     * check that it is greater than 1.
     */
    private int CurrentPageNumber = 1;
    private String CouponType;
    private View rootView;

    public UCCouponFragment() {
        // Required empty public constructor
    }

    /**
     * The status travels in the arguments rather than a constructor, so it survives the system
     * recreating the fragment.
     */
    public static UCCouponFragment newInstance(String pCouponType) {
        UCCouponFragment fragment = new UCCouponFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CouponType, pCouponType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            CouponType = getArguments().getString(ARG_CouponType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_uccoupon, container, false);
        ButterKnife.bind(this, rootView);

        // Both pull directions start off and are switched on only by onNext after a non-empty
        // page. This stops a user refreshing or paging a list that is empty or still loading.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        // The list is the pull layout's own pullable child, so the layout must host a
        // WrapRecyclerView or this cast fails.
        rvCouponList = (WrapRecyclerView) refreshView.getPullableView();
        rvCouponList.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new UCCouponAdapter(getActivity());
        rvCouponList.setAdapter(mAdapter);

        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        CurrentPageNumber = 1;
        GetCouponList();
        return rootView;
    }

    public void GetCouponList()
    {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        // CouponType decides which coupons the server returns; the three tabs differ only in this
        // value.
        request.addQuery("status", CouponType);

        request.addQuery("page", "" + CurrentPageNumber);
        wxUtility.GenerateSignQuery(request);
        wxNetworkData.GetUserCouponList(getActivity(), request, new Subscriber<List<UCCouponModel>>(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                refreshView.refreshFinish(0);
                // Roll back the failed page so the next load-more asks for it again. For example,
                // a failure on page 3 leaves 2, and the next pull raises it back to 3.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                View.OnClickListener OnClickListener = null;
                // The error view with a retry listener is only shown when nothing is listed yet. If
                // earlier pages are showing, a message is shown instead.
                if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                    OnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory
                                    .DealViewType
                                    .Loading, null);
                            // The retry resends with CurrentPageNumber as already rolled back
                            // above.
                            GetCouponList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory
                            .DealViewType
                            .Error, "点击重试", OnClickListener);
                } else {
                    ToastUtil.show(getActivity(), "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<UCCouponModel> pUCCouponModels) {
                // Any successful response, even an empty one, hides the error view and shows the
                // list again.
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();
                refreshView.refreshFinish(0);
                // Page 1 replaces the list, so a pull-down refresh drops old coupons instead of
                // appending duplicates; later pages append.
                if(CurrentPageNumber == 1)
                    mAdapter.Clear();

                if(pUCCouponModels != null && pUCCouponModels.size() > 0){
                    refreshView.setPullUpEnable(true);
                    refreshView.setPullDownEnable(true);
                    mAdapter.AddItems(pUCCouponModels);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty page rolls the number back (a load-more to page 4 that returns
                    // nothing leaves 3). The empty-state view appears only when nothing at all is
                    // listed.
                    if (CurrentPageNumber > 1)
                        CurrentPageNumber--;
                    if (mAdapter.getItemCount() == 0) {
                        emptyLayout.showDealView(DealViewFactory
                                .DealViewType
                                .Empty, R.mipmap.img_emptystates_coupon, "暂无可使用优惠券", "", null);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        CurrentPageNumber = 1;
        GetCouponList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The number is raised before the request so GetCouponList sends the next page; onError or
        // an empty onNext lowers it again.
        CurrentPageNumber++;
        GetCouponList();
    }
}
