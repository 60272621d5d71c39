/*
 * Shows a paged two-column grid of five-star works for one class, fetched through the presenter.
 * initView reads the class id, wires pull-to-refresh, hands the shared fiveWorkEntities list to
 * the adapter, shows the loading state and asks for page 1. Pulling down resets to page 1, and
 * pulling up asks for the next page. The answer arrives in getFiveWorkListSuc or
 * getFiveWorkListErr. Both stop the pull animation. The success path appends to the shared list or
 * replaces its contents. currentPageNumber is advanced before each request and stepped back when a
 * later page comes back empty or fails.
 */
package com.zendatia.hxsdhx.ui.fiveworks;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.FiveWorkEntity;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.DividerItemDecoration;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FiveWorksActivity extends HX_BaseActivity<FiveWorksPresenter,
        FiveWorksModel> implements FiveWorksContract.View, PullToRefreshLayout.OnPullListener {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    private FiveWorksAdapter fiveWorksAdapter;
    /**
     * One-based page index. For example, after two successful pull-ups it is 3; if page 3 returns
     * nothing it drops back to 2, so the next pull-up asks for page 3 again.
     */
    private int currentPageNumber = 1;
    private int pageSize = 8;
    /**
     * The adapter holds this same list object, so it must be changed in place with clear and add;
     * reassigning it would leave the adapter showing the old list.
     */
    private List<FiveWorkEntity> fiveWorkEntities = new ArrayList<>();

    private int classId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fiveworks;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("五星作品");
        // parseInt throws NumberFormatException if the extra is absent (null) or not numeric, so
        // callers must pass classId as a numeric String extra.
        classId = Integer.parseInt(getIntent().getStringExtra("classId"));

        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);
        refreshView.setOnPullListener(this);

        prvList.addItemDecoration(new DividerItemDecoration(mContext, 2,
                DensityUtil.dp2px(this, 7), Color.parseColor("#f9f9f9")));
        // The span count of 2 matches the column count given to the divider decoration above.
        prvList.setLayoutManager(new FullyGridLayoutManager(mContext, 2,GridLayoutManager.VERTICAL,false));
        fiveWorksAdapter = new FiveWorksAdapter(this,fiveWorkEntities);
        prvList.setAdapter(fiveWorksAdapter);

        // The loading view stays until either callback calls setGone.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        mPresenter.getFiveWorkList(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to 1 makes the success handler clear the old items before adding the new ones.
        currentPageNumber = 1;
        mPresenter.getFiveWorkList(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is advanced before the response is known; an empty result or a failure with
        // items already shown undoes it.
        currentPageNumber +=1;
        mPresenter.getFiveWorkList(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);

    }


    @Override
    public void getFiveWorkListSuc(List<FiveWorkEntity> data) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        // Needed because an earlier error with an empty list hides the refresh layout, and the
        // retry path does not show it again.
        refreshView.setVisibility(View.VISIBLE);
        refreshView.refreshFinish(0);
        // Only page-1 responses (first load or pull-down) clear the list, so a refresh replaces
        // the items instead of duplicating them.
        if(currentPageNumber==1)fiveWorkEntities.clear();
        if((data==null || data.isEmpty()) && currentPageNumber>1)currentPageNumber -=1;
        initAdapter(data);
    }

    /**
     * Appends the new items to the shared list and redraws. A null page adds nothing. The
     * empty-state view appears when the whole list is still empty, for example when page 1
     * returned no items.
     */
    void initAdapter(List<FiveWorkEntity> data){
        if(data!=null)
        for (int i=0;i<data.size();i++){
            fiveWorkEntities.add(data.get(i));
        }
        fiveWorksAdapter.notifyDataSetChanged();
        if(fiveWorkEntities.size()==0){
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty,
                    R.mipmap.img_emptystates_collect,"暂无五星作品","",null);
        }
    }

    @Override
    public void getFiveWorkListErr(String error) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.refreshFinish(0);
        // If items are already shown, a failure stops the pull animation, keeps the list and steps
        // back from a failed next page so that it is asked for again.
        // The error view appears only when nothing is shown.
        if(fiveWorksAdapter.getItemCount()==0){
            // Hides the list so only the error view with its retry action is visible.
            refreshView.setVisibility(View.GONE);
            View.OnClickListener onRetryClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                    // Retries with currentPageNumber as it stands, without changing it.
                    mPresenter.getFiveWorkList(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);
                }
            };
            emptyLayout.showDealView(DealViewFactory.DealViewType.Error,"点击重试",onRetryClickListener);
        } else if(currentPageNumber>1){
            currentPageNumber -=1;
        }
    }
}
