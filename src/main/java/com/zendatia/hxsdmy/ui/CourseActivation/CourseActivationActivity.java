/*
 * Screen that loads and lists course contracts. initView shows a loading view and asks the
 * presenter for the list with the current user token. The presenter answers through either
 * getCourseActivationList or showError. Results are appended to the adapter, and an error replaces
 * the content with a retry view that repeats the same request.
 */
package com.zendatia.hxsdmy.ui.CourseActivation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.R2;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.data.entity.CourseContractModel;

import java.util.List;

public class CourseActivationActivity extends MY_BaseActivity<CourseActivationPresenter, CourseActivationModel> implements CourseActivationContract.View {
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R2.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    private CourseActivationAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_activation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("我的合同");
        // Both pull directions are off, so the refresh layout never triggers a reload; the retry
        // view is the only way to reload.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);

        prvList.setLayoutManager(new FullyLinearLayoutManager(this));
        mAdapter = new CourseActivationAdapter(this);
        prvList.setAdapter(mAdapter);

        // The loading view is shown before the request so it covers the list until a result or an
        // error arrives.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading,null);
        mPresenter.getCourseActivationList(UserInfoModel.getInstance().getToken());
    }

    @Override
    public void showError(String msg) {
        // The retry reads the token at click time, so a token changed since startup is the one
        // sent.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试",
                v -> mPresenter.getCourseActivationList(UserInfoModel.getInstance().getToken()));
    }

    @Override
    public void getCourseActivationList(List<CourseContractModel> list) {
        // This is hidden even when the list is null or empty, which leaves a blank list rather
        // than an empty-state view.
        emptyLayout.setGone();
        if (null != list) {
            // AddItems appends, so each success adds to the rows already shown rather than
            // replacing them.
            mAdapter.AddItems(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R2.id.img_back)
    public void onBack(View view) {
        this.finish();
    }
}
