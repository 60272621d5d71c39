/*
 * Hosts a NetEase ChatRoomMessageFragment as a child and forwards its popularity and sign-in or
 * sign-out messages as EventBus events. setRoomSuc triggers setup in two passes. The first pass
 * adds the child fragment and reschedules itself 50 ms later on a main-looper handler. The second
 * pass, finding the child already present, applies the cooling time and initializes the room. Gift
 * and text calls are forwarded once the child exists.
 */
package com.zendatia.commonbusiness.ui.liveplay;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easefun.polyv.commonui.modle.EventBus_SignIn;
import com.easefun.polyv.commonui.modle.EventBus_SignOut;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.ui.entity.EventBus_PopularAdd;
import com.zendatia.commonbusiness.ui.entity.EventBus_Popularity;
import com.netease.nim.uikit.business.chatroom.fragment.ChatRoomMessageFragment;
import com.netease.nim.uikit.business.chatroom.module.NimArrtiEntity;

import de.greenrobot.event.EventBus;

public class LiveRadioPlayerYXFragment extends Fragment {

    public static LiveRadioPlayerYXFragment newInstance() {
        return new LiveRadioPlayerYXFragment();
    }

    /**
     * Null until the first setRoomSuc. Later calls reuse it and go straight to the initialization
     * branch.
     */
    ChatRoomMessageFragment chatFragment;
    private NimArrtiEntity nimArrtiEntity;
    private Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_radio_player_easemob, container, false);
        return view;
    }

    /**
     * The entity is stored before setup because both passes of initMessageFragment read it, the
     * first for the "attribute" argument and the second for the room ID.
     */
    public void setRoomSuc(final NimArrtiEntity nimArrtiEntity, final long coolingTime) {
        this.nimArrtiEntity=nimArrtiEntity;
        initMessageFragment(coolingTime);

    }

    private void initMessageFragment(final long coolingTime) {
        if (chatFragment == null) {
            chatFragment = new ChatRoomMessageFragment();
            Bundle args = new Bundle();
            args.putParcelable("attribute", nimArrtiEntity);
            chatFragment.setArguments(args);
            chatFragment.isTrainingRoom(false);
            getChildFragmentManager().beginTransaction().add(R.id.layout_chat, chatFragment).commit();
            // 片段添加后再次调用，进入下面的初始化分支
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initMessageFragment(coolingTime);
                }
            }, 50);
        } else {
            // coolingTime is multiplied by 1000 and narrowed to an int, so 15 becomes 15000.
            chatFragment.setCoolingTime((int) (coolingTime * 1000));
            chatFragment.isTrainingRoom(false);
            chatFragment.init(nimArrtiEntity.getRoomId());
        }
        // The listener is set on every pass, so after the delayed second pass the child holds a
        // newly created listener with the same forwarding behaviour.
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
     * Created lazily on the activity's main looper, so the first call needs the fragment to be
     * attached. Delayed setup callbacks run on the UI thread.
     */
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getActivity().getMainLooper());
        }
        return handler;
    }

    @Override
    public void onDestroy() {
        // The child chat fragment's back handling runs before this fragment's own onDestroy; the
        // child manager destroys it.
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        }
        super.onDestroy();
    }

    //发送礼物
    public void sendGift() {
        // The gift and text calls are no-ops until setRoomSuc has created the chat child.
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
