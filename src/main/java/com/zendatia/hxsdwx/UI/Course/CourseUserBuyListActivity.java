/*
 * Shows the user's purchased courses in a two-column grid with academy heading rows, loaded by
 * page starting at 1 with the stored user token. onCreate sets up the title and a right-hand
 * button that opens the completed-courses screen through the router. It also builds a grid whose
 * span lookup reads courseBuyModels, the list the adapter also shows. Each response goes to
 * initAdapter, which merges course rows and heading rows into that shared list. Errors step the
 * page back and show an error view with retry when no rows exist, or a toast otherwise.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.CourseBuyModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseBuyListAdapter;
import com.zendatia.hxsdwx.UI.RecycleViewAdapter.FullyGridLayoutManager;
import com.zendatia.hxsdwx.UI.WXBaseActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CourseUserBuyListActivity extends WXBaseActivity implements PullToRefreshLayout.OnPullListener {
    /**
     * One-based page sent as the "page" query; error handling lowers it only while it is above 1.
     */
    private int CurrentPageNumber = 1;
    private CourseBuyListAdapter mAdapter;
    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R2.id.recycle_course_list)
    PullableRecyclerView rvCourseList;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    /**
     * Built in the constructor and changed only in place, so the adapter and the span lookup keep
     * reading the same list.
     */
    private List<CourseBuyModel> courseBuyModels;
    @BindView(R2.id.btn_right)
    Button btnRight;

    public CourseUserBuyListActivity() {
        courseBuyModels = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_user_buy_list);
        //绑定View
        ButterKnife.bind(this);
        //设置标题
        txtPageTitle.setText("我的课程");
        // The right button is shown here with a label, a leading icon and a grey text color;
        // clicking it calls onRight.
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("已完成");
        Drawable drawable = getResources().getDrawable(R.mipmap.img_finish);
        btnRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        btnRight.setTextColor(Color.parseColor("#666666"));
        // Both pull gestures start disabled and this file never turns them on.
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(false);
        refreshView.setOnPullListener(this);

        //初始化 RecycleView
        mAdapter = new CourseBuyListAdapter(this, courseBuyModels);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        fullyGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Two columns: a heading row, with isAcademy not 0, fills both, and a course row
                // fills one; the position must be valid in courseBuyModels.
                int spanSize = 1;
                if (courseBuyModels.get(position).getIsAcademy() == 0) {
                    spanSize = 1;
                } else {
                    spanSize = 2;
                }
                return spanSize;
            }
        });
        rvCourseList.setLayoutManager(fullyGridLayoutManager);
        rvCourseList.setAdapter(mAdapter);
        //载入数据
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetCourseList();
    }

    @OnClick(R2.id.btn_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R2.id.btn_right)
    public void onRight(View view) {
        // Builds a router proxy for IntentServiceWX with this activity and asks it to open the
        // completed-courses list.
        new LiteRouter.Builder().build().create(IntentServiceWX.class, this).Intent2CourseUserBuyLearnedListActivity();
    }

    private void GetCourseList() {
        ApiRequest request = new ApiRequest();
        //此处添加请求参数
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("page", String.valueOf(CurrentPageNumber));
        // Unlike the other list requests here, this call also receives the activity itself.
        wxNetworkData.GetUserCourseBuyList(this, request, new Subscriber<List<CourseModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                refreshView.refreshFinish(0);
                // Example: a load-more from page 2 to 3 that fails sets the page back to 2; a
                // failed page 1 stays at 1.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                View.OnClickListener onRetryClickListener = null;
                //数据错误
                if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                    // The retry listener exists only when no rows are shown; it requests the page
                    // as already stepped back.
                    onRetryClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            GetCourseList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onRetryClickListener);
                } else {
                    // Existing rows stay on screen and only a toast reports the failure.
                    ToastUtil.show(CourseUserBuyListActivity.this, "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<CourseModel> courseModels) {
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();
                initAdapter(courseModels);
            }
        });
    }

    private void initAdapter(List<CourseModel> courseModels) {
        // Page 1 is a first load or refresh, so the merged list starts over.
        if (CurrentPageNumber == 1) {
            courseBuyModels.clear();
        }
        if (courseModels != null && !courseModels.isEmpty()) {
            for (int i = 0; i < courseModels.size(); i++) {
                // Headings are inserted at the first course and at each academy name change within
                // this page. Example: names X, Y, Y produce heading X, course, heading Y, course,
                // course.
                if (i == 0 || !courseModels.get(i).getAcademy_name().equals(courseModels.get(i - 1).getAcademy_name())) {
                    courseBuyModels.add(new CourseBuyModel(1, new CourseModel(courseModels.get(i).getAcademy_name())));
                }
                courseBuyModels.add(new CourseBuyModel(0, courseModels.get(i)));
            }
            mAdapter.notifyDataSetChanged();
        }
        // Shown only when no rows exist after merging, for instance when page 1 returns nothing.
        if (courseBuyModels.isEmpty()) {
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_buy, "暂无购买课程", null, null);
        }
        for (CourseBuyModel model : courseBuyModels) {
            Log.e("=============", model.getIsAcademy() + "===");
        }
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to page 1 makes initAdapter clear the list before adding the fresh rows.
        CurrentPageNumber = 1;
        GetCourseList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page number moves forward before the request and moves back if the request fails.
        CurrentPageNumber++;
        GetCourseList();
    }

}
