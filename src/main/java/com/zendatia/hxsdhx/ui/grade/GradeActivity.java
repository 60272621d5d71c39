/*
 * Shows one class's scores for the logged-in user as a paged list with pull-down refresh and
 * pull-up load-more. initView reads the class id from the intent, gives the adapter the shared
 * scoreInfos list and asks the presenter for page 1. Pull-down resets the page to 1 and pull-up
 * moves to the next page before the request is sent. The presenter answers through getGradesSuc or
 * getGradesErr, which end the refresh animation and replace or extend the shared list. They also
 * step currentPageNumber back after an empty or failed later page, so the next pull-up asks for
 * that page again.
 */
package com.zendatia.hxsdhx.ui.grade;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.ScoreInfo;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GradeActivity extends HX_BaseActivity<GradePresenter, GradeModel> implements GradeContract.View, PullToRefreshLayout.OnPullListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    private int classId;
    private GradeAdapter gradeAdapter;


    /**
     * A 1-based page number sent with every request. It is raised before the response arrives, so
     * the callbacks lower it again when that page is empty or fails.
     */
    private int currentPageNumber = 1;  //当前页
    private int pageSize = 15;  //每页多少条数据
    /**
     * The adapter holds this same list instance, so it is only changed in place (clear and add)
     * and never reassigned.
     */
    private List<ScoreInfo> scoreInfos = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_grade;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("我的成绩");
        // The extra arrives as a string and must parse as an int; if it is missing or not numeric,
        // parseInt throws here.
        classId = Integer.parseInt(getIntent().getStringExtra("classId"));
        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);
        refreshView.setOnPullListener(this);
        prvList.setLayoutManager(new FullyLinearLayoutManager(GradeActivity.this));
        gradeAdapter = new GradeAdapter(GradeActivity.this, scoreInfos);
        prvList.setAdapter(gradeAdapter);

        // The loading overlay stays up until the first response, and both callbacks hide it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        mPresenter.getGrades(UserInfoModel.getInstance().getToken(), classId, currentPageNumber, pageSize);

    }

    @OnClick(R.id.img_back)
    public void onBack(View v) {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        currentPageNumber = 1;
        mPresenter.getGrades(UserInfoModel.getInstance().getToken(), classId, currentPageNumber, pageSize);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        currentPageNumber++;
        mPresenter.getGrades(UserInfoModel.getInstance().getToken(), classId, currentPageNumber, pageSize);
    }


    /**
     * 获取成绩成功
     */
    @Override
    public void getGradesSuc(List<ScoreInfo> scoreInfo) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.setVisibility(View.VISIBLE);
        refreshView.refreshFinish(0);
        // Page 1 replaces the list: clearing it before appending keeps a pull-down refresh from
        // duplicating rows.
        if (currentPageNumber == 1)
            scoreInfos.clear();
        // For example, if page 3 comes back empty, the counter drops to 2, so the next pull-up
        // requests page 3 again.
        if ((scoreInfo == null || scoreInfo.isEmpty()) && currentPageNumber > 1)
            currentPageNumber--;
        initAdapter(scoreInfo);
    }

    /**
     * Appends each item to the shared list and redraws. A null page adds nothing but still
     * triggers a redraw.
     */
    void initAdapter(List<ScoreInfo> scoreInfo) {
        if (scoreInfo != null) {
            for (int i = 0; i < scoreInfo.size(); i++) {
                scoreInfos.add(scoreInfo.get(i));
            }
        }
        gradeAdapter.notifyDataSetChanged();
    }

    /**
     * 获取成绩错误
     */
    @Override
    public void getGradesErr(String msg) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.refreshFinish(0);
        // This is the same rollback as for an empty page, so a retry or the next pull-up asks for
        // the page that failed.
        if (currentPageNumber > 1)
            currentPageNumber--;

        // The list is hidden and the error view shown only when no rows are loaded; rows that are
        // already shown stay visible after a failed refresh or load-more.
        if (gradeAdapter.getItemCount() == 0) {
            refreshView.setVisibility(View.GONE);
            View.OnClickListener refreshListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                    // The retry uses currentPageNumber as it stands after the rollback above.
                    mPresenter.getGrades(UserInfoModel.getInstance().getToken(), classId, currentPageNumber, pageSize);
                }

            };
            emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", refreshListener);
        }
    }


}
