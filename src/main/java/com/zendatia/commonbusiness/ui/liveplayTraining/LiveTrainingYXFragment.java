/*
 * Hosts a chat-room message fragment as a child and forwards live-training actions to it.
 * setRoomSuc stores the room id and starts a two-pass setup. The first pass creates the child with
 * user attributes and adds it, and 50 ms later a second pass pushes the cooling time, room id and
 * button visibility into it. Chat callbacks are turned into EventBus events for subscribers
 * elsewhere. The forwarding methods do nothing until the child exists, and onDestroy calls the
 * child's back-press handling first.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easefun.polyv.commonui.modle.EventBus_SignIn;
import com.easefun.polyv.commonui.modle.EventBus_SignOut;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_PopularAdd;
import com.zendatia.commonbusiness.ui.entity.EventBus_Popularity;
import com.netease.nim.uikit.business.chatroom.fragment.ChatRoomMessageFragment;
import com.netease.nim.uikit.business.chatroom.module.NimArrtiEntity;
import com.netease.nim.uikit.business.chatroom.module.NimUserProps;
import com.netease.nim.uikit.plugin.GiftAttachment1;

import de.greenrobot.event.EventBus;

public class LiveTrainingYXFragment extends Fragment {

    /**
     * Null until the first setRoomSuc. A non-null value does not mean init has run, since init
     * waits for the delayed second pass.
     */
    ChatRoomMessageFragment chatFragment;
    /**
     * Read by the second pass of initMessageFragment, so it must be set before that pass runs, as
     * setRoomSuc does.
     */
    private String YXChatRoomId = "";
    /**
     * Created lazily by getHandler on the main looper.
     */
    private Handler handler;
    private NimArrtiEntity nimArrtiEntity;

    public LiveTrainingYXFragment() {
    }


    public static LiveTrainingYXFragment newInstance() {
        LiveTrainingYXFragment fragment = new LiveTrainingYXFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_training_yx, container, false);
        return view;
    }


    /**
     * Call only while the fragment is attached, since the first pass needs getActivity for the
     * handler and the child fragment manager. A later call reuses the existing child and goes
     * straight to init with the new room id.
     */
    public void setRoomSuc(String chatRoomId, long coolingTime, boolean isQuanPingButtonShow, boolean isShowAskQuestion, boolean isShowGiftButton) {
        this.YXChatRoomId = chatRoomId;
        initMessageFragment(coolingTime, isQuanPingButtonShow, isShowAskQuestion, isShowGiftButton);
    }

    /**
     * 消息列表组件初始化
     */
    private void initMessageFragment(final long coolingTime, final boolean isQuanPingButtonShow
            , final boolean isShowAskQuestion, final boolean isShowGiftButton) {
        // First pass: build and add the child, then schedule this same method again. The second
        // pass finds chatFragment set and takes the else branch.
        if (chatFragment == null) {
            chatFragment = new ChatRoomMessageFragment();

            Bundle bundle = new Bundle();
            nimArrtiEntity = new NimArrtiEntity();
            NimUserProps userProps = new NimUserProps();
            // The user's grade and nickname go into the attributes, which are passed to the child
            // as its arguments under the key "attribute".
            userProps.setTag(UserInfoModel.getInstance().getGrade());
            userProps.setTagName(UserInfoModel.getInstance().getNickname());
            nimArrtiEntity.setProps(userProps);
            bundle.putParcelable("attribute", nimArrtiEntity);
            chatFragment.setArguments(bundle);
            chatFragment.isTrainingRoom(true);
            // A fragment transaction commit is asynchronous, so the child is not yet attached when
            // this returns; commitAllowingStateLoss also lets the add go through after state has
            // been saved.
            getChildFragmentManager().beginTransaction().add(R.id.layout_chat, chatFragment).commitAllowingStateLoss();
            // 等待消息组件添加完成后再初始化
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initMessageFragment(coolingTime, isQuanPingButtonShow, isShowAskQuestion, isShowGiftButton);
                }
            }, 50);
        } else {
            // Multiplied by 1000 and cast to int, so a coolingTime of 3 becomes 3000.
            chatFragment.setCoolingTime((int) (coolingTime * 1000));
            chatFragment.init(YXChatRoomId);
            chatFragment.isTrainingRoom(true);
            chatFragment.setQuanPingButtonVisible(isQuanPingButtonShow);
            chatFragment.setCbxAskQuestionVisible(isShowAskQuestion);//提问按钮
            chatFragment.setGiftBoxButtonVisible(isShowGiftButton);//礼物
        }
        // Runs after both branches, so on the first setRoomSuc the listener is set on both passes
        // with identical callbacks.
        chatFragment.setChatRoomMsgLister(new ChatRoomMessageFragment.ChatRoomMsgLister() {
            @Override
            public boolean onSendPopularityClick() {
                EventBus.getDefault().post(new EventBus_Popularity());
                EventBus.getDefault().post(new EventBus_PopularAdd());
                return false;
            }

            @Override
            public void onReceivedPopularity() {
                EventBus.getDefault().post(new EventBus_PopularAdd());
            }

            @Override
            public void onSignInMsg() {
                EventBus.getDefault().post(new EventBus_SignIn());
            }

            @Override
            public void onSignOutMsg() {
                EventBus.getDefault().post(new EventBus_SignOut());
            }
        });
    }

    /**
     * Created on first use on the host activity's main looper; getActivity must be non-null at
     * that moment.
     */
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getActivity().getMainLooper());
        }
        return handler;
    }

    @Override
    public void onDestroy() {
        // Lets the child run its back-press handling as part of teardown; skipped if setRoomSuc
        // never ran.
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        }
        super.onDestroy();
    }


    /**
     * 发送礼物给自己看
     *
     * @param giftModel
     */
    public void sendGift(GiftAttachment1 giftModel) {
        // Each forwarding method below does nothing until setRoomSuc has created the child. During
        // the 50 ms before init, calls reach a child that has not yet been given the room id.
        if (chatFragment != null) {
            chatFragment.sendTrainingRoomGif(giftModel);
        }
    }

    /**
     * 发送文本信息给自己看
     *
     * @param nimMsg
     */
    public void sendTxtMsg(String nimMsg) {
        if (chatFragment != null) {
            chatFragment.sendTxtMsg(nimMsg);
        }
    }

    /**
     * 发送提问给自己看
     *
     * @param nimAskMsg
     */
    public void setAskQuestionMsg(String nimAskMsg) {
        if (chatFragment != null) {
            chatFragment.sendAskQuestionMsg(nimAskMsg);
        }
    }

    /**
     * 提问按钮状态
     *
     * @param status
     */
    public void setAskQuestionCheckBoxStatus(boolean status) {
        if (chatFragment != null) {
            chatFragment.setCbxAskQuestionChecked(status);
        }
    }

    public void toggleEmojiLayoutView() {
        if (chatFragment != null) {
            chatFragment.toggleEmojiLayoutView();
        }
    }
}
