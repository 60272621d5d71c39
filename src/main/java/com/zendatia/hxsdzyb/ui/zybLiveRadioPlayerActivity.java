/*
 * Plays a live stream in a PlayerView and shows a chat page in a one-page ViewPager, while
 * handling sign-in, sign-out and a popularity count for one live session. onCreate reads a
 * zybLivePlayEntity from the intent extra "playInfo"; if it is absent only the player is set up,
 * and the fields set after the check stay null. Otherwise it fills the teacher header, starts the
 * chat account fetch (InitHanXi, then loginhx, then sticky posts for the chat page), builds HLS
 * sources from the entity and fetches sign flags. EventBus events handled between onStart and
 * onStop open the sign dialog or change popularity, and the dialog's buttons call signin or
 * signOut. onDestroy tears down the chat page, player, wake lock and chat session.
 */
package com.zendatia.hxsdzyb.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnAllowMNCPlayListener;
import com.dou361.ijkplayer.widget.PlayerView;
import com.easefun.polyv.commonui.modle.EventBus_SignIn;
import com.easefun.polyv.commonui.modle.EventBus_SignOut;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_Inithx_Success;
import com.zendatia.commonbusiness.ui.entity.EventBus_PopularAdd;
import com.zendatia.commonbusiness.ui.entity.EventBus_Popularity;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.Constants;
import com.zendatia.hxsdzyb.data.ZYBNetworkData;
import com.zendatia.hxsdzyb.data.entity.zybEasemobUserAccount;
import com.zendatia.hxsdzyb.data.entity.zybLiveInfo;
import com.zendatia.hxsdzyb.data.entity.zybLivePlayEntity;
import com.zendatia.hxsdzyb.data.entity.zybSignFlagEntity;
import com.zendatia.hxsdzyb.data.entity.zybSignReturnEntity;
import com.zendatia.hxsdzyb.ui.widget.zybSignDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPageResult;
import com.hyphenate.easeui.controller.EaseUI;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 直播播放页面
 */
public class zybLiveRadioPlayerActivity extends ZYBBaseActivity {

