/*
 * Shows the user's redeemed-code list and lets them redeem a new code. onCreate shows a loading
 * view and calls GetCdKeyList. The list reply fills the adapter, or switches emptyLayout to an
 * empty view or an error view with retry. The exchange button sends the typed code, and on a
 * success reply a dialog's OK calls refreshView.autoRefresh. CurrentPageNumber is shared by the
 * pull callbacks, the list callbacks (page 1 clears the adapter) and the exchange request.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.UCCdkeyModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter.UCCdkeyAdapter;
import com.zendatia.hxsdwx.UI.Utility.wxUtility;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import java.util.List;

import rx.Subscriber;

public class UCCdkeyActivity extends WXBaseActivity implements PullToRefreshLayout.OnPullListener {
    private ProgressDialog mProgressDialog;
    private UCCdkeyAdapter mAdapter;
    /**
     * 1-based. Failed loads step it back only while it is above 1, so it never drops below 1.
     */
    private int CurrentPageNumber = 1;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.recycle_course_list)
    PullableRecyclerView rvCourseList;
    @BindView(R.id.et_cdkey_code)
    EditText etCdKeyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uccdkey);
        ButterKnife.bind(this);

        txtPageTitle.setText("兑换码");

        // Both pull gestures start off. Pull-down is turned on only after a load returns rows.
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(false);
        refreshView.setOnPullListener(this);

        rvCourseList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UCCdkeyAdapter(this);
        rvCourseList.setAdapter(mAdapter);

        // The loading view covers the screen until the first list reply or error replaces it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetCdKeyList();
    }
    @OnClick(R.id.btn_back)
    public void onBack(View view){
        finish();
    }

    @OnClick(R.id.btn_exchange)
    public void onExchange(View view){
        CdkeyExchange();
    }

    /**
     * 提交兑换
     */
    private void CdkeyExchange() {
        String cdKey=etCdKeyCode.getText().toString();
        // Only a zero-length code is rejected here, before any dialog or request. A code of spaces
        // is still sent.
        if(TextUtils.isEmpty(cdKey)){
            ToastUtil.show(this,"请输入兑换码");
            return;
        }
        mProgressDialog=new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        ApiRequest mRequest = new ApiRequest();
        mRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        mRequest.addQuery("cdkey", cdKey);
        // The current list page number is sent along with the code.
        mRequest.addQuery("page", ""+CurrentPageNumber);
        wxUtility.GenerateSignQuery(mRequest);

        wxNetworkData.CdkeyExchange(this, mRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(mProgressDialog!=null){
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(UCCdkeyActivity.this, "兑换失败");
            }

            @Override
            public void onNext(String obj) {
                if(mProgressDialog!=null){
                    mProgressDialog.dismiss();
                }
                // An empty reply closes the dialog and shows nothing else.
                if (TextUtils.isEmpty(obj)){
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(obj);
                // Only a "success" value of true shows the dialog. A false value ends with just
                // the progress dialog closed.
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    final CustomDialog.Builder builder = new CustomDialog.Builder(UCCdkeyActivity.this);
                    builder.setMessage("兑换成功");
                    builder.setTitle("");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The refresh runs after the dialog closes so the list can reload.
                            refreshView.autoRefresh();
                        }
                    });
                    builder.create().show();
                }

            }
        });
    }


    /**
     * 获取兑换记录列表
     */
    private void GetCdKeyList() {
        ApiRequest mRequest = new ApiRequest();
        mRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        wxUtility.GenerateSignQuery(mRequest);

        wxNetworkData.GetCdkeyList(this, mRequest, new Subscriber<List<UCCdkeyModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The spinner is stopped first in every failure case. For example, a failed load
                // of page 3 sets the page back to 2, while a failed page 1 stays at 1.
                refreshView.refreshFinish(0);
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                View.OnClickListener onClickListener = null;
                // With no rows loaded, the list is hidden and the error view gets a retry handler.
                // With rows present a message is shown and the rows are left as they were.
                if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);

                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            GetCdKeyList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
                } else {
                    ToastUtil.show(UCCdkeyActivity.this, "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<UCCdkeyModel> obj) {
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();

                // Page 1 replaces the current rows, and later pages append to them.
                if (CurrentPageNumber == 1){
                    mAdapter.Clear();
                }

                if (obj != null && obj.size() > 0) {
                    // Pull-down is enabled once any row arrives. The list request takes no page, so
                    // pull-up stays off: a load-more would append the same rows again.
                    refreshView.setPullDownEnable(true);

                    mAdapter.AddItems(obj);
                    mAdapter.notifyDataSetChanged();

                } else {
                    // An empty reply shows the empty view only when nothing is already listed.
                    // Otherwise the existing rows stay.
                    if (mAdapter.getItemCount() == 0) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "您还没有兑换过课程");
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to page 1 makes the next reply clear the adapter before it adds rows.
        CurrentPageNumber = 1;
        GetCdKeyList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is raised before the request. onError lowers it again if the load fails.
        CurrentPageNumber += 1;
        GetCdKeyList();
    }
}
