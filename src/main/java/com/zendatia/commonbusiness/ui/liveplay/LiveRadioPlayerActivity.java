/*
 * Plays a live stream in an embedded danmaku player and pairs it with a two-tab pager holding a
 * chat page and a details page. initView reads the LivePlayEntity from the intent, configures the
 * player from the shared PlaySetttingModel singleton and builds the tabs. It then fetches a chat
 * account, logs into the Easemob client and, on success, posts the entity and an init-success
 * event for the chat page. EventBus events received between onStart and onStop drive the
 * popularity request, the sign-in and sign-out dialogs, the local popularity counter and danmaku
 * display of chat messages. A screen wake lock follows onResume and onPause, and onDestroy leaves
 * the chat room and logs out only if an account was obtained.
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
import com.zendatia.commonbusiness.data.entity.EasemobUserAccount;
import com.zendatia.commonbusiness.data.entity.LiveInfo;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.commonbusiness.data.entity.SignFlagEntity;
import com.zendatia.commonbusiness.data.entity.SignReturnEntity;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.ComBaseActivity;
import com.zendatia.commonbusiness.ui.entity.EventBus_Inithx_Success;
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
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPageResult;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.model.EaseEvent_Msg;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

public class LiveRadioPlayerActivity extends ComBaseActivity {

    /**
     * ButterKnife fills these fields from the R2 ids when the activity is bound; they are null
     * before binding.
     */
    @BindView(R2.id.empty_layout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R2.id.mTabBar)
    CommonTabLayout mTabBar;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R2.id.rootview_course_player)
    View rootView;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    /**
     * Tab labels, in pager order: index 0 is the chat page and index 1 the details page, because a
     * tab click selects the pager item with the same position.
     */
    private String[] mTitles ={"聊天内容","直播详情"};
    /**
     * One TabEntity per title, appended by showUIView; the tab bar reads this list when its data
     * is set.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();

    /**
     * Holds the chat fragment at index 0 and the teacher fragment at index 1; onDestroy and the
     * EventBus_PopularAdd handler depend on those positions.
     */
    private zybMyCoursePlayerPagerAdapter mPagerAdapter;

    /**
     * Built in initView around rootView; lifecycle methods null-check it before forwarding pause,
     * resume, destroy and configuration changes.
     */
    private DanmukuPlayerView mPlayer;

    private LivePlayEntity playEntity;
    /**
     * Starts as a default SignFlagEntity so the sign-in and sign-out events can read it before the
     * server replies; getIssignin replaces it, and signin and signOut clear their own flag so the
     * dialog is not offered again.
     */
    private SignFlagEntity signFlagEntity;

    /**
     * Created lazily by initDialog and then reused, so state set by setShowState carries over
     * between shows.
     */
    private SignDialog signDialog;
    /**
     * Shown while a sign-in or sign-out request runs; each callback of those requests dismisses
     * it.
     */
    private ProgressDialog mProgressDialog;
    private PowerManager.WakeLock wakeLock;


    @Override
    public int getLayoutId() {
        return R.layout.activity_live_radio_player;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cache is where danmaku setting changes are written back, under
        // "playSettingCacheKey".
        mCache = ACache.get(this);
        playEntity = (LivePlayEntity) getIntent().getSerializableExtra("playInfo");
        //常亮
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Screen-bright wake lock, taken with no timeout. It is released in onPause and taken
        // again in onResume.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,"liveTAG");
        wakeLock.acquire();

        mPlayer = new DanmukuPlayerView(this, rootView);
        // The player gets the inverse of the mobile-network setting; when the user allows playback
        // on mobile data, the listener stores true in the singleton.
        mPlayer.setNetWorkTypeTie(!PlaySetttingModel.getInstance().isMobileNetPlay());
        mPlayer.setOnAllowMNCPlayListener(new OnAllowMNCPlayListener() {
            @Override
            public void onMNCPlay(PlayerView player) {
                PlaySetttingModel.getInstance().setMobileNetPlay(true);
            }
        });
        mPlayer.setAutoPlayNext(PlaySetttingModel.getInstance().isAutoNextStart());
        mPlayer.showLoading();
        mPlayer.setIsLive(true);
        mPlayer.setScaleType(0);
        mPlayer.hideMenu(true);
        mPlayer.hideSteam(false);
        mPlayer.setPlaySpeed(true);
        mPlayer.hideChapest(true);
        mPlayer.setTitle(playEntity.getTitle());
        // The popularity time is multiplied by 1000 before use, so a value of 30 becomes 30000.
        mPlayer.setCoolingTime(playEntity.getPopularityTime()*1000);
        mPlayer.setmDanmaKuShow(PlaySetttingModel.getInstance().isDanmuShow());
        mPlayer.setCurDanmuTextSize(PlaySetttingModel.getInstance().getDanmuSize());

        // Everything below needs playEntity: the tabs, the stream, the chat login and the sign-in
        // state.
        if (playEntity == null) return;
        signFlagEntity = new SignFlagEntity();
        // showUIView must come before InitData, because the chat-account callback started by
        // InitData hands the account to playerEasemobFragment, which showUIView creates.
        showUIView();
        InitData();
        initDialog();
        getIssignin();
        // The progress dialog is only shown by signin and signOut, which run later from dialog
        // clicks.
        mProgressDialog = new ProgressDialog(LiveRadioPlayerActivity.this)
                .createDialog(LiveRadioPlayerActivity.this);
        mProgressDialog.setMessage("正在获取数据");
        mPlayer.setOnDanmuPlayListener(new OnDanmuPlayListener() {
            @Override
            public void onSetDanmuTextSize(int textSizeValue) {
                PlaySetttingModel.getInstance().setDanmuSize(textSizeValue);
                // Each danmaku setting change stores the whole settings singleton in the cache, so
                // size and on/off state survive the next launch.
                mCache.put("playSettingCacheKey", PlaySetttingModel.getInstance());
            }

            @Override
            public void onDanmuSwitch(boolean isDanmu) {
                PlaySetttingModel.getInstance().setDanmuShow(isDanmu);
                mCache.put("playSettingCacheKey", PlaySetttingModel.getInstance());
                LogUtils.e("----------","================"+isDanmu);
            }

            @Override
            public void onSendDanmu(String danmuContent) {
                // Danmaku typed in the player is sent as a chat text message through the chat
                // page; nothing is sent if the page has not been created.
                if(playerEasemobFragment!=null){
                    playerEasemobFragment.sendTxtMsg(danmuContent);
                }
            }

            @Override
            public void onSendGift() {
                if(playerEasemobFragment!=null){
                    // A gift is sent through the chat page, and that page then starts its own
                    // cooldown.
                    playerEasemobFragment.sendGift();
                    playerEasemobFragment.setGiftCooing();
                }
            }
        });
    }

    /**
     * Created in showUIView; used by the danmaku callbacks and by the chat-account callback in
     * InitHanXi.
     */
    private LiveRadioPlayerEasemobFragment playerEasemobFragment;
    private void showUIView() {
        for (int i = 0; i < mTitles.length; i++) {
            // Both icon ids are 0, so the tabs show text only.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabBar.setTabData(mTabEntities);

        mPagerAdapter = new zybMyCoursePlayerPagerAdapter(getSupportFragmentManager());
        playerEasemobFragment = LiveRadioPlayerEasemobFragment.newInstance();
        // The "wx" and "teacher" strings are the adapter's page titles; the tab bar shows the
        // labels from mTitles instead.
        mPagerAdapter.addFragment(playerEasemobFragment,"wx");
        mPagerAdapter.addFragment(LiveRadioPlayerTeacherFragment.newInstance(playEntity),"teacher");
        mViewPager.setAdapter(mPagerAdapter);
        // A plain post reaches only subscribers registered at this moment; loginhx later posts the
        // same entity as sticky.
        EventBus.getDefault().post(playEntity);
        // The tab listener and the page listener below keep tab bar and pager in sync in both
        // directions.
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabBar.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initDialog() {
        if(signDialog==null){
            // The dialog is built once with the live type as a string; later calls only reattach
            // the click listener.
            signDialog = new SignDialog(LiveRadioPlayerActivity.this,String.valueOf(playEntity.getLiveType()));
        }
        signDialog.setSignClickLister(new SignDialog.SignClickLister() {
            @Override
            public void onSignClick() {
                signin();
            }

            @Override
            public void onSignOutClick(int grade) {
                signOut(grade);

            }
        });
    }

    private void InitData() {
        // 初始化聊天室，获取聊天室账号
        InitHanXi();
        // A status of 1 shows a "live not started" toast and skips building the stream list.
        if(1 == playEntity.getStatus()){
            ToastUtil.show(LiveRadioPlayerActivity.this,"直播未开始！");
            return;
        }
        LiveInfo liveInfo = playEntity.getLiveInfo();

        // Only an isPlay value of 1 builds sources; anything else shows a "no live info" toast.
        if(1==liveInfo.getIsPlay()){
            //准备数据
            List<VideoijkBean> mSourceList = new ArrayList<>();
            Map<String, String> map = liveInfo.getStreamInfo().getHlsUrls();

            boolean isWifi = NetworkUtil.isWifi(LiveRadioPlayerActivity.this);

            // Each HLS URL key becomes one source, labelled from the definition map with the same
            // key; if two keys exist and one equals the default definition for the current network
            // type, exactly that one is selected, and if none matches, none is.
            Set<String> keySet = map.keySet();
            for (String key:keySet){
                VideoijkBean videoijkBean = new VideoijkBean();
                videoijkBean.setStream(liveInfo.getDefinition().get(key));
                videoijkBean.setUrl(map.get(key));
                // 与当前网络下的默认清晰度一致的源设为选中
                if (key.equals(PlaySetttingModel.getInstance().getPlayDefaultDefinition(isWifi))) {
                    videoijkBean.setSelect(true);
                }else {
                    videoijkBean.setSelect(false);
                }
                mSourceList.add(videoijkBean);
            }

            // The whole list is handed over at once, then playback starts.
            mPlayer.setPlaySource(mSourceList);
            mPlayer.startPlay();
        }else {
            ToastUtil.show(LiveRadioPlayerActivity.this,"暂无直播信息！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_Popularity state) {
        // The popularity request is sent to the server, and the player's gift cooldown starts at
        // the same time.
        Addpopularity();
        mPlayer.setGiftCooing();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_SignIn state) {
        // Shown only while the server flag allows sign-in. State SIGN_FLAG is shown before the
        // request; signin() switches the dialog to SIGNSUC_FLAG with the points and experience returned.
        if(signFlagEntity.isSignIn()){
            initDialog();
            signDialog.setShowState(SignDialog.SIGN_FLAG,0,0);
            signDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_SignOut state) {
        // Same as sign-in: SIGNOUT_FLAG before the request, SIGNOUTSUC_FLAG after a successful sign-out.
        if(signFlagEntity.isSignOut()){
            initDialog();
            signDialog.setShowState(SignDialog.SIGNOUT_FLAG,0,0);
            signDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_PopularAdd state) {
        // The cast to LiveRadioPlayerTeacherFragment holds because that fragment was added at
        // index 1 in showUIView.
        if(playEntity!=null){
            // The local count and the teacher tab's label change; no request is sent.
            playEntity.setPopularity(playEntity.getPopularity()+1);
            ((LiveRadioPlayerTeacherFragment) mPagerAdapter.getItem(1)).setPopularity(playEntity.getPopularity()+"");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("----------","dianyongonPause");
        if(mPlayer!=null){
            mPlayer.onPause();
        }
        if(wakeLock!=null&&wakeLock.isHeld()){
            wakeLock.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("----------","dianyongonResume");
        if(mPlayer!=null){
            mPlayer.onResume();
        }
        if(wakeLock!=null&&!wakeLock.isHeld()){
            wakeLock.acquire();
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        // Events are only received while the activity is started; plain posts made while it is
        // stopped are missed.
        EventBus.getDefault().register(LiveRadioPlayerActivity.this);
    }
    @Override
    public void onStop(){
        super.onStop();
        EventBus.getDefault().unregister(LiveRadioPlayerActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The chat page at index 0 gets its onDestroy called directly here, before the player is
        // torn down.
        if(mPagerAdapter!=null&&mPagerAdapter.getCount()>0&&mPagerAdapter.getItem(0)!=null){
            mPagerAdapter.getItem(0).onDestroy();
        }
        if(mPlayer!=null){
            mPlayer.onDestroy();
        }
        if(wakeLock!=null&&wakeLock.isHeld()){
            wakeLock.release();
        }
        // myEasemobInfo is set only after InitHanXi received an account, so the room is left and
        // the client logged out only in that case; the logout result is ignored.
        if(myEasemobInfo!=null){
            EMClient.getInstance().chatroomManager().leaveChatRoom(playEntity.getEasemobChatRoomId());
            EMClient.getInstance().logout(true, new EMCallBack() {

                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String message) {
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
        // super.onDestroy runs last, after the player, lock and chat session are released.
        super.onDestroy();
    }

    /**
     * Skipped when the user is not logged in, which leaves the default flags in place; request
     * errors are only logged, so the flags also stay at their defaults.
     */
    private void getIssignin() {
        if (UserInfoModel.getInstance().isLogin() == false) {
            return;
        }
        //加载数据
        ApiRequest mApi = new ApiRequest();
        mApi.addQuery("token", UserInfoModel.getInstance().getToken());
        mApi.addQuery("live_id", "" + playEntity.getLiveId());
        mApi.addQuery("source", "" + playEntity.getLiveId());
        ComNetworkData.isSignIn(LiveRadioPlayerActivity.this, mApi, new Subscriber<SignFlagEntity>() {
            @Override
            public void onCompleted() {
                LogUtils.e("======", "wanc" + "--------------------");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("======", e.getMessage() + "--------------------");
            }

            @Override
            public void onNext(SignFlagEntity signFlag) {
                LogUtils.e("======", JSON.toJSONString(signFlag) + "--------------------");
                signFlagEntity = signFlag;
                // A null reply is replaced with a default entity so the event handlers never read
                // a null signFlagEntity.
                if (signFlagEntity == null) {
                    signFlagEntity = new SignFlagEntity();
                }
            }
        });
    }

    /**
     * On success the sign-in flag is cleared, so later EventBus_SignIn events no longer open the
     * dialog; errors only dismiss the progress dialog and log, leaving the flag set.
     */
    private void signin() {
        //加载数据
        ApiRequest mApi = new ApiRequest();
        mApi.addQuery("token", UserInfoModel.getInstance().getToken());
        mApi.addQuery("live_id", "" + playEntity.getLiveId());
        mApi.addQuery("source", "app");
        mProgressDialog.show();
        ComNetworkData.signIn(LiveRadioPlayerActivity.this, mApi, new Subscriber<SignReturnEntity>() {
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
                signFlagEntity.setSignIn(false);
                signDialog.setShowState(SignDialog.SIGNSUC_FLAG, returnEntity.getData().getIntergral(), returnEntity.getData().getExperience());
            }
        });

    }

    /**
     * Works like signin, but also sends the grade chosen in the dialog and clears the sign-out
     * flag on success.
     */
    private void signOut(int grade) {
        //加载数据
        ApiRequest mApi = new ApiRequest();
        mApi.addQuery("token", UserInfoModel.getInstance().getToken());
        mApi.addQuery("live_id", "" + playEntity.getLiveId());
        mApi.addQuery("source", "app");
        mApi.addQuery("grade", String.valueOf(grade));
        mProgressDialog.show();
        ComNetworkData.signOut(LiveRadioPlayerActivity.this, mApi, new Subscriber<SignReturnEntity>() {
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

    /**
     * All callbacks are empty, so the server result is not used; the on-screen count changes only
     * through EventBus_PopularAdd.
     */
    private void Addpopularity() {
        //加载数据
        ApiRequest mApi = new ApiRequest();
        mApi.addQuery("token", UserInfoModel.getInstance().getToken());
        mApi.addQuery("live_id", "" + playEntity.getLiveId());
        mApi.addQuery("source", "app");
        ComNetworkData.addPopularity(LiveRadioPlayerActivity.this, mApi, new Subscriber<SignReturnEntity>() {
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
     * Assigned in initView and used by the danmaku settings callbacks.
     */
    ACache mCache = null;
    /**
     * Set by InitHanXi when an account arrives; onDestroy uses it to decide whether to leave the
     * room and log out.
     */
    EasemobUserAccount myEasemobInfo;
    /**
     * Requests a chat account for this live; on success the account goes to the chat page, EaseUI
     * speaker, vibrate, sound and notification are all turned off by returning false, and then
     * loginhx logs in.
     */
    public void InitHanXi() {
        //加载数据
        ApiRequest mApi = new ApiRequest();
        mApi.addQuery("token", UserInfoModel.getInstance().getToken());
        mApi.addQuery("live_id", playEntity.getLiveId());
        LogUtils.e("-----------++","初始----InitHanXi");
        ComNetworkData.getEasemob(LiveRadioPlayerActivity.this, mApi, new Subscriber<EasemobUserAccount>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(LiveRadioPlayerActivity.this, "聊天室初数据始化失败！");
            }

            @Override
            public void onNext(EasemobUserAccount easemobUserAccount) {
                if (easemobUserAccount != null) {
                    myEasemobInfo = easemobUserAccount;
                    LogUtils.e("===", easemobUserAccount.getUsername());
                    playerEasemobFragment.setEasemobUserAccount(easemobUserAccount);
                }
                // The settings provider is installed even when the account is null; only the login
                // is skipped then.
                EaseUI.getInstance().setSettingsProvider(new EaseUI.EaseSettingsProvider() {

                    @Override
                    public boolean isSpeakerOpened() {
                        return false;
                    }

                    @Override
                    public boolean isMsgVibrateAllowed(EMMessage message) {
                        return false;
                    }

                    @Override
                    public boolean isMsgSoundAllowed(EMMessage message) {
                        return false;
                    }

                    @Override
                    public boolean isMsgNotifyAllowed(EMMessage message) {
                        return false;
                    }
                });
                if (easemobUserAccount != null) {
                    loginhx(easemobUserAccount);
                }
            }
        });
    }

    /**
     * A failed login is ignored, so the sticky entity and the init-success event are not posted
     * and the chat page never receives them.
     */
    private void loginhx(final EasemobUserAccount easemobInfo) {
        LogUtils.e("-----------++","初始----loginhx+++++++++++++++++");
        EMClient.getInstance().login(easemobInfo.getUsername(), easemobInfo.getPassword(), new EMCallBack() {

            @Override
            public void onSuccess() {
                // 加载本地群组和会话
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                LogUtils.e("-----------++","登录聊天服务器成功");
                boolean success = EMClient.getInstance().pushManager().updatePushNickname(easemobInfo.getNickname());
                LogUtils.e("-----------++111",playEntity.getEasemobChatRoomId());
                // Fetches the first page of up to 100 public rooms; the result is only logged and
                // does not affect the flow.
                EMClient.getInstance().chatroomManager().asyncFetchPublicChatRoomsFromServer(1, 100, new EMValueCallBack<EMPageResult<EMChatRoom>>() {
                    @Override
                    public void onSuccess(EMPageResult<EMChatRoom> emPageResult) {
                        if(emPageResult!=null&&emPageResult.getData().size()>0){
                            for (int i=0;i<emPageResult.getData().size();i++){
                                // Only the room with this one fixed id has its member list logged.
                                if("16545320337410".equals(emPageResult.getData().get(i).getId())){
                                    LogUtils.e("-----------++",emPageResult.getData().get(i).getMemberList().toString());
                                }
                            }

                            LogUtils.e("-----------++222",easemobInfo.getUsername());
                        }else {
                            LogUtils.e("-----------++","获取为空");
                        }
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
                // Sticky, so a chat page created after the login still gets the entity; the page
                // removes it once taken.
                if (success) {
                    EventBus.getDefault().postSticky(playEntity);
                } else {
                    EventBus.getDefault().postSticky(playEntity);
                }
                // The init-success event is a plain post, sent after the sticky entity.
                EventBus.getDefault().post(new EventBus_Inithx_Success());
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration
                .ORIENTATION_LANDSCAPE) {
            llContent.setVisibility(View.GONE);
            hideNavigationBar();
        } else if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            llContent.setVisibility(View.VISIBLE);
            showNavigationBar();
        }
        if(mPlayer!=null){
            mPlayer.onConfigurationChanged(newConfig);
        }
    }

    /**
     * IMMERSIVE_STICKY needs API 19, so on older devices the bars are left as they are.
     */
    private void hideNavigationBar() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View
                    .SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * The layout flags let content sit behind the system bars without hiding them; the listener
     * reapplies them whenever the visibility lacks FULLSCREEN.
     */
    private void showNavigationBar() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                            }
                        }
                    });
        }
    }



    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageShow(EaseEvent_Msg msg) {
        LogUtils.e("========","接到消息"+msg.getMsg());
        if(mPlayer!=null){
            if(msg.getType() == 1){
                mPlayer.addDanmaku(msg.getMsg(),msg.isSend());
            }else {
                mPlayer.addGifDanmaku(msg.getMsg(),msg.isSend());
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getResources().getConfiguration()
                .orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the fragments and their titles in two parallel lists; getItem returns the stored
     * instance rather than building a new one.
     */
    private class zybMyCoursePlayerPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitles = new LinkedList<>();

        public zybMyCoursePlayerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * @desc 描述：加载Fragment
         */
        public void addFragment(Fragment f, String title) {
            // Both lists grow together, so index i always pairs a fragment with its title.
            mFragments.add(f);
            mTitles.add(title);
        }

        @Override
        public Fragment getItem(int index) {
            return mFragments.get(index);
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
}
