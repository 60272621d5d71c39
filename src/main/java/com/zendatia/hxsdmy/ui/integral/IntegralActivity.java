/*
 * Shows the user's integral value and a paged list of integral entries, loading more when the list
 * is pulled up. initView shows a loading placeholder and asks the presenter for page 1 of 20
 * entries and for fresh user info. The presenter answers through the getIntegrals and getUserInfo
 * success and error callbacks here. The activity owns integralEntities and hands that same list to
 * IntegralAdapter, so each result is written into it in place and then the adapter is notified.
 * currentPageNumber moves up before each load-more request and moves back when a later page comes
 * back empty or fails.
 */
package com.zendatia.hxsdmy.ui.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.data.entity.IntegralEntity;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends MY_BaseActivity<IntegralPresenter,IntegralModel> implements IntegralContract.View, PullToRefreshLayout.OnPullListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.rcv_list)
    PullableRecyclerView rcvList;
    /**
     * This is the 1-based page of the latest request. onLoadMore raises it before asking, and the
     * callbacks lower it again when a page past 1 is empty or fails.
     */
    private int currentPageNumber = 1;
    private int pageSize = 20;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    private IntegralAdapter integralAdapter;
    /**
     * This is the same list instance the adapter reads. Change it in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<IntegralEntity> integralEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("积分");
        // Pull-down is disabled here, so paging goes through onLoadMore.
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(true);
        rcvList.setLayoutManager(new FullyLinearLayoutManager(this));
        refreshView.setOnPullListener(this);
        integralAdapter = new IntegralAdapter(this , integralEntities);
        rcvList.setAdapter(integralAdapter);
        // The cached singleton gives an immediate value; getUserInfoSuc overwrites it once fresh
        // data arrives.
        txtIntegral.setText(UserInfoModel.getInstance().getIntegral());
        // The placeholder stays until an integrals callback calls setGone.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        mPresenter.getIntegrals(UserInfoModel.getInstance().getToken() ,
                currentPageNumber ,
                pageSize);
        mPresenter.getUserInfo(UserInfoModel.getInstance().getToken());
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        currentPageNumber = 1;
        mPresenter.getIntegrals(UserInfoModel.getInstance().getToken() ,
                currentPageNumber ,
                pageSize);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Example: with pages 1 and 2 loaded, this becomes 3 before the request. If page 3 is
        // empty or fails, it drops back to 2, so the next pull asks for page 3 again.
        currentPageNumber ++;
        mPresenter.getIntegrals(UserInfoModel.getInstance().getToken() ,
                currentPageNumber ,
                pageSize);
    }

    @Override
    public void getIntegralsSuc(List<IntegralEntity> integralEntities) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.setVisibility(View.VISIBLE);
        // Ends the pull indicator whether the request came from refresh or load-more.
        refreshView.refreshFinish(0);
        // Page 1 replaces the list contents; later pages are appended to it.
        if(currentPageNumber == 1) {
            this.integralEntities.clear();
        }
        // An empty first page just leaves the list cleared and the counter at 1.
        if((integralEntities == null || integralEntities.isEmpty()) && currentPageNumber > 1)
            currentPageNumber --;
        initAdapter(integralEntities);
    }

    /**
     * Appends each entry to the shared list; a null argument adds nothing. It then signals a
     * whole-set change.
     */
    void initAdapter(List<IntegralEntity> integralEntities) {
        if(integralEntities != null) {
            for(int i = 0;i<integralEntities.size();i++) {
                IntegralEntity integralEntity = integralEntities.get(i);
                this.integralEntities.add(integralEntity);
            }
        }
        integralAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIntegralsErr(String errMsg) {
        // Page 1 is never lowered, so the counter stays at least 1.
        if(currentPageNumber > 1) {
            currentPageNumber --;
        }
        // Entries already loaded stay in the list; only the counter and the indicators are reset.
        emptyLayout.setGone();
        refreshView.refreshFinish(0);
    }

    @Override
    public void getUserInfoSuc(UserInfoModel userInfo,String token,String expTime) {
        UserInfoModel.getInstance();
        // Replaces the singleton with the parsed user. The token and expiry come from token_info
        // separately and are set afterwards, then the whole object is cached under
        // "userInfoCacheKey".
        UserInfoModel.InitInstance(userInfo);
        UserInfoModel.getInstance().setToken(token);
        UserInfoModel.getInstance().setTokenExpTime(expTime);
        ACache.get(IntegralActivity.this).put("userInfoCacheKey" ,UserInfoModel.getInstance() );
        txtIntegral.setText(UserInfoModel.getInstance().getIntegral());
    }

    @Override
    public void getUserInfoErr(String errMsg) {

    }
}
