/*
 * Plays a video full screen in a danmaku player, taking what to play from sticky EventBus events
 * that reach the activity once it registers in onStart: a single video, a chapter list, or one
 * chapter. Each handler swaps in a downloaded file URL for the remote one before it sets the
 * player's mobile-network gating. It then restarts the player and removes the sticky event so it
 * is not delivered again on the next start. The progress listener shares LiveId,
 * course_chapter_id, course_video_id and two one-shot flags with those handlers. It reports study
 * progress once near 80 percent, and loads chat messages as danmaku once per source, from the
 * SQLite cache or else from the network, whose reply then fills the cache.
 */
package com.zendatia.commonbusiness.ui.liveplay;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.cloud.media.download.DownloadableVideoItem;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dou361.ijkplayer.bean.VideoijkChapter;
import com.dou361.ijkplayer.listener.OnAllowMNCPlayListener;
import com.dou361.ijkplayer.listener.OnDanmuPlayListener;
import com.dou361.ijkplayer.listener.OnPlayProgressListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.DanmukuPlayerView;
import com.dou361.ijkplayer.widget.PlayerView;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.SQLiteData;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.data.entity.YunXinMessageModel;
import com.zendatia.commonbusiness.ui.entity.APPSystemConfig;
import com.zendatia.commonbusiness.ui.entity.EventBus_Local_Video_Play;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import rx.Subscriber;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VedioPlayer extends AppCompatActivity {
    private DanmukuPlayerView mPlayer = null;
    /**
     * Only set by the single-video event; while it stays 0 the 80 percent mark records nothing,
     * neither the server report nor the local learn status.
     */
    private int course_video_id = 0;
    /**
     * Chapter of the current source; with LiveId it keys the cached chat messages and goes into
     * the network request for them.
     */
    private int course_chapter_id;
    private View rootView;
    /**
     * One-shot guard for the progress report: it starts true and is only ever cleared, so the
     * report goes out at most once per activity instance.
     */
    private boolean isUpdateProgress = true;
    private PowerManager.WakeLock wakeLock;
    private VideoDownloadManager downloadManagerInstance;//下载实例化
    /**
     * Set to true by every play handler so the next positive progress tick loads that source's
     * chat messages; cleared before loading so later ticks skip it.
     */
    private boolean isLoadChatMsg = true;
    /**
     * Comes from the intent extra or the single-video event; the chat lookup is skipped while it
     * is 0 or less.
     */
    private int LiveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());
        // initView runs before the extra is read, but its listeners read LiveId only when they
        // fire, so they see the value set below.
        initView(savedInstanceState);
        if (getIntent().hasExtra("liveId")) {
            LiveId = getIntent().getIntExtra("liveId", 0);
        }
    }

    public int getLayoutId() {
        return R.layout.activity_vedio_player;
    }

    public void initView(Bundle savedInstanceState) {
        downloadManagerInstance = VideoDownloadManager.getInstance(this, "hxsd_down_load");
        PowerManager pm = (PowerManager) getSystemService(this.POWER_SERVICE);
        // Acquired here, released in onPause and acquired again in onResume, so the screen stays
        // bright while the player is in the foreground.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VedioPlayer");
        wakeLock.acquire();
        rootView = findViewById(R.id.rl_play);
        mPlayer = new DanmukuPlayerView(this, rootView);
        mPlayer.setShowPostMessageView(false);
        mPlayer.setmDanmaKuShow(false);
        // Player options start from the saved settings, and the listeners below write the user's
        // changes back to the same PlaySetttingModel instance.
        mPlayer.setCurDanmuTextSize(PlaySetttingModel.getInstance().getDanmuSize());
        mPlayer.setAutoPlayNext(PlaySetttingModel.getInstance().isAutoNextStart());
        // Passes the inverse of the saved mobile-network permission, so playback is gated until
        // the user has allowed mobile data.
        mPlayer.setNetWorkTypeTie(!PlaySetttingModel.getInstance().isMobileNetPlay());
        mPlayer.isShowimgdanmuswitchProgress(true);
        mPlayer.setOnDanmuPlayListener(new OnDanmuPlayListener() {
            @Override
            public void onSendDanmu(String danmuStr) {

            }

            @Override
            public void onSendGift() {

            }

            @Override
            public void onSetDanmuTextSize(int textsize) {
                PlaySetttingModel.getInstance().setDanmuSize(textsize);
            }

            @Override
            public void onDanmuSwitch(boolean isCheck) {
                PlaySetttingModel.getInstance().setDanmuShow(isCheck);
            }
        });
        //准备完成监听
        mPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                SQLiteData.getInstance().updateVideoLearnStatus(LiveId, 0, 1, 1);
            }
        });
        mPlayer.setOnAllowMNCPlayListener(new OnAllowMNCPlayListener() {
            @Override
            public void onMNCPlay(PlayerView playerView) {
                // Saving the permission here means later sources read it through
                // setPlayNetWorkTypeTie.
                PlaySetttingModel.getInstance().setMobileNetPlay(true);
            }
        });
        mPlayer.setPlaySpeed(true);
        mPlayer.setOnPlayProgressListener(new OnPlayProgressListener() {
            @Override
            public void PlayProgressChange(long paosition) {
                //===============课程学习记录====================
                long duration = mPlayer.getDuration();
                // Integer percent of the duration; a duration of 0 or less gives 0, so nothing
                // divides by zero. Example: position 480000 of 600000 gives 80, which falls in the
                // window below.
                long percent = duration > 0 ? paosition * 100 / duration : 0;
                // Only 80 and 81 qualify, so a seek that jumps past this window skips the report;
                // the flag is cleared even when course_video_id is 0.
                if (percent > 79 && percent < 82 && isUpdateProgress) {
                    isUpdateProgress = false;
                    if (course_video_id > 0) {
                        UpdateVideoPlayRecord();
                        SQLiteData.getInstance().updateVideoLearnStatus(LiveId, 0, 1, 2);
                    }
                }
                ////已有弹幕消息，不再加载网络数据
                if (paosition > 0 && isLoadChatMsg && LiveId > 0) {
                    isLoadChatMsg = false;
                    // Cached messages are keyed by live id, chapter id and type 2; a non-empty
                    // result is used as is and no request is made.
                    String messageJsonData = SQLiteData.getInstance().GetVideoChatMsg(LiveId, course_chapter_id, 2);
                    if (!TextUtils.isEmpty(messageJsonData)) {
                        List<YunXinMessageModel> messageModelList = JSON.parseArray(messageJsonData, YunXinMessageModel.class);
                        if (messageModelList != null) {
                            for (YunXinMessageModel messageModel : messageModelList) {
                                //===直播聊天消息
                                if (messageModel.getMsg_type() == -2 || messageModel.getMsg_type() == 5) {
                                    // Send time is multiplied by 1000 before it becomes the
                                    // danmaku time; types -2 and 5 are added as image danmaku, all
                                    // others as text.
                                    mPlayer.addGifDanmaku(messageModel.getMsg_content(), messageModel.getSend_time() * 1000, false);
                                } else {//文字类消息
                                    mPlayer.addDanmaku(messageModel.getMsg_content(), messageModel.getSend_time() * 1000, false);
                                }
                            }
                        }

                    } else {
                        //========加载云信消息============
                        ApiRequest request = new ApiRequest();
                        request.addBody("token", UserInfoModel.getInstance().getToken());
                        request.addBody("live_id", "" + LiveId);
                        request.addBody("live_video_id", "" + course_chapter_id);
                        // Runs only when the cache is empty; errors are ignored, so a failed
                        // request leaves this source without chat until a play event sets the flag
                        // again.
                        ComNetworkData.getYunXinChatMessage(request, new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String s) {

                                List<YunXinMessageModel> messageModelList = JSON.parseArray(s, YunXinMessageModel.class);
                                if (messageModelList == null) {
                                    return;
                                }
                                for (YunXinMessageModel messageModel : messageModelList) {
                                    if (messageModel.getMsg_type() == -2 || messageModel.getMsg_type() == 5) {
                                        mPlayer.addGifDanmaku(messageModel.getMsg_content(), messageModel.getSend_time() * 1000, false);
                                    } else {
                                        mPlayer.addDanmaku(messageModel.getMsg_content(), messageModel.getSend_time() * 1000, false);
                                    }
                                }

                                // The raw response is cached only after it parses to a non-null
                                // list, so the next play of this chapter reads it locally.
                                SQLiteData.getInstance().UpdateVideoChatMsg(s, LiveId, course_chapter_id, 2);
                            }
                        });
                    }
                }
            }
        });
        mPlayer.showLoading();
    }


    /**
     * Sticky delivery means an event posted before onStart still arrives when the activity
     * registers; removing it at the end stops it replaying when the activity starts again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void PlayVido(EventBus_Local_Video_Play play) {
        isLoadChatMsg = true;
        LiveId = play.getVideoId();
        course_chapter_id = play.getCourse_chapter_id();
        course_video_id = play.getCourse_video_id();
        // The local-file swap must come before setPlayNetWorkTypeTie, which looks for the file:
        // prefix.
        play.setVideoUrl(getLocalUrl(play.getVideoUrl()));
        mPlayer.stopPlay();
        setPlayNetWorkTypeTie(play.getVideoUrl());
        mPlayer.setTitle(play.getVideoTitle());
        mPlayer.setPlaySource(play.getVideoUrl());
        mPlayer.showLoading();
        mPlayer.startPlay();
        mPlayer.hideMenu(true);
        mPlayer.hideSteam(true);
        // The chapter list is hidden for a single video; the list handler below shows it.
        mPlayer.hideChapest(true);
        EventBus.getDefault().removeStickyEvent(play);
    }

    /**
     * 接收to play 展示列表
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void PlayVido(List<VideoijkChapter> videoIjkBeanList) {
        // Each chapter URL is replaced by its local file where a download has completed, so the
        // list given to the player already carries those paths.
        mPlayer.stopPlay();
        for (VideoijkChapter chapeter : videoIjkBeanList) {
            chapeter.setUrl(getLocalUrl(chapeter.getUrl()));
        }
        isLoadChatMsg = true;
        // The first chapter is the one played, so an empty list throws at get(0); course_video_id
        // and LiveId keep their earlier values here.
        course_chapter_id = videoIjkBeanList.get(0).getChapterId();
        mPlayer.setChapterData(videoIjkBeanList);
        mPlayer.setChapterStatus(videoIjkBeanList.get(0).getChapterId());
        setPlayNetWorkTypeTie(videoIjkBeanList.get(0).getUrl());
        mPlayer.setTitle(videoIjkBeanList.get(0).getTitle());
        mPlayer.setPlaySource(videoIjkBeanList.get(0).getUrl());
        mPlayer.showLoading();
        mPlayer.startPlay();
        mPlayer.hideMenu(true);
        mPlayer.hideSteam(true);
        mPlayer.hideChapest(false);
        EventBus.getDefault().removeStickyEvent(videoIjkBeanList);
    }

    /**
     * 接收to play chapterplay  展示选集
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void PlayVido(VideoijkChapter videoChapter) {
        // Danmaku of the previous chapter are cleared before the new chapter's chat loads on its
        // first progress tick.
        mPlayer.removeAllDanmakus(true);
        mPlayer.showLoading();
        isLoadChatMsg = true;
        course_chapter_id = videoChapter.getChapterId();
        mPlayer.resertPlay();
        videoChapter.setUrl(getLocalUrl(videoChapter.getUrl()));
        mPlayer.showThumbnail(new OnShowThumbnailListener() {
            @Override
            public void onShowThumbnail(ImageView ivThumbnail) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.default_diagram)
                        .error(R.drawable.default_diagram);
                Glide.with(VedioPlayer.this)
                        .load("")
                        .apply(options)
                        .into(ivThumbnail);
            }
        });
        setPlayNetWorkTypeTie(videoChapter.getUrl());
        mPlayer.setTitle(videoChapter.getTitle());
        mPlayer.setPlaySource(videoChapter.getUrl());
        mPlayer.startPlay();
        EventBus.getDefault().removeStickyEvent(videoChapter);
        InitVideoHeight();
    }

    private String getLocalUrl(String videoUrl) {
        DownloadableVideoItem downloadableVideoItem = downloadManagerInstance.getDownloadableVideoItemByUrl(videoUrl);
        if (downloadableVideoItem != null && downloadableVideoItem.getStatus().equals(DownloadableVideoItem.DownloadStatus.COMPLETED)) {
            videoUrl = "file:///" + downloadableVideoItem.getLocalAbsolutePath();
        }
        return videoUrl;
    }

    private void InitVideoHeight() {
        // Computed only while no height is stored: a 16:9 box across the screen width, e.g. 1080
        // px wide gives 1080*9/16 = 607 after integer division.
        if (APPSystemConfig.getInstance().getVideoViewHeight() == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final int Height = metrics.widthPixels * 9 / 16;
            APPSystemConfig.getInstance().setVideoViewHeight(Height);
        }
    }

    /**
     * Local files are never gated, remote URLs follow the saved mobile-network permission, and a
     * null URL leaves the player's current setting.
     */
    private void setPlayNetWorkTypeTie(String videoUrl) {
        if (videoUrl != null)
            if (videoUrl.startsWith("file:"))
                mPlayer.setNetWorkTypeTie(false);
            else
                mPlayer.setNetWorkTypeTie(!PlaySetttingModel.getInstance().isMobileNetPlay());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("============", "=========bbbbbbbbbbbb===");
        if (mPlayer != null) {
            mPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop; EventBus throws if the same subscriber registers
        // twice, so the pair must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        // The isHeld checks keep the reference-counted lock at a single hold, so one release in
        // onPause frees it and an unheld lock, which would throw, is never released.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        if (mPlayer != null) {
            mPlayer.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (mPlayer != null) {
            mPlayer.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.onDestroy();
        }
        // onPause may already have released the lock, hence the check.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
    //    ===============See video record ===========

    /**
     * 更新学习 学习进度
     */
    public void UpdateVideoPlayRecord() {
        // Sends course_video_id to the server, whose reply carries the points and experience
        // earned; these are added to the user's stored totals.
        ApiRequest request = new ApiRequest();
        request.addBody("token", UserInfoModel.getInstance().getToken());
        request.addBody("course_video_id", "" + course_video_id);
        ComNetworkData.UpdateVideoPlayRecord(this, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                // Skipped for an empty reply or a token of five characters or fewer.
                if (!TextUtils.isEmpty(s) && UserInfoModel.getInstance().getToken().length() > 5) {
                    //变更经验总积分
                    JSONObject jsonObject = JSON.parseObject(s);
                    // getIntValue returns 0 for a missing key, so an absent field adds nothing.
                    int experience_value = jsonObject.getIntValue("experience_value");
                    int integral = jsonObject.getIntValue("integral");
                    // Stored totals are strings, and a non-numeric stored value makes parseInt
                    // throw. Example: stored 120 plus 5 earned saves 125.
                    int newIntegral = Integer.parseInt(UserInfoModel.getInstance().getIntegral()) + integral;
                    UserInfoModel.getInstance().setIntegral(newIntegral + "");
                    int new_experience = Integer.parseInt(UserInfoModel.getInstance().getExperience_value()) + experience_value;
                    UserInfoModel.getInstance().setExperience_value(new_experience + "");
                }
            }

        });
    }
}
