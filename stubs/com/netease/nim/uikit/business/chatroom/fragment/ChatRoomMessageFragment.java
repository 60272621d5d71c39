/*
 * Stand-in for the customised NIM UI kit's chat-room fragment (argument "attribute": a
 * NimArrtiEntity). It shows the room's messages in a list, with a text box, the popularity
 * button (live room) or the gift, full-screen and ask-question controls (training room). What it
 * sends goes through the ChatRoomService stand-in to the room's observers in this process; its own
 * messages are shown as they are sent and are not echoed back. Each text or gift shown is posted
 * as a NimEvent_Msg and each gift's model on EventBus; a received buy link posts its model; a
 * received sign-in or sign-out message or popularity calls the listener.
 */
package com.netease.nim.uikit.business.chatroom.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.module.NimArrtiEntity;
import com.netease.nim.uikit.plugin.BuyLinkAttachment;
import com.netease.nim.uikit.plugin.GiftAttachment1;
import com.netease.nim.uikit.plugin.NimEvent_Msg;
import com.netease.nim.uikit.plugin.NimEvent_Msg_AskQuestion;
import com.netease.nim.uikit.plugin.NimEvent_Msg_GiftBox;
import com.netease.nim.uikit.plugin.NimEvent_Msg_QuanPing;
import com.netease.nim.uikit.plugin.SignInAttachment;
import com.netease.nim.uikit.plugin.SignOutAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class ChatRoomMessageFragment extends Fragment {
    private String roomId;
    private boolean trainingRoom;
    private int coolingTime;
    private ChatRoomMsgLister chatRoomMsgLister;
    private ArrayAdapter<String> messageAdapter;
    private EditText input;
    private Button popularityButton, giftBoxButton, quanPingButton;
    private CheckBox cbxAskQuestion;
    private View emojiLayout;

    private final Observer<List<ChatRoomMessage>> incomingObserver = messages -> {
        for (ChatRoomMessage message : messages) {
            onIncoming(message);
        }
    };

    /** A command of the room that the kit sends as a custom message: a gift or a popularity. */
    public static class CommandAttachment implements MsgAttachment {
        public static final String GIFT = "gift";
        public static final String POPULARITY = "popularity";
        private final String action;

        public CommandAttachment(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingObserver, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        messageAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView messageList = new ListView(getContext());
        messageList.setAdapter(messageAdapter);
        layout.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The emoji panel is an empty layout here, so toggling it shows no emoji, unlike the kit's
        // input panel, which has an emoticon picker.
        emojiLayout = new LinearLayout(getContext());
        emojiLayout.setVisibility(View.GONE);
        layout.addView(emojiLayout);

        LinearLayout bar = new LinearLayout(getContext());
        input = new EditText(getContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.length() == 0) return;
            input.setText("");
            if (cbxAskQuestion.isChecked()) sendAskQuestionMsg(text);
            else sendTxtMsg(text);
        });
        bar.addView(send);
        cbxAskQuestion = new CheckBox(getContext());
        cbxAskQuestion.setText("提问");
        cbxAskQuestion.setVisibility(View.GONE);
        cbxAskQuestion.setOnClickListener(v -> EventBus.getDefault().post(new NimEvent_Msg_AskQuestion(cbxAskQuestion.isChecked())));
        bar.addView(cbxAskQuestion);
        giftBoxButton = button(bar, "礼物", v -> EventBus.getDefault().post(new NimEvent_Msg_GiftBox()));
        quanPingButton = button(bar, "全屏", v -> EventBus.getDefault().post(new NimEvent_Msg_QuanPing()));
        popularityButton = button(bar, "+1", v -> sendPopularity());
        layout.addView(bar);
        applyRoomKind();
        return layout;
    }

    private Button button(LinearLayout bar, String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        bar.addView(button);
        return button;
    }

    private void applyRoomKind() {
        if (popularityButton == null) return;
        popularityButton.setVisibility(trainingRoom ? View.GONE : View.VISIBLE);
        if (!trainingRoom) {
            giftBoxButton.setVisibility(View.GONE);
            quanPingButton.setVisibility(View.GONE);
        }
    }

    public void init(String roomId) {
        this.roomId = roomId;
    }

    public void isTrainingRoom(boolean trainingRoom) {
        this.trainingRoom = trainingRoom;
        applyRoomKind();
    }

    /** The popularity button rests this long (ms) after each tap. */
    public void setCoolingTime(int coolingTime) {
        this.coolingTime = coolingTime;
    }

    public void setChatRoomMsgLister(ChatRoomMsgLister chatRoomMsgLister) {
        this.chatRoomMsgLister = chatRoomMsgLister;
    }

    public void sendTxtMsg(String text) {
        send(ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text));
        show(myName() + ": " + text);
        EventBus.getDefault().post(new NimEvent_Msg(text, 1, true));
    }

    /** A question goes to the room as a text marked as a question. */
    public void sendAskQuestionMsg(String text) {
        send(ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, "[提问]" + text));
        show(myName() + " [提问]: " + text);
        EventBus.getDefault().post(new NimEvent_Msg(text, 1, true));
    }

    /** The live room's gift (the player's gift button). */
    public void sendGift() {
        send(ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, new CommandAttachment(CommandAttachment.GIFT)));
        EventBus.getDefault().post(new NimEvent_Msg(myName(), 2, true));
    }

    // The gift button is the player's, so nothing rests here.
    public void setGiftCooing() {
    }

    public void sendTrainingRoomGif(GiftAttachment1 attachment) {
        GiftAttachment1.GiftModel gift = attachment.getGift();
        gift.setUuId(NimUIKit.getAccount());
        gift.setNickName(myName());
        send(ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment));
        showGift(gift, true);
    }

    public void setCbxAskQuestionChecked(boolean checked) {
        if (cbxAskQuestion != null) cbxAskQuestion.setChecked(checked);
    }

    public void setCbxAskQuestionVisible(boolean visible) {
        if (cbxAskQuestion != null) cbxAskQuestion.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setQuanPingButtonVisible(boolean visible) {
        if (quanPingButton != null) quanPingButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setGiftBoxButtonVisible(boolean visible) {
        if (giftBoxButton != null) giftBoxButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void toggleEmojiLayoutView() {
        if (emojiLayout != null) emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void sendPopularity() {
        send(ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, new CommandAttachment(CommandAttachment.POPULARITY)));
        if (chatRoomMsgLister != null) {
            chatRoomMsgLister.onSendPopularityClick();
        }
        if (coolingTime > 0) {
            popularityButton.setEnabled(false);
            popularityButton.postDelayed(() -> popularityButton.setEnabled(true), coolingTime);
        }
    }

    private void send(ChatRoomMessage message) {
        if (roomId != null) {
            NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
        }
    }

    private void onIncoming(ChatRoomMessage message) {
        String from = message.getFromAccount();
        if (roomId == null || !roomId.equals(message.getSessionId()) || (from != null && from.equals(NimUIKit.getAccount()))) {
            return;
        }
        MsgAttachment attachment = message.getAttachment();
        if (message.getMsgType() == MsgTypeEnum.text) {
            show(from + ": " + message.getContent());
            EventBus.getDefault().post(new NimEvent_Msg(message.getContent(), 1, false));
        } else if (attachment instanceof GiftAttachment1) {
            showGift(((GiftAttachment1) attachment).getGift(), false);
        } else if (attachment instanceof BuyLinkAttachment) {
            EventBus.getDefault().post(((BuyLinkAttachment) attachment).getModel());
        } else if (attachment instanceof SignInAttachment) {
            if (chatRoomMsgLister != null) chatRoomMsgLister.onSignInMsg();
        } else if (attachment instanceof SignOutAttachment) {
            if (chatRoomMsgLister != null) chatRoomMsgLister.onSignOutMsg();
        } else if (attachment instanceof CommandAttachment) {
            String action = ((CommandAttachment) attachment).getAction();
            if (CommandAttachment.POPULARITY.equals(action)) {
                if (chatRoomMsgLister != null) chatRoomMsgLister.onReceivedPopularity();
            } else if (CommandAttachment.GIFT.equals(action)) {
                EventBus.getDefault().post(new NimEvent_Msg(from, 2, false));
            }
        }
    }

    private void showGift(GiftAttachment1.GiftModel gift, boolean isSend) {
        show(gift.getNickName() + " 送出 " + gift.getName() + " x" + gift.getNumber());
        EventBus.getDefault().post(gift);
        EventBus.getDefault().post(new NimEvent_Msg(gift.getGiftImage(), 2, isSend));
    }

    private String myName() {
        NimArrtiEntity attribute = getArguments() == null ? null : (NimArrtiEntity) getArguments().getParcelable("attribute");
        if (attribute != null && attribute.getProps() != null && attribute.getProps().getTagName() != null) {
            return attribute.getProps().getTagName();
        }
        return String.valueOf(NimUIKit.getAccount());
    }

    private void show(String text) {
        if (messageAdapter != null) {
            messageAdapter.add(text);
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingObserver, false);
        super.onDestroy();
    }

    public interface ChatRoomMsgLister {
        boolean onSendPopularityClick();

        void onReceivedPopularity();

        void onSignInMsg();

        void onSignOutMsg();
    }
}
