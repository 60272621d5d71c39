/*
 * Stand-in for the customised easeui chat fragment of a chat room (arguments: chatType, userId =
 * the room id, attribute = EaseArrtiEntity). It shows the room's texts in a list and has the
 * popularity button; what it sends goes through the EMClient stand-in to the room's listeners in
 * this process. Each text or gift shown is posted as an EaseEvent_Msg; a received "signin" or
 * "signout" command posts the sign-in or sign-out marker, a received popularity calls the helper.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.easefun.polyv.commonui.modle.EventBus_SignIn;
import com.easefun.polyv.commonui.modle.EventBus_SignOut;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseArrtiEntity;
import com.hyphenate.easeui.model.EaseEvent_Msg;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class EaseChatFragment extends Fragment implements EMClient.MessageListener {
    public static final String ACTION_ENTER = "enter";
    public static final String ACTION_GIFT = "gift";
    public static final String ACTION_POPULARITY = "popularity";
    public static final String ACTION_SIGN_IN = "signin";
    public static final String ACTION_SIGN_OUT = "signout";

    private EaseChatFragmentHelper chatFragmentHelper;
    private volatile int coolingTime;
    private ArrayAdapter<String> messageAdapter;
    private Button popularityButton;

    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        messageAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView messageList = new ListView(getContext());
        messageList.setAdapter(messageAdapter);
        layout.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        popularityButton = new Button(getContext());
        popularityButton.setText("+1");
        popularityButton.setOnClickListener(v -> sendPopularity());
        layout.addView(popularityButton);
        return layout;
    }

    /** Tells the room that the user came in. */
    public void IntoRoomCMD() {
        send(EMMessage.createCmdSendMessage(ACTION_ENTER, roomId()));
    }

    public void sendTxtMsg(String content) {
        send(EMMessage.createTxtSendMessage(content, roomId()));
        show(content);
        EventBus.getDefault().post(new EaseEvent_Msg(content, 1, true));
    }

    public void sendGift() {
        send(EMMessage.createCmdSendMessage(ACTION_GIFT, roomId()));
        EaseArrtiEntity attribute = attribute();
        EventBus.getDefault().post(new EaseEvent_Msg(nickname(attribute == null ? null : attribute.getNickname()), 2, true));
    }

    /** The popularity button rests this long (ms) after each tap. */
    public void setCoolingTime(int coolingTime) {
        this.coolingTime = coolingTime;
    }

    // The gift button is the player's, so nothing rests here.
    public void setGiftCooing() {
    }

    private void sendPopularity() {
        send(EMMessage.createCmdSendMessage(ACTION_POPULARITY, roomId()));
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSendPopularityClick();
        }
        if (coolingTime > 0) {
            popularityButton.setEnabled(false);
            popularityButton.postDelayed(() -> popularityButton.setEnabled(true), coolingTime);
        }
    }

    private void send(EMMessage message) {
        EaseArrtiEntity attribute = attribute();
        if (attribute != null) {
            message.setAttribute("nickname", attribute.getNickname());
            message.setAttribute("tag", attribute.getTag());
            message.setAttribute("tagStr", attribute.getTagStr());
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    @Override
    public void onMessageReceived(EMMessage message) {
        String from = message.getFrom();
        if (!String.valueOf(message.getTo()).equals(roomId()) || (from != null && from.equals(EMClient.getInstance().getCurrentUser()))) {
            return;
        }
        String name = nickname(message.getStringAttribute("nickname", from));
        if (message.getType() == EMMessage.Type.TXT) {
            show(name + ": " + message.getBody());
            EventBus.getDefault().post(new EaseEvent_Msg(message.getBody(), 1, false));
        } else if (ACTION_GIFT.equals(message.getBody())) {
            EventBus.getDefault().post(new EaseEvent_Msg(name, 2, false));
        } else if (ACTION_POPULARITY.equals(message.getBody())) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onReceivedPopularity();
            }
        } else if (ACTION_SIGN_IN.equals(message.getBody())) {
            EventBus.getDefault().post(new EventBus_SignIn());
        } else if (ACTION_SIGN_OUT.equals(message.getBody())) {
            EventBus.getDefault().post(new EventBus_SignOut());
        }
    }

    private String roomId() {
        return getArguments().getString("userId");
    }

    private EaseArrtiEntity attribute() {
        return (EaseArrtiEntity) getArguments().getSerializable("attribute");
    }

    private String nickname(String name) {
        return name == null ? "" : name;
    }

    private void show(String text) {
        if (messageAdapter != null) {
            messageAdapter.add(text);
        }
    }

    /**
     * An empty body in this stub: easeui's onBackPressed closes the input menu first and, once
     * that is closed, finishes the activity and, for a chat room, leaves the room.
     */
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroy();
    }

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        boolean onSendPopularityClick();

        void onReceivedPopularity();
    }
}
