/*
 * Plays a live HLS stream in a DanmukuPlayerView above a two-page pager, with the chat fragment
 * first and the teacher fragment second, and joins the live's NIM chat room. initView applies the
 * PlaySetttingModel singleton to the player. When the intent carries a LivePlayEntity, it also
 * builds the pages, loads the stream sources, prepares the SignDialog and starts the sign-flag and
 * chat-room requests. Chat messages reach the player as EventBus events and become danmaku;
 * danmaku text and gifts from the player go out through the chat fragment. Sign state lives in
 * signFlagEntity, which the server reply replaces and a successful sign clears.
 */
package com.zendatia.commonbusiness.ui.liveplay;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnAllowMNCPlayListener;
import com.dou361.ijkplayer.listener.OnDanmuPlayListener;
import com.dou361.ijkplayer.widget.DanmukuPlayerView;
import com.dou361.ijkplayer.widget.PlayerView;
import com.easefun.polyv.commonui.modle.EventBus_SignIn;
import com.easefun.polyv.commonui.modle.EventBus_SignOut;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.entity.LiveInfo;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.commonbusiness.data.entity.SignFlagEntity;
import com.zendatia.commonbusiness.data.entity.SignReturnEntity;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.ComBaseActivity;
import com.zendatia.commonbusiness.ui.entity.EventBus_PopularAdd;
import com.zendatia.commonbusiness.ui.entity.EventBus_Popularity;
import com.zendatia.commonbusiness.ui.widget.SignDialog;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Entity.TabEntity;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.module.NimArrtiEntity;
import com.netease.nim.uikit.plugin.NimEvent_Msg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class YXLiveRadioPlayerActivity extends ComBaseActivity {

    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R2.id.vp_zyb_course_player)
    ViewPager mViewPager;
    /**
     * Container passed to the DanmukuPlayerView constructor in initView.
     */
    @BindView(R2.id.tab_zyb_rootview)
    View rootView;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.tab_player)
    CommonTabLayout mTabBar;

    private View decorView;
    /**
     * Labels for the tab bar. Tab position i selects pager page i, so the count here has to match
     * the two fragments added in showUIView.
     */
    private String[] mTitles = {"聊天内容", "直播详情"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private zybMyCoursePlayerPagerAdapter mPagerAdapter;
    /**
     * Read from the "playInfo" intent extra. When it is null, initView returns after configuring
     * the player, so code reached only past that point (tabs, sign and chat-room requests) uses it
     * without checks.
     */
    private LivePlayEntity playEntity;
    private DanmukuPlayerView mPlayer;
    private ProgressDialog mProgressDialog;
    private PowerManager.WakeLock wakeLock;
    /**
     * Pager page 0, created in showUIView. Danmaku text and gifts from the player are forwarded to
     * it, and loginYX hands it the chat-room info.
     */
    private LiveRadioPlayerYXFragment playerYXFragment;
    private SignDialog signDialog;
    /**
     * Starts as a fresh instance in initView and is replaced by getIssignin's reply. A successful
     * sign clears its sign-in or sign-out flag, so the matching event no longer opens the dialog.
     */
    private SignFlagEntity signFlagEntity;
    /**
     * Persists the PlaySetttingModel singleton under "playSettingCacheKey" each time the danmaku
     * size or switch changes.
     */
    ACache mCache=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_radio_player;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        decorView = getWindow().getDecorView();
        mCache=ACache.get(this);
        playEntity = (LivePlayEntity) getIntent().getSerializableExtra("playInfo");
        PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
         // Keeps the screen bright while the live plays. There is no timeout; the lock is released
         // in onPause and taken again in onResume.
         wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        wakeLock.acquire();
        mPlayer = new DanmukuPlayerView(this, rootView);
        // The player gets the inverse of the saved mobile-network setting. Once the user allows
        // mobile playback, the setting is set true in memory, but unlike the danmaku settings it
        // is not written to mCache here.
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
        mPlayer.setScaleType(0);
        mPlayer.hideMenu(true);
        mPlayer.hideSteam(false);
        mPlayer.hideChapest(true);
        mPlayer.setmDanmaKuShow(PlaySetttingModel.getInstance().isDanmuShow());
        mPlayer.setCurDanmuTextSize(PlaySetttingModel.getInstance().getDanmuSize());
        // Without a play entity the player keeps its loading state with no source, and no tabs,
        // dialogs, progress dialog or network requests are set up.
        if (playEntity == null) {
            return;
        }
        mPlayer.setTitle(playEntity.getTitle());
        // The entity's popularity time is multiplied by 1000 for the player, so 30 becomes 30000;
        // loginYX passes the unscaled value to the chat fragment.
        mPlayer.setCoolingTime(playEntity.getPopularityTime()*1000);
        signFlagEntity=new SignFlagEntity();
        // showUIView has to run before InitYunXin, because a successful room entry calls into
        // playerYXFragment. It also has to run before any popularity event, which reads pager page
        // 1.
        showUIView();
        InitData();
        initDialog();
        getIssignin();
        InitYunXin();
        // Created after the requests start. Only signin and signOut use it, and those run from
        // dialog clicks, which come later.
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在获取数据");
        // Size and switch changes update the singleton and write it to mCache; sent text and gifts
        // go to the chat fragment.
        mPlayer.setOnDanmuPlayListener(new OnDanmuPlayListener() {
            @Override
            public void onSetDanmuTextSize(int index) {
                PlaySetttingModel.getInstance().setDanmuSize(index);
                mCache.put("playSettingCacheKey",PlaySetttingModel.getInstance());
            }

            @Override
            public void onDanmuSwitch(boolean isSwitch) {
                PlaySetttingModel.getInstance().setDanmuShow(isSwitch);
                mCache.put("playSettingCacheKey",PlaySetttingModel.getInstance());
                LogUtils.e("----------","================"+isSwitch);
            }

            @Override
            public void onSendDanmu(String text) {
                if (playerYXFragment != null)
                    playerYXFragment.sendTxtMsg(text);
            }

            @Override
            public void onSendGift() {
                if (playerYXFragment != null) {
                    playerYXFragment.sendGift();
                    playerYXFragment.setGiftCooing();
                }
            }
        });
    }


    /**
     * Adds the pages in a fixed order: chat fragment at index 0, teacher fragment at index 1.
     * onDestroy and the EventBus_PopularAdd handler rely on those indexes. Each call appends to
     * mTabEntities and the adapter, and it runs once, from initView.
     */
    private void showUIView() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabBar.setTabData(mTabEntities);
        mPagerAdapter = new zybMyCoursePlayerPagerAdapter(getSupportFragmentManager());
        playerYXFragment = LiveRadioPlayerYXFragment.newInstance();
        mPagerAdapter.addFragment(playerYXFragment, "wx");
        mPagerAdapter.addFragment(LiveRadioPlayerTeacherFragment.newInstance(playEntity), "teacher");
        mViewPager.setAdapter(mPagerAdapter);
        // The two listeners keep the tab bar and the pager in step: tapping a tab moves the pager,
        // and swiping the pager moves the tab highlight.
        mTabBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabBar.setCurrentTab(position);
            }
        });

    }


    /**
     * The dialog is created once, with the live type as a string, and then reused. The listener is
     * reassigned on every call, and the sign event handlers call this before each show. A sign-in
     * click runs signin; a sign-out click runs signOut with the score chosen in the dialog.
     */
    private void initDialog() {
        if (signDialog == null) {
            signDialog = new SignDialog(YXLiveRadioPlayerActivity.this, String.valueOf(playEntity.getLiveType()));
        }
        signDialog.setSignClickLister(new SignDialog.SignClickLister() {
            @Override
            public void onSignClick() {
                signin();
            }

            @Override
            public void onSignOutClick(int sorce) {
                signOut(sorce);
            }
        });
    }

    /**
     * 初始化直播
     */
    private void InitData() {
        // A status of 1 shows the not-started toast and leaves the player without a source, so
        // nothing plays.
        if (1 == playEntity.getStatus()) {
            ToastUtil.show(this, "直播未开始！");
            return;
        }
        LiveInfo liveInfo = playEntity.getLiveInfo();
        // Only an isPlay of 1 loads sources; any other value shows the no-live toast.
        if (1 == liveInfo.getIsPlay()) {
            List<VideoijkBean> m3u8s = new ArrayList<>();
            Map<String, String> map = liveInfo.getStreamInfo().getHlsUrls();
            boolean isWifi = NetworkUtil.isWifi(this);
            // One source per HLS entry. The stream label comes from the definition map under the
            // same key, and only the key equal to the default definition for the current network
            // (Wi-Fi or not) is selected. With keys A and B and default B, A is unselected and B
            // selected; if no key matches, none is selected.
            for (String key : map.keySet()) {
                VideoijkBean videoijkBean = new VideoijkBean();
                videoijkBean.setStream(liveInfo.getDefinition().get(key));
                videoijkBean.setUrl(map.get(key));
                if (key.equals(PlaySetttingModel.getInstance().getPlayDefaultDefinition(isWifi))) {
                    videoijkBean.setSelect(true);
                } else {
                    videoijkBean.setSelect(false);
                }
                m3u8s.add(videoijkBean);
            }
            mPlayer.setPlaySource(m3u8s);
            mPlayer.startPlay();
        } else {
            ToastUtil.show(this, "暂无直播信息！");
        }
    }


    /**
     * Reports the popularity gift to the server, whose reply is ignored, and starts the player's
     * gift cooldown.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_Popularity event) {
        Addpopularity();
        mPlayer.setGiftCooing();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_PopularAdd event) {
        // Guarded because playEntity is null when the intent lacked it; the cast holds because
        // showUIView adds the teacher fragment as page 1.
        if (playEntity != null) {
            // Updates the local count and the teacher tab's label. Nothing is sent to the server here.
            playEntity.setPopularity(playEntity.getPopularity() + 1);
            ((LiveRadioPlayerTeacherFragment) mPagerAdapter.getItem(1)).setPopularity(playEntity.getPopularity() + "");
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_SignIn event) {
        // The dialog opens only while the server's sign-in flag is set. The zeros are the points
        // and experience shown, which are filled in only after signing.
        if (signFlagEntity.isSignIn()) {
            initDialog();
            signDialog.setShowState(SignDialog.SIGN_FLAG, 0, 0);
            signDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_SignOut event) {
        // Same as sign-in, gated on the sign-out flag instead; signOut clears that flag on
        // success.
        if (signFlagEntity.isSignOut()) {
            initDialog();
            signDialog.setShowState(SignDialog.SIGNOUT_FLAG, 0, 0);
            signDialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("----------", "dianyongonPause");
        if (mPlayer != null) {
            mPlayer.onPause();
        }
        // Wake locks count acquisitions by default, and releasing an unheld lock throws, so
        // release only when held.
        if(wakeLock!=null&&wakeLock.isHeld()){
            wakeLock.release();
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        LogUtils.e("----------", "dianyongonResume");
        if (mPlayer != null)
            mPlayer.onResume();
        // Skipped when already held, for example on the first onResume right after initView
        // acquired it. This keeps the count at one, so the single release in onPause frees it.
        if(wakeLock!=null&&!wakeLock.isHeld()){
            wakeLock.acquire();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so chat, popularity and sign events posted
        // while the activity is stopped are not delivered to it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onDestroy() {
        // Page 0 is the chat fragment; its onDestroy is called directly here, before the player is
        // torn down.
        if (mPagerAdapter != null && mPagerAdapter.getCount() > 0 && mPagerAdapter.getItem(0) != null) {
            mPagerAdapter.getItem(0).onDestroy();
        }
        if (mPlayer != null) {
            mPlayer.onDestroy();
        }
        if(wakeLock!=null&&wakeLock.isHeld()){
            wakeLock.release();
        }
        // nimArrtiEntity is set before loginYX tries to enter the room, so the exit call also runs
        // when entering failed.
        if (nimArrtiEntity != null) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(nimArrtiEntity.getRoomId());
        }
        super.onDestroy();
    }

    /**
     * 获取签到签退信息
     */
    private void getIssignin() {
        // Guests skip the request and keep the instance made in initView.
        if (!UserInfoModel.getInstance().isLogin()) return;
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId() + "");
        request.addQuery("source", playEntity.getLiveId() + "");
        ComNetworkData.isSignIn(YXLiveRadioPlayerActivity.this, request, new Subscriber<SignFlagEntity>() {
            @Override
            public void onCompleted() {
                LogUtils.e("======", "wanc" + "--------------------");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("======", e.getMessage() + "--------------------");
            }

            @Override
            public void onNext(SignFlagEntity signFlagEntity) {
                LogUtils.e("======", JSON.toJSONString(signFlagEntity) + "--------------------");
                // On error the previous instance stays.
                YXLiveRadioPlayerActivity.this.signFlagEntity = signFlagEntity;
                // A null reply is replaced by a fresh instance so the sign event handlers can read
                // it without a null check.
                if (YXLiveRadioPlayerActivity.this.signFlagEntity == null) {
                    YXLiveRadioPlayerActivity.this.signFlagEntity = new SignFlagEntity();
                }
            }
        });
    }

    /**
     * 签到
     */
    private void signin() {
        // The progress dialog is dismissed in all three callbacks. On failure only a log entry is
        // written and the sign-in flag stays set, so the next EventBus_SignIn event offers the
        // dialog again.
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId() + "");
        request.addQuery("source", "app");
        mProgressDialog.show();
        ComNetworkData.signIn(this, request, new Subscriber<SignReturnEntity>() {
            @Override
            public void onCompleted() {
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                LogUtils.e("-----------", "签到失败" + e.toString());
            }

            @Override
            public void onNext(SignReturnEntity returnEntity) {
                mProgressDialog.dismiss();
                // Clearing the flag stops further EventBus_SignIn events from reopening the
                // dialog. The dialog then switches to its success state with the points and
                // experience from the reply.
                signFlagEntity.setSignIn(false);
                signDialog.setShowState(SignDialog.SIGNSUC_FLAG, returnEntity.getData().getIntergral(), returnEntity.getData().getExperience());

            }
        });
    }

    /**
     * 签退
     */
    private void signOut(int sorce) {
        // Same flow as signin, with the dialog's score sent as grade; success clears the sign-out
        // flag.
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId() + "");
        request.addQuery("source", "app");
        request.addQuery("grade", String.valueOf(sorce));
        mProgressDialog.show();
        ComNetworkData.signOut(this, request, new Subscriber<SignReturnEntity>() {
            @Override
            public void onCompleted() {
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                LogUtils.e("-----------", "签退失败" + e.toString());
            }

            @Override
            public void onNext(SignReturnEntity returnEntity) {
                mProgressDialog.dismiss();
                signFlagEntity.setSignOut(false);
                signDialog.setShowState(SignDialog.SIGNOUTSUC_FLAG, returnEntity.getData().getIntergral(), returnEntity.getData().getExperience());

            }
        });
    }

    private void Addpopularity() {
        // Fire-and-forget: every callback is empty, so a failed report is silent and nothing local
        // changes. The local popularity count is raised only by EventBus_PopularAdd.
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId() + "");
        request.addQuery("source", "app");
        ComNetworkData.addPopularity(this, request, new Subscriber<SignReturnEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SignReturnEntity returnEntity) {


            }
        });
    }

    /**
     * Chat-room info from InitYunXin; read by loginYX's success callback and by onDestroy to leave
     * the room.
     */
    NimArrtiEntity nimArrtiEntity;

    /**
     * 初始化云信
     */
    public void InitYunXin() {
        // Errors and null replies both end in the init-failed toast. A non-null reply is stored
        // before loginYX uses it.
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId());
        request.addQuery("from", "app");
        ComNetworkData.getNimInfo(this, request, new Subscriber<NimArrtiEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(YXLiveRadioPlayerActivity.this, "聊天室初数据始化失败！");
            }

            @Override
            public void onNext(NimArrtiEntity entity) {
                if (entity != null) {
                    nimArrtiEntity = entity;
                    loginYX(entity);
                    LogUtils.e("===", JSON.toJSONString(entity));
                } else {
                    ToastUtil.show(YXLiveRadioPlayerActivity.this, "聊天室初数据始化失败！");
                }
            }
        });
    }

    private void loginYX(NimArrtiEntity entity) {
        EnterChatRoomData data = new EnterChatRoomData(entity.getRoomId());
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {

            @Override
            public void onSuccess(EnterChatRoomResultData param) {
                // On success the UI kit records the entry, then the chat fragment receives the
                // room info and the unscaled popularity time.
                NimUIKit.enterChatRoomSuccess(param, true);
                playerYXFragment.setRoomSuc(nimArrtiEntity,playEntity.getPopularityTime());
            }

            @Override
            public void onFailed(int code) {
                // 登录失败
                ToastUtil.show(YXLiveRadioPlayerActivity.this, "聊天室数据始化失败！");
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.show(YXLiveRadioPlayerActivity.this, "聊天室数据始化失败！");
            }
        });
    }


    /******************
     * 横竖屏和状态栏返回键监听*
     *******************/

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the resources rather than from newConfig. Landscape hides the
        // content below the player and goes immersive, and portrait restores both. Other
        // orientations change neither, and the player is told about the change either way.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            llContent.setVisibility(View.GONE);
            hideNavigationBar();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showNavigationBar();
            llContent.setVisibility(View.VISIBLE);

        }
        if (mPlayer != null) {
            mPlayer.onConfigurationChanged(newConfig);
        }
    }

    private void hideNavigationBar() {
        // Immersive flags exist from API 19 (KITKAT); older devices keep their bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    private void showNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The LAYOUT flags lay the content out as if the bars were hidden, so showing the bars
            // does not resize the player area.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            View decorView = getWindow().getDecorView();
            // Whenever the fullscreen bit is cleared, the same portrait flags are reapplied.
            // setOnSystemUiVisibilityChangeListener replaces any earlier listener, so repeated
            // rotations leave only one.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }
            });
        }
    }

    /**
     * Holds fragments and titles in parallel lists, indexed by add order. getItem returns the
     * stored instance, so getItem(1) hands out the same teacher fragment object that was added.
     * These titles are separate from the activity's mTitles, which label the tab bar.
     */
    private class zybMyCoursePlayerPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitles = new LinkedList<>();

        public zybMyCoursePlayerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mTitles.add(title);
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

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageShow(NimEvent_Msg msg) {
        LogUtils.e("========", "接到消息" + msg.getMsg());
        if (mPlayer != null) {
            // Type 1 becomes a text danmaku and every other type a gif danmaku; isSend is passed
            // through to the player.
            if (msg.getType() == 1) {
                mPlayer.addDanmaku(msg.getMsg(), msg.isSend());
            }else{
                mPlayer.addGifDanmaku(msg.getMsg(), msg.isSend());
            }
        }
    }


    /**
     * ************重载返回键*******************
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, back rotates to portrait and is consumed, so the activity stays open.
        // Other keys, and back in portrait, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
