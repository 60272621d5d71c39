/*
 * Plays the videos of one mission task and lists them by course. onCreate sets up the player,
 * reads the task and a resume point (video id and position) from the intent, then requests the
 * task detail. The response fills the list, picks a starting video and gives the player a
 * flattened chapter list. Two bus events, a video object or a player chapter, restart the player
 * on another video, and the static CurrentPlayVideoId on the video adapter marks which row is
 * highlighted. onPause saves the current video and position to the play cache and posts a sticky
 * refresh event.
 */
package com.zendatia.hxsdzyb.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dou361.ijkplayer.bean.VideoijkChapter;
import com.dou361.ijkplayer.listener.OnAllowMNCPlayListener;
import com.dou361.ijkplayer.listener.OnPlayProgressListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerView;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.R2;
import com.zendatia.hxsdzyb.data.PlayCacheHelper;
import com.zendatia.hxsdzyb.data.ZYBNetworkData;
import com.zendatia.hxsdzyb.data.entity.zybMissionTask;
import com.zendatia.hxsdzyb.data.entity.zybMissionTaskDetail;
import com.zendatia.hxsdzyb.data.entity.zybMissionTaskDetailCourse;
import com.zendatia.hxsdzyb.data.entity.zybMissionTaskDetailCourseVideo;
import com.zendatia.hxsdzyb.data.entity.zybPlayCache;
import com.zendatia.hxsdzyb.ui.adapter.zybMyCourseTaskDetailAdapter;
import com.zendatia.hxsdzyb.ui.adapter.zybMyCourseTaskDetailVideoAdapter;
import com.zendatia.hxsdzyb.ui.entity.EventBus_zybPlay_Refresh;
import com.zendatia.hxsdzyb.ui.widget.PopupWIndowZYBVideoDownLoad;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class zybMyCourseTaskDetailActivity extends ZYBBaseActivity {

    @BindView(R2.id.rl_play)
    View rootView;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    /**
     * 作业视频下载
     */
    @BindView(R2.id.ibtn_downLoad)
    ImageButton ibtnDownLoad;
    private PlayerView mPlayer = null;
    private zybMyCourseTaskDetailAdapter mApdater;
    @BindView(R2.id.rcv_course_chapter_video)
    RecyclerView rcvChapterVideo;

    private PowerManager.WakeLock wakeLock;
    /**
     * Set true in onResume and false in onPause; onNext reads it so a response that arrives while
     * the activity is not in the foreground fills the list but picks and plays nothing.
     */
    private boolean isForeground = false;
    /**
     * Updated by playProgressListener on every progress callback and written to the play cache in
     * onPause.
     */
    private long curPlayPosition = 0; //当前播放位置
    private OnPlayProgressListener playProgressListener;
    zybMissionTask zybMissionTask;
    /**
     * Stays null until onNext receives a non-null detail; the download popup, the chapter event
     * handler and the portrait visibility of the download button all depend on it.
     */
    private zybMissionTaskDetail MissioModels;
    /**
     * Both resume values come from the intent and default to 0; when both are 0, onNext treats the
     * task as having no history and starts from the first video.
     */
    private long startPostion;
    private int startVideoId;
    /**
     * The video now loaded in the player; while it is null, onPause saves no play record.
     */
    zybMissionTaskDetailCourseVideo CurrentPalyVideo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_zyb_my_course_task_detail);
        ButterKnife.bind(this);
        PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
        // The wake lock is acquired here, released in onPause and taken again in onResume, so the
        // screen stays bright while this activity is in the foreground.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        wakeLock.acquire();

        playProgressListener = new OnPlayProgressListener() {
            @Override
            public void PlayProgressChange(long curPlayPosition) {
                zybMyCourseTaskDetailActivity.this.curPlayPosition = curPlayPosition;
            }
        };
        // rootView is a bound view, so the player can only be built after ButterKnife.bind has
        // run.
        mPlayer = new PlayerView(this,rootView);
        // Passes true when the saved setting does not allow mobile-network play; once the player
        // reports that the user allowed it, the listener stores that choice so later sessions pass
        // false.
        mPlayer.setNetWorkTypeTie(!PlaySetttingModel.getInstance().isMobileNetPlay());
        mPlayer.setOnAllowMNCPlayListener(new OnAllowMNCPlayListener() {
            @Override
            public void onMNCPlay( PlayerView player) {
                PlaySetttingModel.getInstance().setMobileNetPlay(true);
            }
        });
        mPlayer.setAutoPlayNext(PlaySetttingModel.getInstance().isAutoNextStart());
        mPlayer.setOnPlayProgressListener(playProgressListener);
        // The spinner stays up until the detail request completes and onCompleted hides it.
        mPlayer.showLoading();

        rcvChapterVideo.setLayoutManager(new LinearLayoutManager(this));
        rcvChapterVideo.setNestedScrollingEnabled(false);
        mApdater = new zybMyCourseTaskDetailAdapter(this);
        rcvChapterVideo.setAdapter(mApdater);
        //获取传入的任务数据
        Intent getIntent = getIntent();
        zybMissionTask = getIntent.getParcelableExtra("zybMissionTask");
        // Hidden until onNext stores the task detail, because the download popup is built from
        // MissioModels.
        ibtnDownLoad.setVisibility(View.GONE);
        startPostion = getIntent.getLongExtra("position",0);
        startVideoId = getIntent.getIntExtra("videoId",0);
        //根据ClassId phase_id task_id 获取 当前小任务的所有视频
        GetCourseTaskDetail(zybMissionTask.getClass_id(),zybMissionTask.getPhase_id(),zybMissionTask.getTask_id());
    }
    /**
     * 作业视频下载
     */
    @OnClick(R2.id.ibtn_downLoad)
    public void onDownLoad(View view){
        // Playback is paused while the popup is open and resumed from its dismiss listener.
        if(mPlayer != null){
            mPlayer.onPause();
        }
        PopupWIndowZYBVideoDownLoad popupWIndowZYBVideoDownLoad = new PopupWIndowZYBVideoDownLoad(this,MissioModels);
        popupWIndowZYBVideoDownLoad.show(this);
        popupWIndowZYBVideoDownLoad.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(mPlayer != null){
                    mPlayer.onResume();
                }
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        //EventBus注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //EventBus反注册
        EventBus.getDefault().unregister(this);
    }
    /**
     * Switches playback to a video posted on the bus: it marks the video as current, stops and
     * resets the player, loads the new title, source and cover, starts playback, then highlights
     * the video in the player's chapter list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(zybMissionTaskDetailCourseVideo EventModel) {
        CurrentPalyVideo = EventModel;
        // This static id is what the video adapter compares rows against; the notifyDataSetChanged
        // below redraws the rows so the highlight moves to the new video.
        zybMyCourseTaskDetailVideoAdapter.CurrentPlayVideoId = CurrentPalyVideo.getVideo_id();
        final String cover = CurrentPalyVideo.getCover();
        mApdater.notifyDataSetChanged();//这句话必须加
        // The old stream is stopped and the player reset before the new source is set.
        mPlayer.stopPlay();
        mPlayer.resertPlay();
        mPlayer.setTitle(CurrentPalyVideo.getTitle());
        mPlayer.setPlaySource(CurrentPalyVideo.getM3u8_url());
        // The cover is captured as a final local for the callback; the default drawable is shown
        // while it loads and if loading fails.
        mPlayer.showThumbnail(new OnShowThumbnailListener() {
            @Override
            public void onShowThumbnail(ImageView ivThumbnail) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_diagram)
                        .error(R.drawable.default_diagram);
                Glide.with(zybMyCourseTaskDetailActivity.this)
                        .load(cover)
                        .apply(options)
                        .into(ivThumbnail);
            }
        });
        mPlayer.startPlay();
        mPlayer.setChapterStatus(CurrentPalyVideo.getVideo_id());
    }
    /**
     * Handles a chapter picked inside the player by finding the video with the same id across all
     * compulsory courses, then replaying it the same way as the handler above.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(VideoijkChapter EventModel) {
        CurrentPalyVideo = null;
        // The scan never breaks, so if two videos share an id the last one found becomes current.
        for (zybMissionTaskDetailCourse course:MissioModels.getCompulsory_course()
                ) {
            for (zybMissionTaskDetailCourseVideo video:course.getVideo_list()
                    ) {
               if(EventModel.getChapterId()==video.getVideo_id()){
                   CurrentPalyVideo=video;
               }
            }
        }
        zybMyCourseTaskDetailVideoAdapter.CurrentPlayVideoId = CurrentPalyVideo.getVideo_id();
        final String cover = CurrentPalyVideo.getCover();
        mApdater.notifyDataSetChanged();//这句话必须加
        mPlayer.stopPlay();
        mPlayer.resertPlay();
        mPlayer.setTitle(CurrentPalyVideo.getTitle());
        mPlayer.setPlaySource(CurrentPalyVideo.getM3u8_url());
        mPlayer.showThumbnail(new OnShowThumbnailListener() {
            @Override
            public void onShowThumbnail(ImageView ivThumbnail) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_diagram)
                        .error(R.drawable.default_diagram);
                Glide.with(zybMyCourseTaskDetailActivity.this)
                        .load(cover)
                        .apply(options)
                        .into(ivThumbnail);
            }
        });
        mPlayer.startPlay();

    }
    //获取当前任务包含的视频
    private void GetCourseTaskDetail(int classId,int phase_id,int task_id){
        ApiRequest request = new ApiRequest();
        request.addQuery("token",UserInfoModel.getInstance().getToken());
        request.addQuery("class_id",classId+"");
        request.addQuery("phase_id",phase_id+"");
        request.addQuery("task_id",task_id+"");
        ZYBNetworkData.GetCourseTaskDetail(this,request,new Subscriber<zybMissionTaskDetail>() {
            @Override
            public void onCompleted() {
                mPlayer.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request replaces the content with the error view; onCompleted is where
                // the loading spinner is hidden.
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试");
            }

            @Override
            public void onNext(zybMissionTaskDetail zybMissionTaskDetail) {
                // The empty layout is hidden for any response, then replaced by the empty view if
                // the detail is null.
                emptyLayout.setGone();
                if(zybMissionTaskDetail != null){
                    MissioModels = zybMissionTaskDetail;
                    ibtnDownLoad.setVisibility(View.VISIBLE);
                    mApdater.AddItems(zybMissionTaskDetail.getCompulsory_course());
                    mApdater.notifyDataSetChanged();
                    if(!isForeground){
                        return;
                    }
                    for (zybMissionTaskDetailCourse course :zybMissionTaskDetail.getCompulsory_course()){
                        for (zybMissionTaskDetailCourseVideo video:course.getVideo_list()) {
                            // With history, the matching video is searched for course by course,
                            // and the outer loop stops after the first course that holds it;
                            // without history, null entries are skipped and the first non-null
                            // video is taken. Example: courses A [v1, v2] and B [v3] with
                            // startVideoId 3 finds nothing in A, then picks v3 in B.
                            if(startVideoId!=0||startPostion!=0){//如果不等于0，说明有历史记录，则找到对应的视频postion即可
                                if(video!=null&&startVideoId==video.getVideo_id()){
                                    CurrentPalyVideo = video;
                                }
                            }else{//如果等于0，说明没有历史记录，从第一个视频开始.
                                CurrentPalyVideo = video;
                                if(CurrentPalyVideo!= null){
                                    break;
                                }
                            }
                        }
                        if(CurrentPalyVideo != null){
                            break;
                        }
                    }
                    // If no video matched the saved id, nothing is loaded and the player gets no
                    // chapter data.
                    if(CurrentPalyVideo != null){
                        zybMyCourseTaskDetailVideoAdapter.CurrentPlayVideoId = CurrentPalyVideo.getVideo_id();
                        final String cover = CurrentPalyVideo.getCover();
                        mPlayer.stopPlay();
                        mPlayer.setTitle(CurrentPalyVideo.getTitle());
                        mPlayer.setPlaySource(CurrentPalyVideo.getM3u8_url());
                        mPlayer.showThumbnail(new OnShowThumbnailListener() {
                            @Override
                            public void onShowThumbnail(ImageView ivThumbnail) {
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.drawable.default_diagram)
                                        .error(R.drawable.default_diagram);
                                Glide.with(zybMyCourseTaskDetailActivity.this)
                                        .load(cover)
                                        .apply(options)
                                        .into(ivThumbnail);
                            }
                        });
                        // Playback only starts by itself when a saved position exists, e.g. a
                        // saved 90000 starts the player and then seeks to 90000; with position 0
                        // the player is left loaded with title, source and thumbnail but not
                        // started.
                        if(startPostion != 0){
                            mPlayer.startPlay();
                            mPlayer.seekTo((int)startPostion);
                        }
                        // Flattens the courses for the player: each course adds a header of type 1
                        // with id 0, followed by its videos as type 0 with their video ids.
                        // Courses A [v1, v2] and B [v3] give five entries: A, v1, v2, B, v3.
                        List<VideoijkChapter> chapters = new ArrayList<>();
                        for (zybMissionTaskDetailCourse course: zybMissionTaskDetail.getCompulsory_course()) {
                            VideoijkChapter courseChapter  = new VideoijkChapter();
                            courseChapter.setChapterId(0);
                            courseChapter.setTitle(course.getTitle());
                            courseChapter.setType(1);
                            chapters.add(courseChapter);
                            for (zybMissionTaskDetailCourseVideo video:course.getVideo_list()) {
                                VideoijkChapter videoChapter = new VideoijkChapter();
                                videoChapter.setChapterId(video.getVideo_id());
                                videoChapter.setTitle(video.getTitle());
                                videoChapter.setType(0);
                                chapters.add(videoChapter);
                            }
                        }
                        mPlayer.setChapterData(chapters);
                        mPlayer.setChapterStatus(CurrentPalyVideo.getVideo_id());
                    }
                }else {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "没有任务视频");
                }

            }
        });
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPlayer != null) {
            // Portrait shows the list, empty layout and, once the task details have loaded, the
            // download button; other orientations hide them.
            boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
            if(isPortrait){
                emptyLayout.setVisibility(View.VISIBLE);
                ibtnDownLoad.setVisibility(MissioModels != null ? View.VISIBLE : View.GONE);
                rcvChapterVideo.setVisibility(View.VISIBLE);
            }else{
                //隐藏视频任务列表
                emptyLayout.setVisibility(View.GONE);
                ibtnDownLoad.setVisibility(View.GONE);
                rcvChapterVideo.setVisibility(View.GONE);
            }
            mPlayer.onConfigurationChanged(newConfig);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
        if(mPlayer != null){
            mPlayer.onResume();
        }
        // Wake locks count each acquire by default, so acquiring only when not already held keeps
        // the count at one and lets the single release in onPause or onDestroy free it.
        if(wakeLock != null && !wakeLock.isHeld()){
            wakeLock.acquire();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
        if(mPlayer != null){
            mPlayer.onPause();
        }
        if(wakeLock != null && wakeLock.isHeld()){
            wakeLock.release();
        }
        //保存当前播放记录
        if(CurrentPalyVideo != null){
            zybPlayCache zybPlayCache = new zybPlayCache();
            zybPlayCache.setPlayPosition(curPlayPosition);
            zybPlayCache.setShowName(CurrentPalyVideo.getTitle());
            zybPlayCache.setZybMissionTask(zybMissionTask);
            zybPlayCache.setVideo_id(CurrentPalyVideo.getVideo_id());
            PlayCacheHelper.getInstance().saveZybPlayCache(zybPlayCache);
            LogUtils.i("---------------","发送的消息---");
            EventBus.getDefault().postSticky(new EventBus_zybPlay_Refresh());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPlayer != null){
            mPlayer.onDestroy();
            // The highlighted id is static and outlives this activity, so it is reset to 0 here;
            // otherwise a later instance would start with the old row highlighted.
            zybMyCourseTaskDetailVideoAdapter.CurrentPlayVideoId = 0;
        }
        if(wakeLock != null && wakeLock.isHeld()){
            wakeLock.release();
        }
    }
}
