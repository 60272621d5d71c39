/*
 * Shows the live-room chat panel by joining a Hyphenate chat room and hosting an EaseChatFragment
 * as a child fragment. Room data reaches it through EventBus, which is registered in onCreate and
 * unregistered in onDestroy. A CourseZhiBoJian event joins the room directly. A sticky
 * LivePlayEntity event first checks whether the user is already a room member and then either
 * reuses the room or joins it. Both paths build the chat child on the UI thread, then wait three
 * seconds on a worker thread before calling IntoRoomCMD. The public gift and text methods forward
 * to that child once it exists.
 */
package com.zendatia.commonbusiness.ui.liveplay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.CourseZhiBoJian;
import com.zendatia.commonbusiness.data.entity.EasemobUserAccount;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.ui.entity.EventBus_PopularAdd;
import com.zendatia.commonbusiness.ui.entity.EventBus_Popularity;
import com.zendatia.hxsdlibrary.Common.LogUtils;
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

public class LiveRadioPlayerEasemobFragment extends Fragment {
    /**
     * Set by the CourseZhiBoJian handler; only that join path reads it.
     */
    private CourseZhiBoJian zybCourseZhiBoJianModel;
    /**
     * Set by the sticky LivePlayEntity handler; joinRoom and setRoomSuc read its room ID and
     * popularity time, so those paths need this handler to have run first.
     */
    private LivePlayEntity zyb_LivePlay_Entity;


    public static LiveRadioPlayerEasemobFragment newInstance() {
        return new LiveRadioPlayerEasemobFragment();
    }

