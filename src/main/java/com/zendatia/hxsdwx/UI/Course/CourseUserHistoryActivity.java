/*
 * Lists the user's watch history in a two-column grid with paging and adds an edit mode for
 * selecting and deleting entries. GetCourseList loads the page held in CurrentPageNumber,
 * replacing the list on page 1 and appending on later pages; failed or empty later pages roll the
 * counter back. The edit checkbox switches the adapter into selection mode and shows the button
 * bar. Select-all clicks and EventBus choose events keep the select-all box in step with each
 * item's is_check flag. A delete sends the chosen ids in one request and then reloads from page 1.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseUserHistoryListAdapter;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Course_UserHistory_Choose;
import com.zendatia.hxsdwx.UI.RecycleViewAdapter.FullyGridLayoutManager;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CourseUserHistoryActivity extends WXBaseActivity implements PullToRefreshLayout.OnPullListener {
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    @BindView(R.id.recycle_course_list)
    PullableRecyclerView rvCourseList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.cbtn_edit)
    CheckBox cbtnEdit;
    @BindView(R.id.cbtn_chooseAll)
    CheckBox cbtnChooseAll;

    @BindView(R.id.ll_buttonControl)
    LinearLayout llButtonControl;

    //--适配器
    private CourseUserHistoryListAdapter mAdapter;

    //--当前课程页面
    private int CurrentPageNumber = 1;
    //弹出对话框
    private ProgressDialog mProgressDialog;

    @OnClick(R.id.btn_back)
    public void onBack(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_user_history);
        ButterKnife.bind(this);

        cbtnEdit.setVisibility(View.VISIBLE);
        txtPageTitle.setText("观看历史");
        // Both pull directions stay off until a page with items arrives.
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(false);
        refreshView.setOnPullListener(this);

        rvCourseList.setLayoutManager(new FullyGridLayoutManager(this, 2));
        mAdapter = new CourseUserHistoryListAdapter(this,false, false);
        rvCourseList.setAdapter(mAdapter);

        //--获取课程列表
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetCourseList();
    }

    //region   获取课程列表

    private void GetCourseList() {
        ApiRequest apiRequest = new ApiRequest();

        //1.先在ApiRequest实例中添加查询参数query  token、page
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("page", String.valueOf(CurrentPageNumber));
        wxNetworkData.GetUserCourseHistoryList(this, apiRequest, new Subscriber<List<CourseModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The pull indicator stops on every failure, and a failed later page is requested
                // again on the next pull-up.
                refreshView.refreshFinish(0);
                if(CurrentPageNumber > 1)
                    CurrentPageNumber--;
                //点击事件监听器
                View.OnClickListener restListener = null;
                //列表为空时才隐藏刷新布局并提供重试
                if(mAdapter.getItemCount()==0){
                    //--隐藏刷新布局
                    refreshView.setVisibility(View.GONE);
                    restListener = new View.OnClickListener() {
                        //重写OnClick，用户点击每次在这儿都能获取到最新的数据
                        @Override
                        public void onClick(View v) {
                            // Retry shows Loading and requests the current page again.
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            GetCourseList();
                        }
                    };
                    //--显示错误提示
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", restListener);
                } else {
                    ToastUtil.show(CourseUserHistoryActivity.this, "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<CourseModel> response) {
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();
                // Page 1 replaces the list, so a refresh or a post-delete reload drops the old
                // items first.
                if(CurrentPageNumber == 1)
                    mAdapter.Clear();
                if(response ==null || response.isEmpty()){
                    // For example, load-more moves the page from 2 to 3; an empty page 3 rolls it
                    // back to 2.
                    if(CurrentPageNumber > 1)
                        CurrentPageNumber--;
                    // The empty state appears only when nothing is listed at all.
                    if(mAdapter.getResults().isEmpty()){
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_buy,"暂无历史", null, null);
                    }
                }else{
                    // Pulling stays disabled while edit mode is on, and onCheckedChanged turns it
                    // back on when editing ends.
                    if(!cbtnEdit.isChecked()){
                        refreshView.setPullDownEnable(true);
                        refreshView.setPullUpEnable(true);
                    }
                    mAdapter.AddItems(response);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    //endregion

    @OnCheckedChanged(R.id.cbtn_edit)
    public void onCheckedChanged(CompoundButton chkEdit,boolean isChecked){
        //选中状态
        mAdapter.setEditAble(isChecked);//是否进入编辑状态
        // The adapter is told the mode first and redrawn at the end, so items show or hide their
        // selection state. Pulling is switched only when items exist, so an empty list keeps its
        // current pull state.
        if(isChecked){
            cbtnEdit.setText("完成");
            llButtonControl.setVisibility(View.VISIBLE);
            if(mAdapter.getResults().size()>0){
                refreshView.setPullDownEnable(false);
                refreshView.setPullUpEnable(false);
            }
        }else{
            cbtnEdit.setText("编辑");
            llButtonControl.setVisibility(View.GONE);
            if(mAdapter.getResults().size()>0){
                refreshView.setPullDownEnable(true);
                refreshView.setPullUpEnable(true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //region   选中事件  EventBus_Course_UserHistory_Choose

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChooseEvent(EventBus_Course_UserHistory_Choose chooseEvent){
        // Called after an item's selection changes. The select-all box is checked only if every
        // item's is_check is set, and an empty list counts as all selected.
        boolean isAllSelect = true;
        for(CourseModel courseModel:mAdapter.getResults()){
            if(!courseModel.isIs_check()){
                isAllSelect = false;
                break;
            }
        }
        if(isAllSelect){
            // The box is bound by click rather than by checked-change, so setting it here does not
            // call onChooseAll.
            cbtnChooseAll.setChecked(true);
            cbtnChooseAll.setText("取消");
        }
        else{
            cbtnChooseAll.setChecked(false);
            cbtnChooseAll.setText("全选");
        }
    }

    //endregion

    //全选按钮
    @OnClick(R.id.cbtn_chooseAll)
    public void onChooseAll(CheckBox cbtnChooseAll){
        // The click has already toggled the box, so isChecked is the new state, and it is applied
        // to every item through ChooseAll.
        if(cbtnChooseAll.isChecked()){
            mAdapter. ChooseAll(true);  //选中了
            cbtnChooseAll.setText("取消");
        }
        else{
            mAdapter. ChooseAll(false);  //没选中
            cbtnChooseAll.setText("全选");
        }
    }


    //region   删除操作
    @OnClick(R.id.btn_delete)
    public void onDelete(View v){
        //--判断选择项
        final List<CourseModel> deleteTmp = new ArrayList<>();
        // Collects the items whose is_check flag is set; the list is final so that the confirm
        // handler can read it later.
        for(CourseModel courseModel:mAdapter.getResults()){
            if(courseModel.isIs_check()){
                deleteTmp.add(courseModel);
            }
        }
        // With nothing selected, only a toast is shown and no dialog or request is made.
        if(deleteTmp.size() == 0){
            ToastUtil.show(this, "请选择要删除的课程！");
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确定删除选中课程吗");
        builder.setTitle("删除");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //--弹出
                        dialog.dismiss();
                        // The progress dialog opens before the request and is closed in either
                        // callback.
                        mProgressDialog = new ProgressDialog(CourseUserHistoryActivity.this);
                        // The dialog returned by createDialog replaces the instance just built,
                        // and that returned dialog is the one shown and later dismissed.
                        mProgressDialog = mProgressDialog.createDialog(CourseUserHistoryActivity.this);
                        mProgressDialog.setMessage("正在删除");
                        mProgressDialog.show();

                        //拼接要删除的课程id
                        StringBuilder sbId = new StringBuilder();
                        // Each id is followed by a comma, so ids 5 and 9 give "5,9,".
                        for(CourseModel c:deleteTmp){
                            sbId.append(c.getCourse_id() + ",");
                        }

                        ApiRequest apiRequest = new ApiRequest();
                        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
                        apiRequest.addQuery("course_id", sbId.toString());

                        // Nothing is removed from the list here; success triggers a full reload
                        // instead.
                        wxNetworkData.DeleteCourseUserHistory(apiRequest, new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if(mProgressDialog!=null)
                                    mProgressDialog.dismiss();
                                ToastUtil.show(CourseUserHistoryActivity.this, "删除失败");
                            }

                            @Override
                            public void onNext(String s) {
                                if(mProgressDialog!=null)
                                    mProgressDialog.dismiss();
                                ToastUtil.show(CourseUserHistoryActivity.this, "操作完成");
                                // The page is reset to 1 before autoRefresh, so a reload through
                                // GetCourseList starts from the first page and clears the old
                                // items.
                                CurrentPageNumber = 1;
                                refreshView.autoRefresh();
                            }
                        });
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    //endregion



    //region  页面刷新参数

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so choose events are handled only while the
        // screen is started; onChooseEvent runs on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The reset makes onNext clear the list before adding items.
        CurrentPageNumber = 1;
        GetCourseList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The counter is incremented before the request, and the callbacks undo it on a failure or
        // an empty page.
        CurrentPageNumber++;
        GetCourseList();
    }

    //endregion
}