    /**
     * signOut shows a loading view here while its request runs and hides it again with setGone
     * when the request fails or succeeds.
     */
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;//状态页
    /**
     * Holds a single page: the chat fragment added in showUIView.
     */
    @BindView(R.id.vp_zyb_course_player)
    ViewPager mViewPager;
    /**
     * Container the PlayerView is built on in onCreate.
     */
    @BindView(R.id.tab_zyb_rootview)
    View rootView;
    @BindView(R.id.txt_teacher_name)
    TextView txtTeacherName;//导师
    @BindView(R.id.txt_teacher_tag)
    TextView txtTeacherTag;//修为值
    @BindView(R.id.ll_content)
    LinearLayout llContent;//内容区域
    /**
     * Read from the intent; supplies title, teacher, popularity, live id, chat room id, status and
     * stream info. Its popularity is raised locally on each EventBus_PopularAdd.
     */
    private zybLivePlayEntity playEntity;//直播信息实体类
    private zybMyCoursePlayerPagerAdapter mPagerAdapter;
    private PowerManager.WakeLock wakeLock;//保持屏幕常亮
    /**
     * Created before the playEntity null check, so it exists even when the rest of onCreate is
     * skipped; the lifecycle callbacks forward to it.
     */
    private PlayerView mPlayer;
    /**
     * Starts as a fresh entity so sign events can read flags before getIssignin answers. The
     * server reply replaces it, and a successful sign-in or sign-out clears the matching flag.
     */
    private zybSignFlagEntity signFlagEntity;//签到标识
    /**
     * Set only when the chat account fetch returns an account; onDestroy leaves the chat room and
     * logs out only when it is set.
     */
    zybEasemobUserAccount myEasemobInfo;//环信账号信息
    /**
     * Built once by initDialog and reused for the sign-in, sign-out and result states.
     */
    private zybSignDialog signDialog;//签到弹框
    private ProgressDialog mProgressDialog;//等待提示框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zyb_live_radio_player);
        ButterKnife.bind(this);
        // Null when the extra is missing, which the check below handles.
        playEntity = (zybLivePlayEntity) getIntent().getSerializableExtra("playInfo");//直播详情实体
        //保持屏幕常亮
        wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        // The wake lock is reference-counted by default, so each acquire needs one release.
        // onPause releases it, onResume takes it again, and onDestroy releases it if still held.
        wakeLock.acquire();
        mPlayer = new PlayerView(this, rootView);
        // Passes the negation of the saved mobile-network setting to the player. When the user
        // allows mobile playback, the listener saves true, so later sessions start without that
        // restriction.
        mPlayer.setNetWorkTypeTie(!PlaySetttingModel.getInstance().isMobileNetPlay());
        mPlayer.setOnAllowMNCPlayListener(new OnAllowMNCPlayListener() {
            @Override
            public void onMNCPlay(PlayerView playerView) {
                PlaySetttingModel.getInstance().setMobileNetPlay(true);
            }
        });
        mPlayer.setAutoPlayNext(PlaySetttingModel.getInstance().isAutoNextStart());
        mPlayer.showLoading();
        mPlayer.setIsLive(true);
        mPlayer.setScaleType(0);//设置视屏比例
        mPlayer.hideMenu(true);//隐藏菜单
        mPlayer.hideSteam(false);//隐藏码级
        mPlayer.hideChapest(true);//隐藏选集
        // Returning here skips the header, chat, stream, dialog and sign-flag setup, leaving those
        // fields null.
        if (playEntity == null) {
            return;
        }
        mPlayer.setTitle(playEntity.getTitle());
        signFlagEntity = new zybSignFlagEntity();
        // showUIView runs first so playerEasemobFragment exists by the time InitHanXi's response
        // hands it the chat account.
        showUIView();//初始化UI视图
        InitData();//初始化数据源，开始直播
        initDialog();
        getIssignin();//获取签到信息
        // Built last; only signin and signOut use it, and they run only from dialog clicks after
        // onCreate.
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在获取数据");
    }

    /**
     * 初始化UI视图
     */
    private void showUIView() {
        txtTeacherName.setText("主讲老师：" + playEntity.getTeacherName());
        txtTeacherTag.setText("修为值：" + playEntity.getPopularity());
        // The adapter gets one fragment, so the pager has exactly one page, titled "wx".
        mPagerAdapter = new zybMyCoursePlayerPagerAdapter(getSupportFragmentManager());
        playerEasemobFragment = zybMyCourseLiveRadioPlayerEasemobFragment.newInstance();
        mPagerAdapter.addFragment(playerEasemobFragment, "wx");
        mViewPager.setAdapter(mPagerAdapter);
        // All three callbacks are empty, so page changes trigger nothing.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Creates the dialog only on the first call but sets a new click listener each time; it is
     * also called from both sign events, and each call replaces the previous listener.
     */
    private void initDialog() {
        if (signDialog == null) {
            //创建自定义签到dialog
            signDialog = new zybSignDialog(this, String.valueOf(playEntity.getLiveType()));
        }
        signDialog.setSignClickLister(new zybSignDialog.SignClickLister() {
            @Override
            public void onSignClick() {
                signin();//签到
            }

            @Override
            public void onSignOutClick() {
                signOut();//签退
            }
        });
    }

    /**
     * 初始化直播数据源
     */
    private void InitData() {
        // The chat fetch starts before the status check, so the chat logs in even when the live
        // has not started.
        InitHanXi();//拉取环信数据，同时初始化环信
        //初始化播放信息
        if (Constants.LIVESTATE_NOSTART == playEntity.getStatus()) {//直播未开始
            ToastUtil.show(this, "直播未开始！");
            return;
        }

        // Reached only when the status is not LIVESTATE_NOSTART.
        zybLiveInfo liveInfo = playEntity.getLiveInfo();

        // When isPlay is 1, each HLS entry becomes one source whose stream label is looked up by
        // the same key in the definition map. For example, entries standard and high give two
        // beans, and the first one the map iterates is marked selected.
        if (1 == liveInfo.getIsPlay()) {//是否存在直播信息,播放m3u8数据源
            List<VideoijkBean> list = new ArrayList<>();
            Map<String, String> streamInfoHlsUrls = liveInfo.getStreamInfo().getHlsUrls();//播放地址
            for (String key : streamInfoHlsUrls.keySet()) {
                VideoijkBean videoijkBean = new VideoijkBean();
                videoijkBean.setStream(liveInfo.getDefinition().get(key));//设置码级
                videoijkBean.setUrl(streamInfoHlsUrls.get(key));//key = standard,standardUrl(清晰度)
                videoijkBean.setSelect(false);
                list.add(videoijkBean);
            }
            // With an empty URL map nothing is selected, and an empty list is still passed to the
            // player.
            if (list.size() > 0) {
                list.get(0).setSelect(true);//默认播放第一个
            }
            mPlayer.setPlaySource(list);//播放直播源
            mPlayer.startPlay();//开始播放
        } else {
            ToastUtil.show(this, "暂无直播信息！");
        }
    }

    /**
     * Assigned in showUIView and read in InitHanXi's callback to pass the chat account to the chat
     * page.
     */
    private zybMyCourseLiveRadioPlayerEasemobFragment playerEasemobFragment;

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("----------", "dianyongonPause");
        if (mPlayer != null) {
            mPlayer.onPause();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("----------", "dianyongonResume");
        if (mPlayer != null) {
            mPlayer.onResume();
        }
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means sign and popularity events are
        // handled only while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_Popularity msg) {
        Addpopularity();//添加修为值
    }

    /**
     * 收到直播消息时修为值加1
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_PopularAdd msg) {
        // Guards against the case where onCreate returned early without a playEntity.
        if (playEntity != null) {
            playEntity.setPopularity(playEntity.getPopularity() + 1);
            txtTeacherTag.setText("修为值：" + playEntity.getPopularity());
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_SignIn event) {
        // The prompt opens only while the current flags say sign-in is open; after a successful
        // sign-in the flag is false and later events are ignored.
        if (signFlagEntity.isSignIn()) {
            //初始化自定义dialog
            initDialog();
            //显示签到UI
            signDialog.setShowState(zybSignDialog.SIGN_FLAG);//显示签到信息
            signDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_SignOut event) {
        // Same pattern as sign-in: shown only while the sign-out flag is set, which signOut clears
        // on success.
        if (signFlagEntity.isSignOut()) {
            //初始化自定义dialog
            initDialog();
            //显示签退界面
            signDialog.setShowState(zybSignDialog.SIGNOUT_FLAG);
            signDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        // Calls onDestroy directly on the stored chat fragment before the player is torn down.
        if (mPagerAdapter != null && mPagerAdapter.getCount() > 0 && mPagerAdapter.getItem(0) != null) {
            //销毁聊天页面
            mPagerAdapter.getItem(0).onDestroy();
        }
        if (mPlayer != null) {
            mPlayer.onDestroy();
        }
        // Releases the lock if it is still held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        //退出当前直播室，注销环信
        if (myEasemobInfo != null) {
            //退出聊天室
            EMClient.getInstance().chatroomManager().leaveChatRoom(playEntity.getEasemobChatRoomId());
            //注销环信
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }

        // The base class is destroyed last, after the chat, player and lock cleanup.
        super.onDestroy();
    }

    /**
     * 获取签到信息
     */
    private void getIssignin() {
        // Asks the server for this live's sign flags. onNext swaps in the reply, and a null reply
        // becomes a fresh entity so the event handlers never read null. On error the previous
        // entity stays in place.
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId() + "");//直播liveId
        ZYBNetworkData.Issignin(this, request, new Subscriber<zybSignFlagEntity>() {
            @Override
            public void onCompleted() {
                LogUtils.e("======", "wanc" + "--------------------");
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.e("======", throwable.getMessage() + "--------------------");
            }

            @Override
            public void onNext(zybSignFlagEntity signFlag) {
                LogUtils.e("======", JSON.toJSONString(signFlag) + "--------------------");
                signFlagEntity = signFlag;
                if (signFlagEntity == null) {
                    signFlagEntity = new zybSignFlagEntity();
                }
            }
        });
    }


    /**
     * 触发签到
     */
    private void signin() {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId() + "");//直播liveId
        request.addQuery("source", "app");
        // The progress dialog stays up until onNext, onError or onCompleted dismisses it.
        mProgressDialog.show();
        ZYBNetworkData.Signin(this, request, new Subscriber<zybSignReturnEntity>() {
            @Override
            public void onCompleted() {
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                mProgressDialog.dismiss();
                // On failure the sign-in flag stays set and the dialog keeps its state, so the
                // user can try again.
                LogUtils.e("-----------", "签到失败" + throwable.toString());
            }

            @Override
            public void onNext(zybSignReturnEntity signReturnEntity) {
                mProgressDialog.dismiss();
                // Clearing the flag stops later EventBus_SignIn events from reopening the sign-in
                // prompt. Then the dialog switches to state SIGNSUC_FLAG.
                signFlagEntity.setSignIn(false);
                signDialog.setShowState(zybSignDialog.SIGNSUC_FLAG);
            }
        });

    }

    /**
     * 触发签退
     */
    private void signOut() {
        // Shows both the loading view and the progress dialog. onError and onNext hide both, while
        // onCompleted only dismisses the dialog.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId() + "");//直播liveId
        request.addQuery("source", "app");
        mProgressDialog.show();
        ZYBNetworkData.Signout(this, request, new Subscriber<zybSignReturnEntity>() {
            @Override
            public void onCompleted() {
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                mProgressDialog.dismiss();
                emptyLayout.setGone();
                LogUtils.e("-----------", "签退失败" + throwable.toString());
            }

            @Override
            public void onNext(zybSignReturnEntity signReturnEntity) {
                mProgressDialog.dismiss();
                emptyLayout.setGone();
                // Clearing the flag stops later EventBus_SignOut events from reopening the prompt.
                signFlagEntity.setSignOut(false);
                signDialog.setShowState(zybSignDialog.SIGNOUTSUC_FLAG);
            }
        });
    }


    /**
     * Reports one popularity increase for this live to the server. All callbacks are empty, so the
     * result is ignored and the local count is not changed here.
     */
    private void Addpopularity() {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId() + "");//直播liveId
        ZYBNetworkData.Addpopularity(this, request, new Subscriber<zybSignReturnEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(zybSignReturnEntity signReturnEntity) {
            }
        });
    }

    /**
     * 初始化环信数据，同时初始化环信
     */
    public void InitHanXi() {
        // Fetches the chat account for the current token. On success it stores the account, hands
        // it to the chat page, installs the notification settings and then logs in through
        // loginhx. The settings are installed even when the reply is null.
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        LogUtils.e("-----------++", "初始----InitHanXi");
        ZYBNetworkData.GetEasemob(this, request, new Subscriber<zybEasemobUserAccount>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(zybLiveRadioPlayerActivity.this, "聊天室初数据始化失败！");
            }

            @Override
            public void onNext(zybEasemobUserAccount easemob) {
                if (easemob != null) {
                    myEasemobInfo = easemob;
                    LogUtils.e("===", easemob.getUsername());
                    //收到环信信息，发送给聊天界面fragment
                    playerEasemobFragment.setEasemobUserAccount(easemob);
                }
                //设置环信推送消息的推送模式
                EaseUI.getInstance().setSettingsProvider(new EaseUI.EaseSettingsProvider() {
                    @Override
                    public boolean isMsgNotifyAllowed(EMMessage msg) {
                        return false;
                    }

                    @Override
                    public boolean isMsgSoundAllowed(EMMessage msg) {
                        return false;
                    }

                    @Override
                    public boolean isMsgVibrateAllowed(EMMessage msg) {
                        return false;
                    }

                    @Override
                    public boolean isSpeakerOpened() {
                        return false;
                    }
                });
                //登录环信
                if (easemob != null) {
                    loginhx(easemob);
                }
            }
        });
    }

    /**
     * Logs in with the fetched username and password. On success it loads groups and
     * conversations, sets the push nickname, starts a fetch of public rooms (page 1, size 100) and
     * then notifies the chat page through EventBus.
     */
    private void loginhx(final zybEasemobUserAccount easemob) {
        LogUtils.e("-----------++", "初始----loginhx");
        EMClient.getInstance().login(easemob.getUsername(), easemob.getPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                LogUtils.e("-----------++", "登录聊天服务器成功");
                boolean isupdat = EMClient.getInstance().pushManager().updatePushNickname(easemob.getNickname());
                LogUtils.e("-----------++111", playEntity.getEasemobChatRoomId());
                //拉取所有直播间
                EMClient.getInstance().chatroomManager().asyncFetchPublicChatRoomsFromServer(1, 100, new EMValueCallBack<EMPageResult<EMChatRoom>>() {
                    @Override
                    public void onSuccess(EMPageResult<EMChatRoom> emChatRoomEMPageResult) {
                        if (emChatRoomEMPageResult != null && emChatRoomEMPageResult.getData().size() > 0) {
                            for (int index = 0; index < emChatRoomEMPageResult.getData().size(); index++) {
                                // Logs the member list of the room whose id equals this constant.
                                if ("16545320337410".equals(emChatRoomEMPageResult.getData().get(index).getId())) {//遍历数据，获取id
                                    LogUtils.e("-----------++", emChatRoomEMPageResult.getData().get(index).getMemberList().toString());
                                }
                            }
                            LogUtils.e("-----------++222", easemob.getUsername());
                        } else {
                            LogUtils.e("-----------++", "获取为空");
                        }
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
                // Both branches post playEntity, so a failed nickname update does not block the
                // notification. Sticky, so a chat page created after the login still gets the
                // entity; the page removes it once taken.
                if (isupdat) {
                    EventBus.getDefault().postSticky(playEntity);//通知fragment 环信已经初始化完毕
                } else {
                    EventBus.getDefault().postSticky(playEntity);//通知fragment 环信已经初始化完毕
                }
                // Not sticky, so only subscribers registered at this moment receive it.
                EventBus.getDefault().post(new EventBus_Inithx_Success());

            }

            // Login errors are ignored: no sticky post is sent, so the chat page never receives
            // playEntity.
            @Override
            public void onError(int i, String s) {

            }


            @Override
            public void onProgress(int i, String s) {

            }
        });
    }


    /**
     * Keeps fragments and titles in parallel lists, where index i of each belongs to the same
     * page; addFragment appends to both.
     */
    private class zybMyCoursePlayerPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        private List<String> mTitles;

        public zybMyCoursePlayerPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragments = new LinkedList<>();
            mTitles = new LinkedList<>();
        }

        public void addFragment(Fragment f, String t) {
            mFragments.add(f);
            mTitles.add(t);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * Android calls this only for configuration changes the activity declares that it handles
     * itself.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //横屏时隐藏内容区域
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            llContent.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            llContent.setVisibility(View.VISIBLE);
        }
        if (mPlayer != null) {
            // The player is told about the change after the layout visibility has been updated.
            mPlayer.onConfigurationChanged(newConfig);
        }
    }

}