    /**
     * Optional. When set before a join succeeds, its nickname and tags are passed to the chat
     * child as the "attribute" argument, and the membership check in the LivePlayEntity handler is
     * enabled.
     */
    private EasemobUserAccount easemobUserAccount;
    /**
     * Null until a join succeeds. Each success replaces it with a new instance, and every
     * forwarding method treats null as "not ready".
     */
    private EaseChatFragment chatFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register((this));
    }


    /**
     * EventBus picks between the two InitTeacherInfo overloads by event type. This one is not
     * sticky, so it only receives CourseZhiBoJian events posted while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void InitTeacherInfo(CourseZhiBoJian entity) {
        zybCourseZhiBoJianModel = entity;
        EMClient.getInstance().chatroomManager().joinChatRoom(zybCourseZhiBoJianModel.getEasemobChatRoomId(), new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                // The join callback can arrive after the fragment has left its activity, and in
                // that case nothing is built.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("=======================", "==========申请加群成功=============");
                        chatFragment = InitFragment();
                        Bundle bundle = new Bundle();
                        // Both join paths pass chatType 3 together with the room ID as "userId",
                        // and the chat child reads these to open the room conversation.
                        bundle.putInt("chatType", 3);
                        bundle.putString("userId", zybCourseZhiBoJianModel.getEasemobChatRoomId());
                        if (easemobUserAccount != null) {
                            EaseArrtiEntity easeArrtiEntity = new EaseArrtiEntity();
                            easeArrtiEntity.setNickname(easemobUserAccount.getNickname());
                            easeArrtiEntity.setTag(easemobUserAccount.getTag());
                            easeArrtiEntity.setTagStr(easemobUserAccount.getTagStr());
                            bundle.putSerializable("attribute",easeArrtiEntity);
                        }

                        chatFragment.setArguments(bundle);
                        // This path adds through the child fragment manager, as setRoomSuc does.
                        getChildFragmentManager().beginTransaction().add(R.id.layout_chat, chatFragment).commitAllowingStateLoss();
                        // The three-second sleep runs on a new thread, so IntoRoomCMD is called
                        // off the UI thread and only after the transaction above has had time to
                        // attach the child.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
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

            // A failed join is ignored on this path, so no chat child is created.
            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_radio_player_easemob, container, false);
        return view;
    }

    /**
     * Builds a fresh EaseChatFragment whose listener does nothing except forward popularity
     * actions as EventBus events for other screens to handle.
     */
    private EaseChatFragment InitFragment() {
        EaseChatFragment chatFragment = new EaseChatFragment();
        chatFragment.setChatFragmentListener(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {

            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(String username) {
            }

            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {

            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {

                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }

            @Override
            public boolean onSendPopularityClick() {
                // A popularity click posts two events, EventBus_Popularity followed by
                // EventBus_PopularAdd. Returning false leaves the click for the chat fragment's
                // own handling as well.
                EventBus.getDefault().post(new EventBus_Popularity());
                EventBus.getDefault().post(new EventBus_PopularAdd());
                return false;
            }

            @Override
            public void onReceivedPopularity() {
                // A popularity message received from others posts only EventBus_PopularAdd.
                EventBus.getDefault().post(new EventBus_PopularAdd());
            }
        });


        return chatFragment;
    }

    public void setEasemobUserAccount(EasemobUserAccount easemobUserAccount) {
        this.easemobUserAccount = easemobUserAccount;
    }


    /**
     * Sticky, so a LivePlayEntity posted before this fragment registers is still delivered when it
     * registers in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void InitTeacherInfo(LivePlayEntity entity) {
        // Removing the sticky event means it is handled once, and a later registration does not
        // repeat the join.
        EventBus.getDefault().removeStickyEvent(entity);
        zyb_LivePlay_Entity = entity;
        LogUtils.e("-----------++", "初始----InitTeacherInfo");
        // Only the first page of up to 100 public rooms is fetched. A room outside that page is
        // treated as not joined and goes through joinRoom.
        EMClient.getInstance().chatroomManager().asyncFetchPublicChatRoomsFromServer(1, 100, new EMValueCallBack<EMPageResult<EMChatRoom>>() {
            @Override
            public void onSuccess(EMPageResult<EMChatRoom> emPageResult) {
                // Without an account there is no username to check membership with, so control
                // falls straight through to joinRoom.
                if (easemobUserAccount != null) {
                    if (emPageResult != null && emPageResult.getData().size() > 0) {
                        for (int i = 0; i < emPageResult.getData().size(); i++) {
                            if (entity.getEasemobChatRoomId().equals(emPageResult.getData().get(i).getId())) {
                                // If the room is found and the user's username is already in its
                                // member list, the join is skipped and the chat child is built
                                // directly. The return keeps joinRoom from running.
                                if (easemobUserAccount != null && emPageResult.getData().get(i).getMemberList().contains(easemobUserAccount.getUsername())) {
                                    setRoomSuc(emPageResult.getData().get(i));
                                    LogUtils.e("-----------++", "已经加入聊天室，不需要再次加入");
                                    return;
                                } else {
                                    LogUtils.e("-----------++", emPageResult.getData().get(i).getMemberList().toString() + "----" + easemobUserAccount.getUsername());
                                }
                            }
                        }
                    } else {
                        LogUtils.e("-----------++", "获取为空");
                    }
                }
                // Reached when there is no account, the list is empty, the room is missing, or the
                // user is not a member.
                joinRoom();

            }

            @Override
            public void onError(int i, String s) {
                //失败
                joinRoom();
            }
        });

    }


    /**
     * Joins the room named by the stored LivePlayEntity and hands the joined room to setRoomSuc. A
     * join error is only logged.
     */
    private void joinRoom() {
        LogUtils.e("-----------++","==========shibai=============加群中");
        EMClient.getInstance().chatroomManager().joinChatRoom(zyb_LivePlay_Entity.getEasemobChatRoomId(), new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom object) {
                setRoomSuc(object);
            }

            @Override
            public void onError(int error, String errorMsg) {
                LogUtils.e("-----------++","==========shibai============="+errorMsg);
            }
        });
    }

    /**
     * Shared success step for the LivePlayEntity path. It builds and adds the chat child, then
     * sets up the room after the delay. The emChatRoom argument is not read, since the room ID
     * comes from the stored entity.
     */
    private void setRoomSuc(EMChatRoom emChatRoom) {
        LogUtils.e("-----------++","==========11申请加群成功=============");
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("-----------++","==========申请加群成功=============");
                chatFragment = InitFragment();
                Bundle bundle = new Bundle();
                if (easemobUserAccount != null) {
                    EaseArrtiEntity easeArrtiEntity = new EaseArrtiEntity();
                    easeArrtiEntity.setNickname(easemobUserAccount.getNickname());
                    easeArrtiEntity.setTag(easemobUserAccount.getTag());
                    easeArrtiEntity.setTagStr(easemobUserAccount.getTagStr());
                    bundle.putSerializable("attribute",easeArrtiEntity);
                }
                bundle.putInt("chatType", 3);
                bundle.putString("userId", zyb_LivePlay_Entity.getEasemobChatRoomId());
                // The arguments must be set before the add transaction below, because the child
                // reads them once it is attached.
                chatFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().add(R.id.layout_chat, chatFragment).commitAllowingStateLoss();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        chatFragment.IntoRoomCMD();
                        LogUtils.e("-----------++",JSON.toJSONString(zyb_LivePlay_Entity));
                        LogUtils.e("-----------++","==========申请加群成功============="+ zyb_LivePlay_Entity.getPopularityTime());
                        // popularityTime is multiplied by 1000 before it is passed as the cooling
                        // time, so 30 becomes 30000.
                        chatFragment.setCoolingTime(zyb_LivePlay_Entity.getPopularityTime()*1000);
                    }
                }).start();


            }
        });
    }


    @Override
    public void onDestroy() {
       // The child chat fragment's onBackPressed is called directly, before this fragment's own
       // onDestroy and EventBus unregistration; the child manager destroys it.
       if(chatFragment != null){
           chatFragment.onBackPressed();
       }
        super.onDestroy();
        // Unregistering in onDestroy pairs with the register call in onCreate, so no event handler
        // runs on a destroyed fragment.
        EventBus.getDefault().unregister((this));
    }


    //发送礼物
    public void sendGift() {
        // The gift and text calls do nothing until a join has succeeded and chatFragment exists.
        if (chatFragment != null) {
            chatFragment.sendGift();
        }
    }

    //设置礼物倒计
    public void setGiftCooing() {
        if (chatFragment != null) {
            chatFragment.setGiftCooing();
        }
    }

    public void sendTxtMsg(String text) {
        if (chatFragment != null) {
            chatFragment.sendTxtMsg(text);
        }
    }
}
