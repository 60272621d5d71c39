/*
 * Plays a live training broadcast in a TrainingPlayerView, joins the matching NIM chat room, and
 * wires chat, gift, sign-in and buy-link events into the player and its side fragments. initView
 * reads the LivePlayEntity passed in the intent, configures the player, starts playback from its
 * HLS URLs, and fires requests for sign-in status, chat room credentials, teacher info and the
 * student list. Their callbacks fill shared fields: playEntity (replaced by the teacher-info
 * result), signFlagEntity and nimArrtiEntity. EventBus delivers chat-side events only between
 * onStart and onStop. The chat room is entered once credentials arrive and left in onDestroy.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnAllowMNCPlayListener;
import com.dou361.ijkplayer.listener.OnDanmuPlayListener;
import com.dou361.ijkplayer.listener.OnTraingListener;
import com.dou361.ijkplayer.widget.PlayerView;
import com.dou361.ijkplayer.widget.TrainingPlayerView;
import com.easefun.polyv.commonui.modle.EventBus_SignIn;
import com.easefun.polyv.commonui.modle.EventBus_SignOut;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.entity.LiveInfo;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.commonbusiness.data.entity.SignFlagEntity;
import com.zendatia.commonbusiness.data.entity.SignReturnEntity;
import com.zendatia.commonbusiness.data.entity.TrainingStudentModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.ComBaseActivity;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.BuyLinkPopupWindow;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.BuyLinkWebViewDialogFragment;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.GiftItemDialogFragment;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.StudentDialogFragment;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.TeacherDialogFragment;
import com.zendatia.commonbusiness.ui.widget.SignDialog;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.module.NimArrtiEntity;
import com.netease.nim.uikit.plugin.BuyLinkAttachment;
import com.netease.nim.uikit.plugin.GiftAttachment1;
import com.netease.nim.uikit.plugin.NimEvent_Msg;
import com.netease.nim.uikit.plugin.NimEvent_Msg_AskQuestion;
import com.netease.nim.uikit.plugin.NimEvent_Msg_GiftBox;
import com.netease.nim.uikit.plugin.NimEvent_Msg_QuanPing;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Screen that owns the player, the screen-brightness wake lock and the chat room session for one
 * live id, taken from the intent's LivePlayEntity.
 */
public class LiveTrainingPlayerActivity extends ComBaseActivity {

    //视频布局
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    //视频播放器
    private TrainingPlayerView mPlayer;
    /**
     * Each dialog fragment field holds the instance most recently shown, so onConfigurationChanged
     * can dismiss it on rotation.
     */
    private GiftItemDialogFragment giftDialogFragment;
    private StudentDialogFragment studentDialogFragment;
    private TeacherDialogFragment teacherDialogFragment;
    /**
     * Animates incoming gifts; it is looked up from the layout rather than created here.
     */
    private GiftFragment giftPlayerFragment;
    private ProgressDialog mProgressDialog;

