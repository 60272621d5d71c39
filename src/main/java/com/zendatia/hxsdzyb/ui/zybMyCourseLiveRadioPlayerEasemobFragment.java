/*
 * Hosts an EaseChatFragment for one chat room and wires its gift and popularity callbacks to
 * EventBus. It registers on EventBus in onCreate and unregisters in onDestroy. There are two ways
 * in: a zybCourseZhiBoJian event joins its room directly, while a sticky zybLivePlayEntity event
 * first fetches public rooms and skips joining if the user is already a member. Both paths end by
 * adding the chat fragment into R.id.layout_chat on the UI thread. A background thread then waits
 * 3000 ms before calling IntoRoomCMD. Any account set through setEasemobUserAccount before these
 * events supplies role attributes and the membership check.
 */
package com.zendatia.hxsdzyb.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.ui.entity.EventBus_PopularAdd;
import com.zendatia.commonbusiness.ui.entity.EventBus_Popularity;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.entity.zybCourseZhiBoJian;
import com.zendatia.hxsdzyb.data.entity.zybEasemobUserAccount;
import com.zendatia.hxsdzyb.data.entity.zybLivePlayEntity;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPageResult;
import com.hyphenate.easeui.model.EaseArrtiEntity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class zybMyCourseLiveRadioPlayerEasemobFragment extends Fragment {


    /**
     * Null until a room is entered; every successful join builds a new instance and adds it again.
     */
    private EaseChatFragment chatFragment;
    /**
     * When null, no "attribute" entry is put in the chat arguments, and the live path skips the
     * membership check and always joins.
     */
    private zybEasemobUserAccount easemobUserAccount;
    private zybCourseZhiBoJian zybCourseZhiBoJianModel;
    /**
     * Stored by the sticky handler and read later by joinRoom and setRoomSuc, including from the
     * delayed background thread.
     */
    private zybLivePlayEntity zyb_LivePlay_Entity;

    /**
     * Takes no arguments; all data arrives through EventBus events and the account setter.
     */
    public static zybMyCourseLiveRadioPlayerEasemobFragment newInstance() {
        zybMyCourseLiveRadioPlayerEasemobFragment fragment = new zybMyCourseLiveRadioPlayerEasemobFragment();

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering also delivers the most recent sticky zybLivePlayEntity posted before this
        // point.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain R.id.layout_chat, which both join paths add the chat fragment
        // into.
        return inflater.inflate(R.layout.fragment_zyb_my_course_live_radio_player_easemob, container, false);
    }

    //region===========================加入聊天室===========================
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void InitTeacherInfo(zybCourseZhiBoJian zybCourseZhiBoJianModel) {
        this.zybCourseZhiBoJianModel = zybCourseZhiBoJianModel;
        // Joins unconditionally, without checking membership first; the success work is posted
        // with runOnUiThread because it commits a fragment transaction.
        EMClient.getInstance().chatroomManager().joinChatRoom(this.zybCourseZhiBoJianModel.getEasemobChatRoomId(), new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                // With no attached activity the join still happened, but no chat is shown.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("=======================","==========申请加群成功=============");
                        chatFragment = InitFragment();
                        Bundle bundle = new Bundle();
                        // Chat type 3 and the room id under "userId" are the arguments
                        // EaseChatFragment receives on both join paths.
                        bundle.putInt("chatType", 3);
                        bundle.putString("userId",zybMyCourseLiveRadioPlayerEasemobFragment.this.zybCourseZhiBoJianModel.getEasemobChatRoomId());

                        if (easemobUserAccount!=null) {
                            EaseArrtiEntity entity = new EaseArrtiEntity();
                            entity.setNickname(easemobUserAccount.getNickname());
                            entity.setTag(easemobUserAccount.getTag());
                            entity.setTagStr(easemobUserAccount.getTagStr());
                            bundle.putSerializable("attribute", entity);//设置角色身份
                        }
                        chatFragment.setArguments(bundle);
                        // commitAllowingStateLoss lets this commit go through even after state was
                        // saved, at the cost of the transaction possibly not being restored.
                        getChildFragmentManager().beginTransaction()
                                .add(R.id.layout_chat, chatFragment)
                                .commitAllowingStateLoss();
                        //延迟发送数据
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The commit runs asynchronously. This 3000 ms sleep is the
                                    // only thing ordering it before IntoRoomCMD, which runs on
                                    // this background thread.
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                chatFragment.IntoRoomCMD();
                            }
                        }).start();

                    }
                });
            }

            // A join failure on this path is ignored: nothing is shown and nothing is retried.
            @Override
            public void onError(int i, String s) {
            }
        });

    }
    //endregion

    //region===========================初始化EaseChatFragment===========================
    private EaseChatFragment InitFragment(){

        // Most helper callbacks are empty; only the two popularity callbacks do anything, by
        // posting EventBus events.
        EaseChatFragment fragment = new EaseChatFragment();

        //设置Fragment监听
        fragment.setChatFragmentListener(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {

            }

            @Override
            public void onEnterToChatDetails() {
            }

            @Override
            public void onAvatarClick(String username) {
                // TODO 点击头像
            }

            @Override
            public void onAvatarLongClick(String username) {
            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                // TODO 点击气泡
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {
                // TODO 长按气泡
            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                // TODO 点击扩展按钮事件
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }

            @Override
            public boolean onSendPopularityClick() {
                // TODO 点击扩展赠送热度送礼物
                EventBus.getDefault().post(new EventBus_Popularity());
                // Sending popularity posts both a popularity event and a popularity-add event, and
                // returns false.
                EventBus.getDefault().post(new EventBus_PopularAdd());

                return false;
            }

            @Override
            public void onReceivedPopularity() {
                // Receiving popularity posts only the add event.
                EventBus.getDefault().post(new EventBus_PopularAdd());
            }

        });

        return fragment;
    }
    //endregion

    public void setEasemobUserAccount(zybEasemobUserAccount model){
        // Must be called before the room events arrive to affect the attributes bundle or the
        // membership check.
        this.easemobUserAccount = model;
    }

    //region===========================直播===========================
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void InitTeacherInfo(zybLivePlayEntity entity){
        // Removing the sticky event stops it from being delivered again on a later registration,
        // such as a recreated fragment.
        EventBus.getDefault().removeStickyEvent(entity);
        zyb_LivePlay_Entity = entity;
        LogUtils.e("-----------++","初始----InitTeacherInfo");
        // Only page 1 with up to 100 public rooms is checked. A target room outside that page
        // counts as not found and leads to a join.
        EMClient.getInstance().chatroomManager().asyncFetchPublicChatRoomsFromServer(1, 100, new EMValueCallBack<EMPageResult<EMChatRoom>>() {
            @Override
            public void onSuccess(EMPageResult<EMChatRoom> result) {
                //获取此页中的聊天室
                if (easemobUserAccount!=null) {
                    // Example: if the matching room's member list contains the username,
                    // setRoomSuc runs and the method returns without joining. If it matches but
                    // lacks the user, the member list is logged and the loop goes on.
                    if (result != null && result.getData().size() > 0) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            if (entity.getEasemobChatRoomId().equals(result.getData().get(i).getId())) {
                                if (easemobUserAccount!=null && result.getData().get(i).getMemberList().contains(easemobUserAccount.getUsername())) {
                                    setRoomSuc(result.getData().get(i));
                                    //已经加入聊天室，不需要再次加入
                                    LogUtils.e("-----------++","已经加入聊天室，不需要再次加入");
                                    return;
                                }
                                LogUtils.e("-----------++",result.getData().get(i).getMemberList().toString()+"----"+easemobUserAccount.getUsername());
                            }
                        }

                    } else {
                        LogUtils.e("-----------++","获取为空");
                    }
                }
                // Reached when there is no account, the page is empty or null, the room isn't
                // found, or the user isn't a member.
                joinRoom();
            }

            @Override
            public void onError(int i, String s) {
                //加入聊天室
                joinRoom();
            }
        });

    }

    private void joinRoom(){
            LogUtils.e("-----------++","==========shibai=============加群中");
            // The room id comes from the stored live entity, so the sticky handler must have run
            // first.
            EMClient.getInstance().chatroomManager().joinChatRoom(zyb_LivePlay_Entity.getEasemobChatRoomId(), new EMValueCallBack<EMChatRoom>() {
                @Override
                public void onSuccess(EMChatRoom emChatRoom) {
                    setRoomSuc(emChatRoom);
                }

                @Override
                public void onError(int i, final String s) {
                    // Failure is only logged; no chat fragment is added.
                    LogUtils.e("-----------++","==========shibai============="+s);
                }
            });

    }

    /**
     * Shared success step for both the already-member and the just-joined cases; it may be called
     * from an SDK callback thread, hence the runOnUiThread below.
     */
    private void setRoomSuc(EMChatRoom emChatRoom){
        LogUtils.e("-----------++","==========11申请加群成功=============");
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("-----------++","==========申请加群成功=============");
                chatFragment = InitFragment();
                Bundle bundle = new Bundle();

                if (easemobUserAccount!=null) {
                    EaseArrtiEntity entity = new EaseArrtiEntity();
                    entity.setNickname(easemobUserAccount.getNickname());
                    entity.setTag(easemobUserAccount.getTag());
                    entity.setTagStr(easemobUserAccount.getTagStr());
                    bundle.putSerializable("attribute", entity);//设置角色身份
                }

                // Same chat type and room-id keys as the zybCourseZhiBoJian path.
                bundle.putInt("chatType", 3);
                bundle.putString("userId",zyb_LivePlay_Entity.getEasemobChatRoomId());

                chatFragment.setArguments(bundle);
                // Like the other join path, this adds the chat through the child manager.
                getChildFragmentManager().beginTransaction()
                        .add(R.id.layout_chat, chatFragment)
                        .commitAllowingStateLoss();
                //延迟发送数据
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        chatFragment.IntoRoomCMD();
                        LogUtils.e("-----------++", JSON.toJSONString(zyb_LivePlay_Entity));
                        LogUtils.e("-----------++","==========申请加群成功============="+zyb_LivePlay_Entity.getPopularityTime());
                        // popularityTime is multiplied by 1000 before being passed, so 30 becomes
                        // 30000.
                        chatFragment.setCoolingTime(zyb_LivePlay_Entity.getPopularityTime()*1000);

                    }
                }).start();
            }
        });
    }
    //endregion

    @Override
    public void onDestroy() {
        // chatFragment exists only after a room was entered. Its back handling is called directly
        // before this fragment is destroyed; the child manager destroys it.
        if (chatFragment!=null){
            chatFragment.onBackPressed();
        }
        super.onDestroy();
        // Unregistering after super.onDestroy stops further event delivery to this instance.
        EventBus.getDefault().unregister(this);
    }
}
