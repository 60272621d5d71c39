/*
 * Shows one class's students in a pull-to-refresh list and pages through them from the server.
 * initView reads the class id and name from the launching intent, hands the studentEntities list
 * to the adapter and asks the presenter for page 1. Pull-down resets to page 1 and pull-up moves
 * to the next page. The presenter then calls getFriendsSuc or getFriendsErr, which clear or append
 * to the shared list and keep currentPageNumber on the last page that loaded.
 */
package com.zendatia.hxsdhx.ui.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.StudentEntity;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FriendActivity extends HX_BaseActivity<FriendPresenter, FriendModel> implements FriendContract.View, PullToRefreshLayout.OnPullListener {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    private FriendAdapter friendAdapter;
    private int classId;
    private String className;
    /**
     * 当前请求的页数
     */
    private int currentPageNumber = 1;
    /**
     * 每页请求显示的个数
     */
    private int pageSize = 15;

    /**
     * The adapter holds this same instance, so changes made here appear after
     * notifyDataSetChanged; the list is cleared only when page 1 arrives.
     */
    private List<StudentEntity>studentEntities=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("我的同学");
        // The classId extra must be a decimal integer string; a missing or non-numeric value makes
        // parseInt throw NumberFormatException here.
        classId=Integer.parseInt(getIntent().getStringExtra("classId"));
        className=getIntent().getStringExtra("className");
        txtName.setText(className);
        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);
        refreshView.setOnPullListener(this);
        prvList.setLayoutManager(new FullyLinearLayoutManager(this));
        friendAdapter = new FriendAdapter(this, studentEntities);
        prvList.setAdapter(friendAdapter);
        // The loading view stays up until getFriendsSuc or getFriendsErr hides it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading,null);
        mPresenter.getFriends(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to 1 makes getFriendsSuc clear the old rows before it adds the fresh first
        // page.
        currentPageNumber=1;
        mPresenter.getFriends(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        currentPageNumber++;
        mPresenter.getFriends(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);
    }

    @Override
    public void getFriendsSuc(List<StudentEntity> datas) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.setVisibility(View.VISIBLE);
        refreshView.refreshFinish(0);
        if (currentPageNumber==1){
            studentEntities.clear();
        }
        // An empty page beyond the first steps the counter back, so the next pull-up asks for that
        // page again: if page 3 comes back empty, the counter returns to 2 and the next load-more
        // requests 3 once more.
        if ((datas==null || datas.isEmpty()) && currentPageNumber>1)
            currentPageNumber--;
        initAdapter(datas);
    }

    /**
     * Appends the page to the shared list in order; a null page adds nothing but still refreshes
     * the adapter.
     */
    void  initAdapter(List<StudentEntity> datas){
        if (datas!=null)
            for (int i=0;i<datas.size();i++){
                studentEntities.add(datas.get(i));
            }
        friendAdapter.notifyDataSetChanged();
    }
    @Override
    public void getFriendsErr(String msg) {
        // Undoes the increment from onLoadMore so that the failed page is requested again; page 1
        // never drops below 1.
        if (currentPageNumber>1){
            currentPageNumber--;
        }
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.refreshFinish(0);
        // The error view replaces the list only when no rows are shown, so a failed refresh or
        // load-more keeps the rows already on screen; retry reuses the current page number.
        if (friendAdapter.getItemCount()==0){
            refreshView.setVisibility(View.GONE);
            View.OnClickListener clickListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading,null);
                    mPresenter.getFriends(UserInfoModel.getInstance().getToken(),classId,currentPageNumber,pageSize);
                }
            };
            emptyLayout.showDealView(DealViewFactory.DealViewType.Error,"点击重试",clickListener);
        }
    }
}
