package com.zendatia.commonbusiness.ui.SiteMessage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.SiteMessage.conversationMsgDetail;
import com.zendatia.commonbusiness.data.entity.EventBus_ConversationMessageCount;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

import java.util.List;

import de.greenrobot.event.EventBus;
import rx.Subscriber;

/**
 * Shows the messages of one conversation type, PageSize at a time, and marks them read after each
 * successful load.
 */
public class conversationMsgActivity extends AppCompatActivity implements PullToRefreshLayout.OnPullListener {

    private WrapRecyclerView recyclerViewMsg;
    private conversationMsgAdapter msgAdapter;

    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;

    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    /**
     * Pages start at 1. Loading page 1 clears the adapter before the new items are added.
     */
    private int CurrentPageNumber = 1;
    private int PageSize = 25;
    /**
     * Stays 0 when the intent has no extras; getInt also returns 0 when the key is absent.
     */
    private int conversation_type_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_msg);
        ButterKnife.bind(this);
        //状态栏
        StatusBarFontHelper.setStatusBarMode(this, true);
        // Both pull directions start disabled. onNext enables both after a non-empty page.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        recyclerViewMsg = ((WrapRecyclerView)refreshView.getPullableView());
        recyclerViewMsg.setLayoutManager(new LinearLayoutManager(this));
        msgAdapter = new conversationMsgAdapter(this);
        recyclerViewMsg.setAdapter(msgAdapter);
        // The loading view stays up until the first response. onNext hides it; onError replaces it
        // only when the list is empty.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading,null);
        //获取conversation_type_id
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            conversation_type_id = bundle.getInt("conversation_type_id");
        }

        GetConversationMsgList();
    }

    @OnClick(R2.id.btn_back)
    public void onBack(View v){
        this.finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to page 1 makes onNext replace the list instead of appending to it.
        CurrentPageNumber = 1;
        GetConversationMsgList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page number advances before the request is sent.
        CurrentPageNumber += 1;
        GetConversationMsgList();
    }

    public void GetConversationMsgList(){
        //获取会话下的消息列表
        final ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("conversation_type_id", "" + conversation_type_id);
        request.addQuery("page", "" + CurrentPageNumber);
        request.addQuery("perpage", "" + PageSize);
        ComNetworkData.getConversationMsgList(this, request,new Subscriber<List<conversationMsgDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                refreshView.refreshFinish(0);
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                // Errors are shown only while nothing is listed; items already shown stay as they
                // are. Retry requests the current page again.
                if (msgAdapter.getItemCount() == 0){
                    refreshView.setVisibility(View.GONE);
                    View.OnClickListener buttonClickListener = new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading,null);
                            GetConversationMsgList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error,"点击重试",buttonClickListener);
                }
            }

            @Override
            public void onNext(List<conversationMsgDetail> conversationMsgDetails) {
                //刷新列表
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();
                refreshView.refreshFinish(0);

                // Clearing only on page 1 lets later pages append.
                if (CurrentPageNumber == 1 )msgAdapter.Clear();
                if (conversationMsgDetails != null && conversationMsgDetails.size() > 0){
                    refreshView.setPullDownEnable(true);//可以下拉加载
                    refreshView.setPullUpEnable(true);//可以上拉加载更多
                    msgAdapter.AddItems(conversationMsgDetails);
                    msgAdapter.notifyDataSetChanged();
                }
                else {
                    // An empty page shows the empty-state view only when nothing is listed;
                    // otherwise the existing items stay.
                    if (CurrentPageNumber > 1)
                        CurrentPageNumber--;
                    if (msgAdapter.getItemCount() == 0){
                        emptyLayout.showDealView(DealViewFactory.DealViewType.NoConversationMsg,
                                "暂时还没有消息通知");
                    }
                }
                //标记会话消息为已读
                updateConversationMsgStatus();
            }

        });
    }

    /**
     * Errors are ignored. This runs after every successful page load, including empty ones; once
     * marked, the unread count is fetched again and posted for the badges.
     */
    public void updateConversationMsgStatus(){
        final ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("conversation_type_id", "" + conversation_type_id);
        ComNetworkData.updateConversationMsgStatus(this, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                getConversationMsgCount();
            }
        });
    }

    private void getConversationMsgCount() {
        final ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        ComNetworkData.getConversationMsgCount(this, request, new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer count) {
                EventBus.getDefault().post(new EventBus_ConversationMessageCount(count));
            }
        });
    }
}
