/*
 * Shows a class's attendance records in a pull-to-refresh list, fetched fifteen rows per page
 * through the presenter using the user's token and the class id from the launching intent.
 * initView shows a loading view and requests page 1. Pulling down resets to page 1, and pulling up
 * asks for the next page. Each reply returns through getAttendanceSuc or getAttendanceErr, which
 * end the refresh animation and adjust currentPageNumber. attendanceInfos is the same list the
 * adapter reads, so rows are added to it before notifyDataSetChanged is called.
 */
package com.zendatia.hxsdhx.ui.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.AttendanceInfo;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AttendanceActivity extends HX_BaseActivity<AttendancePresenter, AttendanceModel> implements AttendanceContract.View, PullToRefreshLayout.OnPullListener{

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    private AttendanceAdapter attenAdapter;
    private int classId;//班级ID
    /**
     * Page sent with the next request. It starts at 1 and is moved back when a later page comes
     * back empty or fails, so the next pull-up asks for that page again.
     */
    private int currentPageNumber = 1;//当前页数
    private int pageSize = 15;//一页多少条
    /**
     * The adapter holds this list by reference. It must be changed in place and never reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<AttendanceInfo> attendanceInfos = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The intent must carry classId as a string of digits. A missing or non-numeric extra
        // makes parseInt throw NumberFormatException here.
        classId = Integer.parseInt(getIntent().getStringExtra("classId"));

        txtTitle.setText("出勤记录");

        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);
        refreshView.setOnPullListener(this);

        prvList.setLayoutManager(new FullyLinearLayoutManager(this));
        attenAdapter = new AttendanceAdapter(this,attendanceInfos);
        prvList.setAdapter(attenAdapter);

        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        mPresenter.getAttendance(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);
    }

    @OnClick(R.id.img_back)
    public void onBack(View view){
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshView) {
        currentPageNumber = 1;
        mPresenter.getAttendance(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout refreshView) {
        // The page is advanced before the request. The reply handlers undo this when the page
        // brings no rows or fails.
        currentPageNumber++;
        mPresenter.getAttendance(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);
    }

    @Override
    public void getAttendanceSuc(List<AttendanceInfo> attendanceInfoList) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.setVisibility(View.VISIBLE);
        refreshView.refreshFinish(0);
        // Page 1 replaces the list, so a pull-down refresh drops the old rows before the new ones
        // are appended.
        if (currentPageNumber == 1) {
            attendanceInfos.clear();
        }
        // An empty later page moves the counter back. For example, if page 3 returns nothing,
        // currentPageNumber becomes 2, and the next pull-up requests page 3 again.
        if ((attendanceInfoList == null || attendanceInfoList.isEmpty()) && currentPageNumber > 1)
            currentPageNumber--;
        initAdapter(attendanceInfoList);
    }

    /**
     * Appends the received rows to the shared list, then redraws. The empty view appears only when
     * no rows exist at all, and a null argument adds nothing.
     */
    void initAdapter(List<AttendanceInfo> attendanceInfoList){

        if (attendanceInfoList!=null) {
            for (int i = 0; i < attendanceInfoList.size(); i++) {
                attendanceInfos.add(attendanceInfoList.get(i));
            }
        }
        attenAdapter.notifyDataSetChanged();

        if (attendanceInfos.size() == 0) {
               emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_collect,
                        "暂无考勤记录", "", null);
        }
    }
    @Override
    public void getAttendanceErr(String msg) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.refreshFinish(0);
        // The full-screen error with retry appears only when no rows are shown. With rows present,
        // the list stays visible and a failed later page is requested again on the next pull.
        if (attenAdapter.getItemCount() == 0) {
            refreshView.setVisibility(View.GONE);
            // The listener reads currentPageNumber when it is clicked, not when it is created, so
            // a retry asks for whatever page is current at that moment.
            View.OnClickListener retryClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                    mPresenter.getAttendance(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);
                }
            };
            emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", retryClickListener);
        } else if (currentPageNumber > 1) {
            currentPageNumber--;
        }
    }


}
