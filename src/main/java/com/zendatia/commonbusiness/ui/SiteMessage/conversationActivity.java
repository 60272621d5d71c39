/*
 * The in-site message screen. It combines conversation groups fetched from the server with NetEase
 * Yunxin recent contacts in one RecyclerView. The contacts are loaded once in initView and kept
 * current by recentContactObserver, while the groups are requested again on every onResume. Both
 * lists are final instances handed to the adapter once and then changed in place, each change
 * followed by notifyDataSetChanged. onDestroy removes the contact observer.
 */
package com.zendatia.commonbusiness.ui.SiteMessage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.SiteMessage.conversation;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.ComBaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 站内消息：先列出会话组（conversationlist），再列出云信最近联系人
 */
public class conversationActivity extends ComBaseActivity {

    @BindView(R2.id.rv_conversation)
    RecyclerView rvConversation;

    /**
     * These lists are never reassigned, only cleared, removed from or added to.
     */
    private final List<conversation> conversationList = new ArrayList<>();
    private final List<RecentContact> recentContacts = new ArrayList<>();
    private conversationAdapter adapter;

    /** 最近联系人有变化（新消息、未读数清零）时刷新 */
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            for (RecentContact c : contacts) {
                // The loop walks backwards, so removing at index i does not skip the element that
                // shifts down into that slot.
                for (int i = recentContacts.size() - 1; i >= 0; i--) {
                    RecentContact r = recentContacts.get(i);
                    if (r.getContactId().equals(c.getContactId())) recentContacts.remove(i);
                }
            }
            // Changed contacts go to the front; for example, with [A, B, C] and an event for B,
            // the list becomes [A, C] and then [B, A, C].
            recentContacts.addAll(0, contacts);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This blocking query fills the contacts before the adapter is created, so the first
        // layout already shows them.
        recentContacts.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        adapter = new conversationAdapter(this, conversationList, recentContacts);
        rvConversation.setLayoutManager(new LinearLayoutManager(this));
        rvConversation.setAdapter(adapter);
        // The observer is registered only after the adapter exists, because its callback calls
        // adapter.notifyDataSetChanged.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call is the first load as well as the
        // refresh on return.
        GetConversationList();
    }

    @OnClick(R2.id.btn_back)
    public void onBack(View v) {
        finish();
    }

    /** 获取会话组列表，返回本界面时重新获取以更新已读状态 */
    public void GetConversationList() {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        // onError and onCompleted do nothing, so a failed request leaves the previously shown
        // groups unchanged.
        ComNetworkData.getConversationList(this, request, new Subscriber<List<conversation>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<conversation> conversations) {
                // The list is cleared before refilling, so repeated refreshes replace the groups
                // rather than appending duplicates; a null response leaves it empty.
                conversationList.clear();
                if (conversations != null) conversationList.addAll(conversations);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false unregisters the observer, so later contact changes no longer touch this
        // destroyed activity's adapter.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
    }
}
