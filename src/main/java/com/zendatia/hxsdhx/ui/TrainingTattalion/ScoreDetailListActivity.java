/*
 * Shows the user's points history as a paged list with pull-down refresh and pull-up load-more.
 * CurrentPageNumber holds the page being requested and is shared by the pull callbacks and the
 * network callbacks: onRefresh sets it to 1, onLoadMore adds one, and getScoreDetailList sends it
 * along with the user token. The response handler replaces the list on page 1 and appends on later
 * pages. It steps the page number back when a page fails or comes back empty.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.entity.ScoreDetailModel;
import com.zendatia.hxsdhx.ui.TrainingTattalion.RecycleViewAdapter.ScoreDetailAdapter;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;

import java.util.List;

import rx.Subscriber;

public class ScoreDetailListActivity extends AppCompatActivity implements PullToRefreshLayout.OnPullListener {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.recycle_course_list)
    WrapRecyclerView rvCourseList;
    private ScoreDetailAdapter mAdapter;
    /**
     * Starts at 1 and never drops below 1, because both step-backs first check for a page above 1.
     */
    private int CurrentPageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail_list);
        ButterKnife.bind(this);
        txtTitle.setText("积分明细");
        // Both pull gestures stay off until the first non-empty page arrives, so no refresh or
        // load-more can start before there is a list.
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(false);
        refreshView.setOnPullListener(this);

        mAdapter = new ScoreDetailAdapter(this);
        rvCourseList.setLayoutManager(new FullyGridLayoutManager(this, 1));
        rvCourseList.setAdapter(mAdapter);

        // The loading view covers the screen until the first response or error replaces it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        getScoreDetailList();
    }

    public void getScoreDetailList() {
        ApiRequest request = new ApiRequest();
        request.addQuery("token",UserInfoModel.getInstance().getToken());
        // The page is sent as text. For example, after two load-mores it is 3.
        request.addQuery("page", String.valueOf(CurrentPageNumber));
        HXNetworkData.getUserScoreDetailList(request, new Subscriber<List<ScoreDetailModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                refreshView.refreshFinish(0);
                // A failed load-more goes back to the last page that loaded.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                View.OnClickListener listener = null;
                // The error view with retry is offered only when nothing is shown yet. With items
                // already on screen, a message is shown and the items stay.
                if (mAdapter.getItemCount() == 0) {
                    // The pull layout is hidden so that the error view is what shows, and onNext
                    // makes it visible again.
                    refreshView.setVisibility(View.GONE);
                    listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry shows the loading view and requests the current page number
                            // again.
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            getScoreDetailList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", listener);
                } else {
                    ToastUtil.show(ScoreDetailListActivity.this, "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<ScoreDetailModel> scoreDetailModels) {
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();

                // Page 1 means a first load or a refresh, so old items are dropped before the new
                // ones are added.
                if (CurrentPageNumber == 1) {
                    mAdapter.Clear();
                }
                if (scoreDetailModels != null && !scoreDetailModels.isEmpty()) {
                    refreshView.setPullDownEnable(true);
                    refreshView.setPullUpEnable(true);
                    mAdapter.addItems(scoreDetailModels);
                    mAdapter.notifyDataSetChanged();
                }else{
                    // An empty later page means there is nothing more, and stepping back keeps the
                    // next load-more asking for the same page. For example, an empty page 4 sets
                    // the number back to 3, so the next pull-up asks for 4 again.
                    if (CurrentPageNumber > 1)
                        CurrentPageNumber--;
                    if (mAdapter.getResults().isEmpty()){
                    }
                }
            }
        });

    }

    //关闭
    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Going back to page 1 makes onNext clear the list before adding, so a refresh replaces
        // the items rather than appending to them.
        CurrentPageNumber = 1;
        getScoreDetailList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The number is raised before the request, and onError or an empty response undoes it.
        CurrentPageNumber++;
        getScoreDetailList();
    }
}
