/*
 * A one-to-one NetEase Yunxin chat screen for the account passed in the "account" extra. initView
 * loads the stored history into an in-memory list, clears the unread count and registers
 * receiveObserver. Incoming messages for this account and messages sent from here are both
 * appended to the same list, and a minimal adapter renders that list as text rows. onDestroy
 * unregisters the observer.
 */
package com.zendatia.commonbusiness.ui.SiteMessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.ui.ComBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一对一聊天（云信 P2P 会话）：对方账号由 extra "account" 传入
 */
public class P2PMessageActivity extends ComBaseActivity {

    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R2.id.edit_message)
    EditText editMessage;

    private String account;
    /**
     * This list is the adapter's only data source: history comes first, followed by received and
     * sent messages in the order they are added.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    /**
     * Each row is a bare TextView built in code, with no layout file; the row's gravity is the
     * only thing that tells the two sides apart.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The padding values are raw pixels, because setPadding does not scale for screen
            // density.
            view.setPadding(24, 16, 24, 16);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IMMessage message = messages.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(message.getContent());
            // 自己发的靠右，对方的靠左
            view.setGravity(message.getDirect() == MsgDirectionEnum.Out ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    };

    /** 收到本会话的消息时加入列表并清除未读数 */
    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            // The observer receives messages from every session, so only those whose session id
            // equals this account are kept.
            for (IMMessage message : imMessages) {
                if (account.equals(message.getSessionId())) {
                    messages.add(message);
                }
            }
            adapter.notifyDataSetChanged();
            // The unread count for this conversation is cleared on every batch, even one with no
            // matching message, because the user is looking at this chat.
            NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
        }
    };

    /**
     * The anchor parameter is accepted but not read; only the contact id and the customization
     * reach the Intent.
     */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as an Application or a Service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_p2p_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        account = getIntent().getStringExtra("account");
        txtTitle.setText(UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P));
        // This query blocks the UI thread until local history is loaded; its result goes into the
        // list before the adapter is attached.
        messages.addAll(NIMClient.getService(MsgService.class).queryMessageListBlock(account));
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(adapter);
        // The unread count is cleared on opening, so the conversation no longer appears unread in
        // the recent-contact list.
        NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
        // Passing true registers the observer; the matching call in onDestroy passes false to
        // remove it again.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
    }

    @OnClick(R2.id.btn_send)
    public void onSend(View v) {
        String text = editMessage.getText().toString().trim();
        // Trimmed input that is empty, including input made only of spaces, sends nothing and
        // leaves the field as it is.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        // The false argument marks this as a first send, not a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // The message is shown at once, without waiting for delivery to be confirmed.
        messages.add(message);
        adapter.notifyDataSetChanged();
        editMessage.setText("");
    }

    @OnClick(R2.id.img_back)
    public void onBack(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The observer is removed here, so incoming messages stop reaching this list and adapter
        // once the screen is destroyed.
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
    }
}
