/*
 * A full-screen video player that takes what to play from sticky EventBus events rather than from
 * its intent. onCreate builds the PlayerView from the saved play settings and takes a screen wake
 * lock. When onStart registers, any pending single video, chapter list or single chapter is
 * delivered on the main thread and played. Each handler then removes its event, so registering
 * again after onStop does not replay it. The lifecycle methods pass resume, pause, configuration
 * changes and destroy on to the player, and hold the wake lock only between resume and pause.
 */
package com.zendatia.hxsdzyb.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dou361.ijkplayer.bean.VideoijkChapter;
import com.dou361.ijkplayer.listener.OnAllowMNCPlayListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerView;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.ui.entity.APPSystemConfig;
import com.zendatia.hxsdzyb.ui.entity.EventBus_Local_Video_Play;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class zybVedioPlayer extends AppCompatActivity {
    /**
     * Created in onCreate; the event handlers use it without a null check because they only run
     * after onStart has registered this activity.
     */
    private PlayerView mPlayer = null;
    private View rootView;
    private PowerManager.WakeLock wakeLock;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which comes right after.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vedio_zybplayer);
        InitVideoHeight();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A screen-bright wake lock keeps the display on while playing. It has no timeout; it is
        // released in onPause and taken again in onResume.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VedioPlayer");
        wakeLock.acquire();

        rootView = findViewById(R.id.video_parent);
        mPlayer = new PlayerView(this, rootView);

        mPlayer.setAutoPlayNext(PlaySetttingModel.getInstance().isAutoNextStart());
        // The player gets the inverse of the saved mobile-network setting here;
        // setPlayNetWorkTypeTie recomputes it per URL when an event arrives.
        mPlayer.setNetWorkTypeTie(!PlaySetttingModel.getInstance().isMobileNetPlay());
        // Once the user allows playback on a mobile network, the choice is saved, so later screens
        // and later setPlayNetWorkTypeTie calls pass false.
        mPlayer.setOnAllowMNCPlayListener(new OnAllowMNCPlayListener() {
            @Override
            public void onMNCPlay(PlayerView playerView) {
                PlaySetttingModel.getInstance().setMobileNetPlay(true);
            }
        });
        mPlayer.showLoading();
    }


    private void InitVideoHeight(){
        // The height is only computed while the stored value is 0, so the first run fixes it: a
        // display 1080 pixels wide gives 1080*9/16 = 607 after integer division, a 16:9 height for
        // the full width.
        if(APPSystemConfig.getInstance().getVideoViewHeight()==0){
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height=metrics.widthPixels*9/16;
            APPSystemConfig.getInstance().setVideoViewHeight(height);
        }
    }




    //实时反馈数据，单独一个视频播放
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void PlayVido(EventBus_Local_Video_Play message) {

        LogUtils.e("--------地址","=============message.getVideoUrl()===" + message.getVideoUrl());
        // The current source is stopped before the new title and source are set, so two sources
        // never play at once.
        mPlayer.stopPlay();
        setPlayNetWorkTypeTie(message.getVideoUrl());
        mPlayer.setTitle(message.getVideoTitle());
        mPlayer.setPlaySource(message.getVideoUrl());
        mPlayer.showLoading();
        mPlayer.startPlay();
        // hideChapest(true) hides the chapter list for a single video; the list handler passes
        // false instead.
        mPlayer.hideMenu(true);
        mPlayer.hideSteam(true);
        mPlayer.hideChapest(true);
        // Removing the sticky event stops it from being delivered again when onStart registers
        // after onStop.
        EventBus.getDefault().removeStickyEvent(message);

    }

    //实时反馈数据，多个视频播放
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void PlayVido(List<VideoijkChapter> message) {
        // Expects a non-empty list because element 0 drives playback; zybSkipAvtivity only posts
        // lists with at least one chapter.
        mPlayer.stopPlay();
        mPlayer.setChapterData(message);
        LogUtils.e("--------地址", JSONObject.toJSONString(message));
        // The first chapter's id, not its position, is passed as the current chapter, since ids
        // can skip numbers.
        mPlayer.setChapterStatus(message.get(0).getChapterId());
        setPlayNetWorkTypeTie(message.get(0).getUrl());
        mPlayer.setTitle(message.get(0).getTitle());
        mPlayer.setPlaySource(message.get(0).getUrl());
        mPlayer.showLoading();
        mPlayer.startPlay();

        mPlayer.hideMenu(true);
        mPlayer.hideSteam(true);
        mPlayer.hideChapest(false);
        EventBus.getDefault().removeStickyEvent(message);

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void PlayVido(VideoijkChapter message) {
        // Unlike the other two handlers, this one resets with resertPlay instead of stopPlay and
        // leaves the network tie and the hidden menus as they were.
        mPlayer.showLoading();
        LogUtils.e("--------地址11", JSONObject.toJSONString(message));
        mPlayer.resertPlay();
        mPlayer.showThumbnail(new OnShowThumbnailListener() {
            @Override
            public void onShowThumbnail(ImageView ivThumbnail) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.default_diagram)
                        .error(R.drawable.default_diagram);
                Glide.with(zybVedioPlayer.this).load("").apply(options).into(ivThumbnail);

            }
        });
        mPlayer.setTitle(message.getTitle());
        mPlayer.setPlaySource(message.getUrl());
        mPlayer.startPlay();
        EventBus.getDefault().removeStickyEvent(message);

    }


    private void setPlayNetWorkTypeTie(String url) {
        if (url == null)
            return;
        if (url.startsWith("file:")) {//本地播放
            mPlayer.setNetWorkTypeTie(false);
        } else {
            mPlayer.setNetWorkTypeTie(!PlaySetttingModel.getInstance().isMobileNetPlay());
        }
    }
    /**
     * 系统触发
     * */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPlayer != null)
            mPlayer.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens in onStart and is undone in onStop, so sticky events reach this
        // activity only while it is started.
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
        // Wake locks count references by default, so acquiring only when not held keeps a single
        // release in onPause enough to free it.
        if (wakeLock != null && !wakeLock.isHeld())
            wakeLock.acquire();
        if (mPlayer != null)
            mPlayer.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        // The isHeld check is needed because releasing a wake lock that is not held throws.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        if (mPlayer != null)
            mPlayer.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null)
            mPlayer.onDestroy();
        if (null != wakeLock && wakeLock.isHeld()) {
            // Releases the lock if it is still held.
            wakeLock.release();
        }
    }
}
