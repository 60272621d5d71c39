/*
 * Shows one user's products in a two-column grid, loaded page by page, with pull-down to refresh
 * and pull-up to load more. The user id comes from fragment arguments set by newInstance. Each
 * request goes through the presenter, and the answer comes back through getProductListSuc or
 * geProductListErr. Those methods share currentPageNumber and the productEntities list, which the
 * adapter reads directly. Likes are applied to the list at once and then sent to the server.
 */
package com.zendatia.product.ui.mainframe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.DividerItemDecoration;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.zendatia.product.R;
import com.zendatia.product.R2;
import com.zendatia.product.base.PRO_BaseFragment;
import com.zendatia.product.data.entity.BoardEntity;
import com.zendatia.product.data.entity.ProductEntity;
import com.zendatia.product.ui.productdetail.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonProFragment extends PRO_BaseFragment<PROMainPresenter,PROMainModel> implements
        PROMainContract.View,PullToRefreshLayout.OnPullListener {

    @BindView(R2.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    private PROMainRecycleAdapter proMainAdapter;
    /**
     * Pages start at 1. Load-more raises this value before asking, and an empty or failed page
     * lowers it again.
     */
    private int currentPageNumber = 1;
    private int pageSize = 20;
    /**
     * The same list object is given to the adapter, so it is the data shown on screen.
     */
    private List<ProductEntity> productEntities = new ArrayList<>();
    private String userId;

    /**
     * The id is stored in the arguments Bundle and read back in initView.
     */
    public static PersonProFragment newInstance(String userId) {
        PersonProFragment fragment = new PersonProFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personpro;
    }

    @Override
    public void initView(View view) {
        // If there are no arguments, userId stays null and String.valueOf later sends the text
        // "null" as the user id.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);
        refreshView.setOnPullListener(this);
        prvList.setLayoutManager(new FullyLinearLayoutManager(mContext));
        prvList.addItemDecoration(new DividerItemDecoration(mContext, 2,
                DensityUtil.dp2px(getActivity(), 7), Color.parseColor("#f9f9f9")));
        // A two-column vertical grid.
        prvList.setLayoutManager(new FullyGridLayoutManager(mContext, 2,GridLayoutManager.VERTICAL,false));
        proMainAdapter = new PROMainRecycleAdapter(getActivity(), productEntities);

        prvList.setAdapter(proMainAdapter);
        proMainAdapter.setItemClickListener(new PROMainRecycleAdapter.OnItemClickLister() {
            @Override
            public void onItemClick(int pos) {
                // The detail screen gets the product id as a String extra named "postid".
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("postid",productEntities.get(pos).getId()+"");
                startActivity(intent);
            }

            @Override
            public void onLikeClick(int pos) {
                // Guests are sent to the login screen, and the like state is left unchanged.
                if (!UserInfoModel.getInstance().isLogin()) {
                    IntentServiceWX serviceWX = new LiteRouter.Builder().build().create(IntentServiceWX.class,getActivity());
                    serviceWX.Intent2LoginLoginActivity();
                    return;
                }
                // The like is applied on screen first. For example, a count of 5 that is not liked
                // becomes liked with 6 and sends "add"; tapping again gives 5 and sends "cancel".
                // The praise callbacks below do nothing, so the local change stays whatever the
                // server replies.
                if (productEntities.get(pos).getIs_support()==0){
                    productEntities.get(pos).setIs_support(1);
                    productEntities.get(pos).setSupport_num(productEntities.get(pos).getSupport_num()+1);
                    proMainAdapter.notifyDataSetChanged();
                    //请求上传点赞
                    mPresenter.productUserPraise(UserInfoModel.getInstance().getToken(),
                            String.valueOf(productEntities.get(pos).getId()),"add");
                }else {
                    productEntities.get(pos).setIs_support(0);
                    productEntities.get(pos).setSupport_num(productEntities.get(pos).getSupport_num()-1);
                    proMainAdapter.notifyDataSetChanged();
                    //请求上传取消点赞
                    mPresenter.productUserPraise(UserInfoModel.getInstance().getToken(),
                            String.valueOf(productEntities.get(pos).getId()),"cancel");
                }
            }
        });
        // Shows the loading state, then asks for the first page.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        mPresenter.getProductList(UserInfoModel.getInstance().getToken(), null, null, String.valueOf(userId), currentPageNumber, pageSize);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Only the page number is reset here; the old items are cleared when the first page
        // arrives, so the list stays visible while it loads.
        currentPageNumber = 1;
        mPresenter.getProductList(UserInfoModel.getInstance().getToken(), null, null, String.valueOf(userId), currentPageNumber, pageSize);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // For example, with page 2 shown this asks for page 3; an empty or failed reply sets the
        // number back to 2.
        currentPageNumber++;
        mPresenter.getProductList(UserInfoModel.getInstance().getToken(), null, null, String.valueOf(userId), currentPageNumber, pageSize);
    }

    @Override
    public void getBoardListSuc(List<BoardEntity> listEntity) {

    }

    @Override
    public void getBoardListErr(String msg) {

    }

    @Override
    public void getProductListSuc(List<ProductEntity> listEntity) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.setVisibility(View.VISIBLE);
        refreshView.refreshFinish(0);
        // Page 1 replaces the list, and any later page is appended.
        if (currentPageNumber == 1) {
            productEntities.clear();
        }
        // An empty later page means there are no more items, so the number steps back and the next
        // pull-up asks for the same page again.
        if ((listEntity == null || listEntity.isEmpty()) && currentPageNumber > 1)
            currentPageNumber--;
        initAdapter(listEntity);
    }

    /**
     * Appends the new items, shows "暂无作品" when the combined list is still empty, and then redraws
     * the grid.
     */
    void initAdapter(List<ProductEntity> listEntity) {
        if (listEntity != null) {
            for (int i = 0; i < listEntity.size(); i++) {
                productEntities.add(listEntity.get(i));
            }
        }
        if (productEntities.size() == 0) {
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "暂无作品");
        }
        proMainAdapter.notifyDataSetChanged();
    }

    @Override
    public void geProductListErr(String msg) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.refreshFinish(0);
        // Puts back the page number that the failed load-more had raised; page 1 stays 1.
        if (currentPageNumber > 1) {
            currentPageNumber--;
        }
        // The retry view appears only when nothing is shown; if earlier pages are on screen, a
        // failure just ends the refresh animation and keeps them.
        if (proMainAdapter.getItemCount() == 0) {
            refreshView.setVisibility(View.GONE);
            View.OnClickListener reClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                    // Retries with the current page number, which the step above has already put
                    // back.
                    mPresenter.getProductList(UserInfoModel.getInstance().getToken(), null, null, String.valueOf(userId), currentPageNumber, pageSize);
                }
            };
            emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", reClickListener);
        }
    }

    @Override
    public void productUserPraiseSuc(String info) {
    }

    @Override
    public void productUserPraiseErr(String code) {

    }

    public void setPullDownEnable(boolean bool) {
        // refreshView is null before the views are bound and after unbind, so calls at those times
        // are ignored.
        if (refreshView != null)
            refreshView.setPullDownEnable(bool);
    }

    public void setPullUpEnable(boolean bool) {
        if (refreshView != null)
            refreshView.setPullUpEnable(bool);
    }


}