    /**
     * Starts as the intent's entity and is replaced by the server result in getTeacherInfo; live
     * id, live type and popularity are all read from whichever instance is current.
     */
    private LivePlayEntity playEntity;
    /**
     * Null until InitYunXin succeeds; loginYX reads the room id from it and onDestroy uses it to
     * decide whether to leave the room.
     */
    private NimArrtiEntity nimArrtiEntity;
    private SignDialog signDialog;
    /**
     * Stays null when the user is not logged in, which makes both sign event handlers do nothing.
     */
    private SignFlagEntity signFlagEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_training_player;
    }

    /**
     * Chat fragment from the layout; danmaku text, questions and gifts are sent through it, and
     * loginYX hands it the room once entered.
     */
    private LiveTrainingYXFragment playerYXFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every later step reads this entity, so the activity needs the "playInfo" extra to be
        // present.
        playEntity = (LivePlayEntity) getIntent().getSerializableExtra("playInfo");
        playerYXFragment = (LiveTrainingYXFragment) getSupportFragmentManager().findFragmentById(R.id.list);
        giftPlayerFragment = (GiftFragment) getSupportFragmentManager().findFragmentById(R.id.gift_player_fragment);
        // One shared progress dialog, shown by signin and signOut and dismissed in every callback
        // of their requests.
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在获取数据");
        // These two requests run in parallel with the player setup below; their results arrive
        // later on the subscriber callbacks.
        getIssignin();
        InitYunXin();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock has no timeout. It is released in onPause and taken again in onResume,
        // so it keeps the screen bright only while the screen is in the foreground.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAGwwwwwwwwwwww");
        wakeLock.acquire();
        mPlayer = new TrainingPlayerView(this, rootView);
        // The flag passed is the negation of the stored "allow mobile network play" setting.
        mPlayer.setNetWorkTypeTie(!PlaySetttingModel.getInstance().isMobileNetPlay());
        // When the user agrees to play over mobile data, the choice is stored so the next screen
        // starts with it allowed.
        mPlayer.setOnAllowMNCPlayListener(new OnAllowMNCPlayListener() {
            @Override
            public void onMNCPlay(PlayerView playerView) {
                PlaySetttingModel.getInstance().setMobileNetPlay(true);
            }
        });
        mPlayer.setOnDanmuPlayListener(
                new OnDanmuPlayListener() {
                    @Override
                    public void onDanmuSwitch(boolean isOpen) {
                        LogUtils.e("----------", "================" + isOpen);

                    }

                    @Override
                    public void onSetDanmuTextSize(int size) {

                    }

                    // Text typed into the player goes out as a question while the player's
                    // ask-question mode is on, otherwise as a normal chat message.
                    @Override
                    public void onSendDanmu(String danmu) {
                        if (playerYXFragment != null) {
                            if (mPlayer.isAskQuestion()) {
                                playerYXFragment.setAskQuestionMsg(danmu);
                            } else {
                                playerYXFragment.sendTxtMsg(danmu);
                            }
                        }
                    }

                    @Override
                    public void onSendGift() {

                    }
                }
        );
        mPlayer.setOnTraingListener(new OnTraingListener() {
            @Override
            public void onAskQuestion() {
                if (playerYXFragment != null)
                    playerYXFragment.setAskQuestionCheckBoxStatus(mPlayer.isAskQuestion());
            }

            @Override
            public void onOpenGiftControl() {
                giftDialogFragment = new GiftItemDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("showHeader", false);
                giftDialogFragment.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                giftDialogFragment.show(fragmentManager, "GiftDialogFragment");
            }

            @Override
            public void onShowTeacherInfo() {
                teacherDialogFragment = new TeacherDialogFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("live_id", playEntity.getLiveId());
                teacherDialogFragment.setArguments(bundle);
                teacherDialogFragment.show(fragmentManager, "TeacherDialogFragment");
            }

            @Override
            public void onShowStudentList() {
                studentDialogFragment = new StudentDialogFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("live_id", playEntity.getLiveId());
                studentDialogFragment.setArguments(bundle);
                studentDialogFragment.show(fragmentManager, "StudentDialogFragment");
            }
        });
         // Player options come from the saved PlaySetttingModel settings before playback starts in
         // InitData.
         mPlayer.setAutoPlayNext(PlaySetttingModel.getInstance().isAutoNextStart());
        mPlayer.showLoading();
        mPlayer.setIsLive(true);
        mPlayer.setScaleType(0);
        mPlayer.hideMenu(true);
        mPlayer.hideSteam(false);
        mPlayer.hideChapest(true);
        mPlayer.setmDanmaKuShow(PlaySetttingModel.getInstance().isDanmuShow());
        mPlayer.setCurDanmuTextSize(PlaySetttingModel.getInstance().getDanmuSize());
        // Playback starts from the intent's entity; the teacher and student requests that follow
        // only update labels and avatars.
        InitData();
        getTeacherInfo();
        getStudentInfo();
    }

    private void InitData() {
        // Status 1 means the live has not started: only a toast is shown and the player keeps its
        // loading state.
        if (1 == playEntity.getStatus()) {
            ToastUtil.show(this, "直播未开始！");
        } else {
            LiveInfo liveInfo = playEntity.getLiveInfo();
            if (1 == liveInfo.getIsPlay()) {
                List<VideoijkBean> videoijkBeen = new ArrayList<VideoijkBean>();
                // Each key of the HLS URL map becomes one selectable stream; the definition map
                // turns the same key into the label shown to the user.
                Map<String, String> streamInfo = liveInfo.getStreamInfo().getHlsUrls();

                boolean isWifi = NetworkUtil.isWifi(LiveTrainingPlayerActivity.this);
                for (String stream : streamInfo.keySet()) {
                    VideoijkBean videoijkBean = new VideoijkBean();
                    videoijkBean.setStream(liveInfo.getDefinition().get(stream));
                    videoijkBean.setUrl(streamInfo.get(stream));
                    // A stream is preselected when its key equals the default definition saved for
                    // the current network type, so Wi-Fi and mobile can default to different
                    // qualities. If no key matches, no stream is marked selected.
                    if (stream.equals(PlaySetttingModel.getInstance().getPlayDefaultDefinition(isWifi))) {
                        videoijkBean.setSelect(true);
                    } else {
                        videoijkBean.setSelect(false);
                    }
                    videoijkBeen.add(videoijkBean);

                }
                // The source list is set before startPlay, so the player has the selected stream
                // to start with.
                mPlayer.setPlaySource(videoijkBeen);
                mPlayer.startPlay();
            } else {
                ToastUtil.show(this, "暂无直播信息！");
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("----------", "dianyongonPause");
        if (mPlayer != null)
            mPlayer.onPause();
        // Releasing here and reacquiring in onResume keeps the screen forced bright only while the
        // activity is in front; the isHeld checks stop a double release or acquire.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("----------", "dianyongonResume");
        if (mPlayer != null)
            mPlayer.onResume();
        if (wakeLock != null && !wakeLock.isHeld())
            wakeLock.acquire();
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null)
            mPlayer.onDestroy();
        // The lock has no timeout, so it must be released here if still held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Only a room that InitYunXin actually received is left; if that request failed, there is
        // nothing to exit.
        if (nimArrtiEntity != null) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(nimArrtiEntity.getRoomId());
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Open dialog fragments are closed on rotation, since their layouts are sized for the old
        // orientation.
        if (giftDialogFragment != null)
            giftDialogFragment.dismiss();
        if (studentDialogFragment != null)
            studentDialogFragment.dismiss();
        if (teacherDialogFragment != null)
            teacherDialogFragment.dismiss();
        // In landscape the content area below the video is hidden so the player can take the whole
        // screen; portrait brings it back.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            llContent.setVisibility(View.GONE);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            llContent.setVisibility(View.VISIBLE);
        }
        if (mPlayer != null)
            mPlayer.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart and removal in onStop means chat, gift and sign events posted
        // while the activity is stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(NimEvent_Msg_GiftBox nimEvent_msg_giftBox) {
        // Same gift picker as onOpenGiftControl, opened from a chat-side event instead of the
        // player.
        giftDialogFragment = new GiftItemDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showHeader", false);
        giftDialogFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        giftDialogFragment.show(fragmentManager, "GiftDialogFragment");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(GiftAttachment1 giftAttachment) {
        if (playerYXFragment != null)
            playerYXFragment.sendGift(giftAttachment);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(GiftAttachment1.GiftModel model) {
        if (giftPlayerFragment != null) {

            giftPlayerFragment.addGift(model);

            // A gift adds unit score times count to popularity; for example 3 gifts of score 10
            // raise 100 to 130, shown as "人气值:130". Gifts counted before getTeacherInfo returns
            // are lost when that result replaces playEntity.
            int practivalPopularity = model.getUnitScore() * model.getNumber();
            playEntity.setPopularity(playEntity.getPopularity() + practivalPopularity);
            Log.i("===================", model.getUnitScore() + "================" + playEntity.getPopularity());
            if (mPlayer != null)
                mPlayer.setTxtFansNumber("人气值:" + playEntity.getPopularity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(NimEvent_Msg_QuanPing msg) {
        if (mPlayer != null)
            mPlayer.toggleFullScreen();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(NimEvent_Msg_AskQuestion msg) {
        // Mirrors the chat fragment's ask-question checkbox onto the player's checkbox.
        Log.i("===============", "=============askQuestion======" + msg.isChecked());
        if (mPlayer != null)
            mPlayer.setCbxAskQuestionStatus(msg.isChecked());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_SignIn msg) {
        // The dialog opens only if the status request said sign-in is still open; signin clears
        // that flag after success, so later events do nothing.
        if (signFlagEntity != null && signFlagEntity.isSignIn()) {
            initDialog();
            // State SIGN_FLAG is replaced by SIGNSUC_FLAG after a successful sign-in, in signin().
            signDialog.setShowState(SignDialog.SIGN_FLAG, 0, 0);
            signDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(BuyLinkAttachment.BUYLikeModel model) {
        BuyLinkPopupWindow buyLinkPopupWindow = new BuyLinkPopupWindow(this, model.getActivity_image());
        buyLinkPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        buyLinkPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Tapping the popup opens a web dialog that gets both the display URL and the jump URL of
        // the pushed buy link.
        buyLinkPopupWindow.setBuyLinkListener(() -> {
            BuyLinkWebViewDialogFragment buyLinkWebViewFragment = new BuyLinkWebViewDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("linkUrl", model.getShowUrl());
            bundle.putString("jumpUrl", model.getJumpUrl());
            buyLinkWebViewFragment.setArguments(bundle);
            buyLinkWebViewFragment.show(getSupportFragmentManager(), "buyLinkWebViewDialogFragment");
        });
        // Shown against the right edge of the root view, moved 200 pixels down.
        buyLinkPopupWindow.showAtLocation(rootView, Gravity.RIGHT, 0, 200);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_SignOut msg) {
        // Same rule as sign-in: the dialog opens only while the sign-out flag is set, and signOut
        // clears it after success.
        if (signFlagEntity != null && signFlagEntity.isSignOut()) {
            initDialog();
            // State SIGNOUT_FLAG is replaced by SIGNOUTSUC_FLAG after a successful sign-out, in signOut().
            signDialog.setShowState(SignDialog.SIGNOUT_FLAG, 0, 0);
            signDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageShow(NimEvent_Msg msg) {
        LogUtils.e("========", "接到消息" + msg.getMsg());
        if (mPlayer != null)
            if (msg.getType() == 1)
                mPlayer.addDanmaku(msg.getMsg(), msg.isSend());
            else
                mPlayer.addGifDanmaku(msg.getMsg(), msg.isSend());

    }

    private PowerManager.WakeLock wakeLock;

    private void initDialog() {
        // The dialog is built once per activity using the current entity's live type; later calls
        // reuse it.
        if (signDialog == null)
            signDialog = new SignDialog(this, String.valueOf(playEntity.getLiveType()));
        // The listener is set again on each call; the dialog's buttons route to the signin and
        // signOut requests.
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

    //获取直播基本信息
    public void getTeacherInfo() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("live_id", playEntity.getLiveId());
        apiRequest.addQuery("play_origin", "bce");
        // The request sends the user token, the live id and a fixed "bce" play origin. Errors are
        // only printed; the player keeps its empty teacher labels.
        ComNetworkData.getZhiboBaseinfo(getApplicationContext(), apiRequest, new Subscriber<LivePlayEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(LivePlayEntity livePlayEntity) {
                if (livePlayEntity != null) {
                    // From here on the server entity replaces the intent one, including its
                    // popularity, which the gift handler then adds to.
                    playEntity = livePlayEntity;
                    if (mPlayer != null) {
                        mPlayer.setTeacherAvatar(livePlayEntity.getTeacherAvatar());
                        mPlayer.setTxtTeacherName(livePlayEntity.getTeacherName());
                        mPlayer.setTxtFansNumber("人气值:" + livePlayEntity.getPopularity());
                    }
                } else {
                    ToastUtil.show(LiveTrainingPlayerActivity.this, "聊天室初数据始化失败！！");
                }
            }
        });
    }

    /**
     * 初始化 云信
     */
    public void InitYunXin() {

        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId());
        request.addQuery("from", "app");
        // The chat room credentials are requested with the live id and a fixed "app" origin.
        // Without them no chat room is entered and onDestroy has nothing to leave.
        ComNetworkData.getNimInfo(this, request, new Subscriber<NimArrtiEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(LiveTrainingPlayerActivity.this, "聊天室初数据始化失败！。");
            }

            @Override
            public void onNext(NimArrtiEntity nimArrtiEntity) {
                if (nimArrtiEntity != null) {
                    LiveTrainingPlayerActivity.this.nimArrtiEntity = nimArrtiEntity;
                    // The entity is stored before loginYX runs, because loginYX's success callback
                    // reads the room id from the field rather than from its argument.
                    loginYX(nimArrtiEntity);
                    LogUtils.e("===", JSON.toJSONString(nimArrtiEntity));
                } else {
                    ToastUtil.show(LiveTrainingPlayerActivity.this, "聊天室初数据始化失败！。。。");
                }
            }
        });

    }

    /**
     * 获取是否签到
     */
    private void getIssignin() {
        // Guests skip the status request, so signFlagEntity stays null and sign events are
        // ignored.
        if (!UserInfoModel.getInstance().isLogin()) return;
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId());
        request.addQuery("source", playEntity.getLiveId());
        ComNetworkData.isSignIn(this, request, new Subscriber<SignFlagEntity>() {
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
                LiveTrainingPlayerActivity.this.signFlagEntity = signFlagEntity;
                // A null response is swapped for a default SignFlagEntity, so the handlers can
                // read its flags without null checks; whether sign-in is open then depends on that
                // entity's default values.
                if(LiveTrainingPlayerActivity.this.signFlagEntity==null){
                    LiveTrainingPlayerActivity.this.signFlagEntity=new SignFlagEntity();
                }
            }
        });
    }


    /**
     * 签到
     */
    private void signin() {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId() + "");
        request.addQuery("source", "app");
        // Shown before the request and dismissed in onNext, onError and onCompleted, so it closes
        // on success or failure.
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
            public void onNext(SignReturnEntity signReturnEntity) {
                mProgressDialog.dismiss();
                // Clearing the flag keeps a repeated sign-in event from reopening the dialog; the
                // dialog switches to its success state with the returned points and experience.
                signFlagEntity.setSignIn(false);
                signDialog.setShowState(SignDialog.SIGNSUC_FLAG, signReturnEntity.getData().getIntergral(), signReturnEntity.getData().getExperience());
            }
        });
    }

    /**
     * 签退
     *
     * @param grade
     */
    private void signOut(final int grade) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", playEntity.getLiveId() + "");
        request.addQuery("source", "app");
        // The rating chosen in the dialog is sent as the "grade" query parameter.
        request.addQuery("grade", grade + "");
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
            public void onNext(SignReturnEntity signReturnEntity) {
                mProgressDialog.dismiss();
                // Clearing the flag keeps a repeated sign-out event from reopening the dialog; the
                // success state shows the returned points and experience.
                signFlagEntity.setSignOut(false);
                signDialog.setShowState(SignDialog.SIGNOUTSUC_FLAG, signReturnEntity.getData().getIntergral(), signReturnEntity.getData().getExperience());
            }
        });
    }

    /**
     * @param nimArrtiEntity 进入云信聊天室
     */
    private void loginYX(NimArrtiEntity nimArrtiEntity) {
        // The room id comes from the chat room credentials returned by InitYunXin.
        EnterChatRoomData data = new EnterChatRoomData(nimArrtiEntity.getRoomId());
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {

                NimUIKit.enterChatRoomSuccess(result, true); // 登入聊天室

                // After NimUIKit records the entered room, the chat fragment gets the room id so
                // it can show and send messages there.
                playerYXFragment.setRoomSuc(LiveTrainingPlayerActivity.this.nimArrtiEntity.getRoomId(), 30l, true, true, true);
            }

            @Override
            public void onFailed(int code) {
                // Both failure paths only show a toast; the player keeps running without chat.
                ToastUtil.show(LiveTrainingPlayerActivity.this, "聊天室数据始化失败！");
            }


            @Override
            public void onException(Throwable exception) {
                ToastUtil.show(LiveTrainingPlayerActivity.this, "聊天室数据始化失败！");
            }
        });
    }

    public void getStudentInfo() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("live_id", playEntity.getLiveId());
        apiRequest.addQuery("type", "week");
        ComNetworkData.getStudentList(apiRequest, new Subscriber<List<TrainingStudentModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<TrainingStudentModel> studentModels) {
                // Only avatars are kept; a null list leaves the player's fan list unchanged, and
                // errors are ignored.
                if (studentModels != null) {
                    List<String> list = new ArrayList<String>();
                    for (TrainingStudentModel model : studentModels) {
                        list.add(model.getAvatar());
                    }
                    mPlayer.setFanlist(list);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // In landscape, Back returns to portrait and consumes the key; in portrait it
                // falls through to the default handling.
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //切换为竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    return true;
                }

                break;

        }

        return super.onKeyDown(keyCode, event);
    }
}
