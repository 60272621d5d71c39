/*
 * Shows the orders for one pay status in a paged pull-to-refresh list, and lets the user cancel or
 * upgrade an order. onCreate reads the pay status from the arguments, and onCreateView builds the
 * list and loads page 1 through GetOrderList. The pull callbacks change CurrentPageNumber before
 * calling GetOrderList again, and its subscriber either replaces or appends rows, rolling the page
 * number back when a page fails or comes back empty. While the fragment is resumed, events from
 * the default EventBus open confirmation dialogs that lead to CancelOrder or courseLevelUp. A
 * successful upgrade is posted back as an event that marks the matching row as completed.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.UCOrderModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_ShoppingCart_LevelUp;
import com.zendatia.hxsdwx.UI.Entity.EventBus_ShoppingCart_UpdateCourse;
import com.zendatia.hxsdwx.UI.Entity.EventBus_UCOrderModel;
import com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter.UCOrderFragmentAdapter;
import com.zendatia.hxsdwx.UI.Utility.wxUtility;
import com.zendatia.hxsdwx.UI.WXBaseFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import rx.Subscriber;

public class UCOrderListFragment extends WXBaseFragment implements PullToRefreshLayout.OnPullListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_pay_status = "pay_status";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Sent as the pay_status query on every list request and passed to the adapter; cancel events
     * are acted on only when their flag equals this value.
     */
    private String pay_status;
    private String mParam2;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    private View rootView = null;
    private WrapRecyclerView rvOrderList;
    private UCOrderFragmentAdapter mAdapter;
    /**
     * One-based page sent as the "page" query. It is set to 1 for the first load and on pull-down,
     * and raised by one on pull-up. It is lowered again when that page fails or is empty, so the
     * next pull-up asks for the same page: at page 2 a pull-up makes it 3, and an empty page 3
     * sets it back to 2.
     */
    private int CurrentPageNumber = 1;
    private final int PageSize = 25;
    /**
     * Shared by CancelOrder and courseLevelUp; each call replaces it with a new dialog before
     * showing it.
     */
    private ProgressDialog mProgressDialog;

    public UCOrderListFragment() {
    }

    /**
     * Both values go into the argument bundle rather than into fields, so they come back through
     * onCreate when the fragment is recreated.
     */
    public static UCOrderListFragment newInstance(String pay_status, String param2) {
        UCOrderListFragment fragment = new UCOrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_pay_status, pay_status);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as with the bare constructor, pay_status stays null and is sent that
        // way.
        if (getArguments() != null) {
            pay_status = getArguments().getString(ARG_pay_status);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ucorder, container, false);
        ButterKnife.bind(this, rootView);

        // Pulling stays off until a non-empty page arrives; onNext turns both directions on.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);

        // The recycler view is the refresh layout's own pullable child, so pull gestures and list
        // scrolling act on the same view.
        rvOrderList = (WrapRecyclerView) refreshView.getPullableView();
        rvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the pay status and the fragment tag; the same tag is what upgrade
        // events are matched against below.
        mAdapter = new UCOrderFragmentAdapter(getActivity(), pay_status, getTag());
        rvOrderList.setAdapter(mAdapter);

        // The loading placeholder stays until onNext hides it or onError replaces it with the
        // error view.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        CurrentPageNumber = 1;
        GetOrderList();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means only a resumed fragment receives
        // events; anything posted while it is paused is missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a query from the user token, pay_status and the current page, runs GenerateSignQuery
     * after every parameter is added, and hands the result to the list request. The subscriber
     * does all UI updates, so the caller only has to set CurrentPageNumber first.
     */
    public void GetOrderList() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("pay_status", pay_status);
        apiRequest.addQuery("page", CurrentPageNumber + "");
        wxUtility.GenerateSignQuery(apiRequest);

        wxNetworkData.GetOrderList(getActivity(), apiRequest, new Subscriber<List<UCOrderModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Ends any pull animation whether this request came from a refresh or a load-more.
                refreshView.refreshFinish(0);
                // Undoes the load-more increment so a retry asks for the same page; page 1 is
                // never lowered.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                // The error view with a retry handler is shown only when the list is empty. When
                // rows are already shown, a message is shown and the rows stay.
                View.OnClickListener onClickListener = null;
                if (mAdapter.getItemCount() == 0) {
                    // The list is hidden so the error view is visible; its click reloads the
                    // current page and shows the loading view again.
                    refreshView.setVisibility(View.GONE);
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            GetOrderList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error,"点击重试",onClickListener);
                } else {
                    ToastUtil.show(getActivity(), "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<UCOrderModel> ucOrderModels) {
                // Makes the list visible again in case an earlier error hid it.
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();
                refreshView.refreshFinish(0);

                // Page 1 replaces the rows, so the first load and pull-down both start from an
                // empty list; later pages append.
                if (CurrentPageNumber == 1) {
                    mAdapter.Clear();
                }

                // A null or empty page is treated the same way as the end of the data.
                if (ucOrderModels != null && ucOrderModels.size() > 0) {
                    refreshView.setPullUpEnable(true);
                    refreshView.setPullDownEnable(true);
                    mAdapter.AddItems(ucOrderModels);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The increment is rolled back, and the empty-state view appears only when no
                    // rows are shown at all, which means page 1 came back empty.
                    if (CurrentPageNumber > 1)
                        CurrentPageNumber--;
                    if (mAdapter.getItemCount() == 0) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_buy, "您还没有订单", "", null);
                    }
                }
            }
        });
    }

    /**
     * Cancel request: only the fragment whose pay_status equals the event flag opens the dialog,
     * so other resumed order lists ignore it. Confirming dismisses the dialog and calls
     * CancelOrder; the other button only dismisses it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(final EventBus_UCOrderModel event) {
        if (event.getFlag().equals(pay_status)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setMessage("确定取消此订单吗？");
            builder.setTitle("取消订单");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    CancelOrder(event.getUcOrderModel());
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Upgrade request, matched on the fragment tag instead of the pay status. Confirming the
     * agreement dialog calls courseLevelUp with the event's order.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(final EventBus_ShoppingCart_UpdateCourse event) {
        if (getTag().equals(event.getFlag())) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setMessage("1.本次预科升级将返还100元升级券(仅支持购买职业课自动抵扣使用)赠送限时代金券100元(确认升级后7天不使用自动过期作废).         \n" +
                    "2.升级券和限时代金券不可提现退换，限时代金券使用后概不退换。                   \n" +
                    "3.当前订单升级后不可再申请退款                  ");
            builder.setTitle("预科班课程升级协议", true);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    courseLevelUp(event.getModel());
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Upgrade result: every row whose id equals the event's order id gets pay status 2 with its
     * name, and the list redraws. This fragment also receives the event it posts from
     * courseLevelUp.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(final EventBus_ShoppingCart_LevelUp event) {
        for (UCOrderModel model : mAdapter.getResult()) {
            if (model.getId() == event.getOrderId()) {
                model.setPay_status(2);
                model.setPay_status_name("交易完成");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows a progress dialog and sends the token and order id, without running GenerateSignQuery.
     * On success the same model object held by the adapter is updated in place to order status 0
     * and redrawn, so no reload is needed. On error the dialog is only dismissed.
     */
    private void CancelOrder(final UCOrderModel ucOrderModel) {
        mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
        mProgressDialog.setMessage("正在生成订单");
        mProgressDialog.show();

        ApiRequest apiRequest = new ApiRequest();

        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("order_id", ucOrderModel.getId() + "");
        wxNetworkData.CancelOrder(apiRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onNext(String s) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.showCenter(getActivity(), "操作成功");
                ucOrderModel.setOrder_status(0);
                ucOrderModel.setOrder_status_name("已取消");
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the token and order id with a progress dialog that is dismissed on success, error or
     * completion. On success the order id is posted as a level-up event so each resumed order
     * list, this one included, updates its row; the response is then parsed as JSON and its "info"
     * field is toasted.
     */
    public void courseLevelUp(final UCOrderModel orderModel) {
        mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
        mProgressDialog.setMessage("正在生成订单");
        mProgressDialog.show();

        ApiRequest apiRequest = new ApiRequest();

        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("order_id", orderModel.getId() + "");
        wxNetworkData.courseLevelUp(apiRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onNext(String s) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                EventBus.getDefault().post(new EventBus_ShoppingCart_LevelUp(orderModel.getId()));
                // The response must be a JSON object text; the toast shows whatever "info" holds.
                JSONObject object = JSON.parseObject(s);
                ToastUtil.show(getActivity(), object.getString("info"));
            }
        });
    }

    //下拉刷新
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Page 1 makes onNext clear the adapter before adding rows.
        CurrentPageNumber = 1;
        //刷新
        GetOrderList();
    }

    //上拉加载更多
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Requests the next page; onNext or onError steps back if that page is empty or fails.
        CurrentPageNumber += 1;
        //刷新
        GetOrderList();
    }
}
