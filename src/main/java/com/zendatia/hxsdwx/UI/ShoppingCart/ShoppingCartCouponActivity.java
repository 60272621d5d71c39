/*
 * Shows a list of coupons that is handed in through the launching intent as the parcelable list
 * extra "couponList", with no network request. The list is read once in onCreate and given to
 * ShoppingCartCouponAdapter. When the adapter then has no items, the empty coupon view is shown.
 * Both pull gestures are disabled, and both pull callbacks do nothing.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter.ShoppingCartCouponAdapter;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import java.util.ArrayList;

public class ShoppingCartCouponActivity extends WXBaseActivity implements PullToRefreshLayout.OnPullListener  {
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    private WrapRecyclerView rvCouponList;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    private ShoppingCartCouponAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart_coupon);
        ButterKnife.bind(this);

        //页面标题
        txtPageTitle.setText("我的优惠券");

        //内容显示布局
        refreshView.setPullUpEnable(false);
        // Both pulls are off, and the listener is set only because OnPullListener is implemented.
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        rvCouponList = (WrapRecyclerView) refreshView.getPullableView();
        rvCouponList.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ShoppingCartCouponAdapter(this);
        // The list is read once here. Nothing else in this class reloads or changes it.
        ArrayList couponList = getIntent().getParcelableArrayListExtra("couponList");
        mAdapter.AddItems(couponList);

        rvCouponList.setAdapter(mAdapter);

        // Checked after AddItems, so the count reflects the coupons passed in.
        if (mAdapter.getItemCount() == 0) {
            //切换到空布局显示
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_coupon, "暂无可使用优惠券", "", null);
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view)
    {
        finish();
    }
    //---------------------------------------分页---------------------------------------
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
