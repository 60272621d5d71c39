/*
 * Plays the videos of one course and shows tabs for the video list, live sessions, discussion and
 * Q&A under the player. The course model comes from one of three places, tried in this order: a
 * parcelable extra, a JSON string left in ACache under HFCACHEKEY, or a server fetch by course id.
 * Once the model is present, initViewAndModel builds the tabs, initPlayerChapterList fills the
 * player's chapter list and PlayHistoryVideo picks the video to resume. Later switches arrive as
 * EventBus events that end in playVideo. CurrentPlayVideoModel is the shared "now playing" state
 * that the listeners and the server reports read.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.bean.VideoijkChapter;
import com.dou361.ijkplayer.listener.OnAllowMNCPlayListener;
import com.dou361.ijkplayer.listener.OnPlayProgressListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.listener.OnVideoScreenshotListener;
import com.dou361.ijkplayer.widget.PlayerView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Entity.TabEntity;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.SQLiteDataWX;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;
import com.zendatia.hxsdwx.UI.Entity.EventBus_VideoPlayeProgress;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CourseVideoPlayActivity extends WXBaseActivity {
    /**
     * The container handed to PlayerView in initPlayer, so ButterKnife.bind must run before
     * initPlayer.
     */
    @BindView(R2.id.rl_play)
    View rootView;

    @BindView(R2.id.main_wx_tab_viewpager)
    CustomViewPager mViewPager;
    @BindView(R2.id.main_tab_tabBar)
    CommonTabLayout mTabBar;
    /**
     * Shown in portrait and hidden in landscape by onConfigurationChanged.
     */
    @BindView(R2.id.ll_chapterPager)
    LinearLayout llChapterPager;

    private ActivityFragmentPagerAdapter mPagerAdapter;

    /**
     * Null until one of the three sources in onCreate supplies it; the EventBus handlers walk its
     * video list directly and rely on it being set.
     */
    private CourseDetailModel currentCourseModel;

    /**
     * The video now playing. It is null until PlayHistoryVideo or an event handler picks one, and
     * is read by the prepared listener, onPause and UpdateVideoPlayRecord.
     */
    private CourseDetailVedioModel CurrentPlayVideoModel;

    private PlayerView mPlayer = null;
    private PowerManager.WakeLock wakeLock = null;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private boolean isUpdateProgress = true;

    private View decorView;

    /**
     * Used in playVideo to map a downloaded video's identify to its local file path.
     */
    private VideoDownloadManager downloadManagerInstance;

    private ACache mCache;
    /**
     * Cache key under which a caller may leave the course as JSON; onCreate reads the entry and
     * removes it, so a later open of this screen cannot reuse the same entry.
     */
    private final String HFCACHEKEY="IntentCourseDetailModel";

    /**
     * Position in milliseconds (callers divide it by 1000 to get seconds), or 0 before the player
     * exists.
     */
    public int getPlayPosition() {
        if (null != mPlayer) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    public CourseDetailVedioModel getCurrentPlayVideoModel() {
        return CurrentPlayVideoModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_video_play);
        // The download manager is needed before playVideo can look for a local copy of a video.
        downloadManagerInstance = VideoDownloadManager.getInstance(this,"hxsd_down_load");
        mCache= ACache.get(this);
        // The cached JSON is read and removed at once, even when the intent extra wins below.
        String model=mCache.getAsString(HFCACHEKEY);
        mCache.remove(HFCACHEKEY);
        ButterKnife.bind(this);
        decorView = getWindow().getDecorView();
        StatusBarFontHelper.setStatusBarMode(this,true);
        Intent intent = getIntent();
        // Priority order: a parcelable extra, then the cached JSON, then a fetch by id (course_id
        // defaults to 0 when absent).
        if(intent.hasExtra("CourseToVideoPlay")){
            currentCourseModel = intent.getParcelableExtra("CourseToVideoPlay");
            initViewAndModel();
        }else{
            if (!TextUtils.isEmpty(model)){
                mCache.remove(HFCACHEKEY);
                currentCourseModel=JSON.parseObject(model,CourseDetailModel.class);
                initViewAndModel();
            }else{
                int courseID=intent.getIntExtra("course_id",0);
                GetCourseDetail(courseID);
            }
        }

        // The player is created before the model may be known, so GetCourseDetail's answer can use
        // it later.
        initPlayer();

        if(currentCourseModel==null&&!intent.hasExtra("CourseToVideoPlay")&&TextUtils.isEmpty(model)){
            // only a course id: the detail is on its way and GetCourseDetail's answer builds the page
        }else if(currentCourseModel==null||currentCourseModel.getVideo_list()==null){
            finish();
        }else {
            initPlayerChapterList();
            PlayHistoryVideo();
        }
    }

    /**
     * Creates the PlayerView inside rootView and wires network, progress, prepare and thumbnail
     * listeners; it must run after ButterKnife.bind.
     */
    private void initPlayer(){
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on and bright while this screen is in the foreground. It is released in
        // onPause and onDestroy and acquired again in onResume.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        wakeLock.acquire();
        mPlayer=new PlayerView(this,rootView);
        //设置是否支持在非WiFi网络环境下允许播放（只针对从网络播放有效）
        mPlayer.setNetWorkTypeTie(!PlaySetttingModel.getInstance().isMobileNetPlay());
        // When the user agrees to play on mobile data, the choice is saved globally, so the next
        // setNetWorkTypeTie call reads it.
        mPlayer.setOnAllowMNCPlayListener(new OnAllowMNCPlayListener() {
            @Override
            public void onMNCPlay(PlayerView playerView) {
                PlaySetttingModel.getInstance().setMobileNetPlay(true);
            }
        });
        mPlayer.setIsLive(false);
        mPlayer.setPlaySpeed(true);
        mPlayer.setAutoPlayNext(PlaySetttingModel.getInstance().isAutoNextStart());
        mPlayer.setOnPlayProgressListener(new OnPlayProgressListener() {
            @Override
            public void PlayProgressChange(long progress) {
                long duration=mPlayer.getDuration();
                // Integer percent watched, e.g. progress 480 of duration 600 gives 80; a zero
                // duration gives 0 so there is no division by zero.
                long realTime=duration>0?progress*100/duration:0;
                // Only 80 or 81 percent triggers the completion report.
                if (realTime>79&&realTime<82&&isUpdateProgress){
                    // The flag is set back to true when a video starts, so completion is reported
                    // at most once per video played.
                    isUpdateProgress=false;
                    UpdateVideoPlayRecord();
                }
            }
        });
        //设置单独的OnPrepareListener监听
        mPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Saved progress is in seconds, so 120 seeks to 120000 ms; five seconds or less
                // starts from the beginning.
                if (CurrentPlayVideoModel.getProgress() > 5) {
                    mPlayer.seekTo(CurrentPlayVideoModel.getProgress() * 1000);
                    mPlayer.showLoading();
                }
            }
        });

        //OnShowThumbnailListener实现封面接口设置，可以暂停和没有开始播放的时候都能显示
        mPlayer.showThumbnail(new OnShowThumbnailListener() {
            @Override
            public void onShowThumbnail(ImageView ivThumbnail) {
                // The cover is loaded only when the model and its cover URL are both present.
                if (null != currentCourseModel&&null!=currentCourseModel.getCourse_cover_url()){
                    Glide.with(CourseVideoPlayActivity.this)
                            .load(currentCourseModel.getCourse_cover_url())
                            .apply(GildeOptions.getGrid_WX_Option())
                            .into(ivThumbnail);
                }

            }
        });

    }

    /**
     * Adds tab entities and fragments in the same order, because onTabSelect uses a tab's position
     * directly as the pager position. The video tab needs a non-empty list and the live tab needs
     * is_have_zhibo == 1; discussion and Q&A are always added, so there are two to four tabs.
     */
    private void initViewAndModel(){
        mPagerAdapter = new ActivityFragmentPagerAdapter(getSupportFragmentManager());
        if (null != currentCourseModel.getVideo_list() && !currentCourseModel.getVideo_list().isEmpty()) {
            mTabEntities.add(new TabEntity("视频",0,0));
            mPagerAdapter.addFragment(CourseVideoPlayListFragment.newInstance(currentCourseModel),"videolist");
        }
        if (currentCourseModel.getIs_have_zhibo() == 1) {
            mTabEntities.add(new TabEntity("直播", 0, 0));
            mPagerAdapter.addFragment(CourseVideoPlayLiveBroacastListFragment.newInstance(currentCourseModel), "zhibo");
        }
        mTabEntities.add(new TabEntity("讨论",0,0));
        // The discussion and Q&A fragments also receive whether learning is allowed
        // (is_allow_learn == 1).
        mPagerAdapter.addFragment(CourseVideoDisscussListFragment.newInstance(currentCourseModel,currentCourseModel.getIs_allow_learn()==1),"disscuss");
        mTabEntities.add(new TabEntity("问答",0,0));
        mPagerAdapter.addFragment(CourseVideoQuestionListFragment.newInstance(currentCourseModel,currentCourseModel.getIs_allow_learn()==1),"answer");

        if (!mTabEntities.isEmpty()){
            mTabBar.setTabData(mTabEntities);
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.SetDISABLE(true);
            // This listener and the page-change listener below keep the tab bar and the pager in
            // step in both directions.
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
    }

    /**
     * Picks the video to resume. With curr_course_video_id 0, it takes the first entry with
     * record_type 1 and writes that entry's id back to the course; otherwise it takes the entry
     * whose course_video_id matches. For example, with id 0 and the list [type 2, type 1 A, type 1
     * B], it picks A. If nothing matches, the loading view stays and no video plays.
     */
    public void PlayHistoryVideo(){
        mPlayer.showLoading();
        for (CourseDetailVedioModel vedioModel:currentCourseModel.getVideo_list()) {
            if(currentCourseModel.getCurr_course_video_id()==0){
                if (vedioModel.getRecord_type() == 1) {
                    CurrentPlayVideoModel = vedioModel;
                    currentCourseModel.setCurr_course_video_id(CurrentPlayVideoModel.getCourse_video_id());
                }
            }else {
                if (currentCourseModel.getCurr_course_video_id()==vedioModel.getCourse_video_id()) {
                    CurrentPlayVideoModel = vedioModel;
                }
            }
            if(CurrentPlayVideoModel!=null){
                break;
            }
        }
        if(null!=CurrentPlayVideoModel){
            playVideo(CurrentPlayVideoModel);
            mPlayer.setChapterStatus(CurrentPlayVideoModel.getVideo_id());
        }
    }

    /**
     * 初始化播放列表
     */
    private void initPlayerChapterList() {
        // Builds one chapter per list entry in list order. Entries with record_type 2 become type
        // 1 items with id 0; others are keyed by video_id, so a chapter event can be matched back
        // to its entry.
        List<VideoijkChapter> chapterList = new ArrayList<>();
        for (CourseDetailVedioModel vedioModel : currentCourseModel.getVideo_list()) {
            if (vedioModel.getRecord_type() == 2) {
                VideoijkChapter chapter = new VideoijkChapter();
                chapter.setChapterId(0);
                chapter.setTitle(vedioModel.getVideo_title());
                chapter.setType(1);
                chapterList.add(chapter);
            } else {
                VideoijkChapter chapter = new VideoijkChapter();
                chapter.setChapterId(vedioModel.getVideo_id());
                chapter.setTitle(vedioModel.getVideo_title());
                chapter.setChoose(false);
                chapter.setType(0);
                chapterList.add(chapter);
            }
        }

        mPlayer.setChapterData(chapterList);
    }

    /**
     * Immersive flags are applied again each time the screen becomes visible. Events are received
     * only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        init();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The player's chapter-click event. First it reports the outgoing video's progress in seconds;
     * that event is posted on the main thread, so the progress handler below has already stored it
     * before the new video is chosen. Then it plays every entry whose video_id matches, so the
     * last match wins.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(VideoijkChapter message) {
        //视频播放进度
        if (null != CurrentPlayVideoModel) {
            EventBus.getDefault().post(new EventBus_VideoPlayeProgress(CurrentPlayVideoModel.getCourse_video_id(), mPlayer.getCurrentPosition() / 1000));
        }
        for (CourseDetailVedioModel vedioModel : currentCourseModel.getVideo_list()) {
            if (message.getChapterId() == vedioModel.getVideo_id()) {
                CurrentPlayVideoModel = vedioModel;
                playVideo(CurrentPlayVideoModel);
            }
        }
    }

    /**
     * Same as the chapter handler, except the video to play arrives as the model itself.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(CourseDetailVedioModel message) {
        //视频播放进度
        if (null != CurrentPlayVideoModel) {
            EventBus.getDefault().post(new EventBus_VideoPlayeProgress(CurrentPlayVideoModel.getCourse_video_id(), mPlayer.getCurrentPosition() / 1000));
        }
        CurrentPlayVideoModel = message;
        playVideo(CurrentPlayVideoModel);
    }

    /**
     * Stores the reported progress on the matching entry, so a later replay seeks there through
     * the prepared listener, and sends it to the server.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_VideoPlayeProgress message) {
        isSeekTo = true;
        for (CourseDetailVedioModel vedioModel : currentCourseModel.getVideo_list()) {
            if (message.getCourse_video_id() == vedioModel.getCourse_video_id()) {
                vedioModel.setProgress(message.getVideoProgress());
                AddVideoPlayRecord(message.getCourse_video_id(), message.getVideoProgress());
            }
        }
    }

    /**
     * Goes fullscreen and immersive only on KitKat or later and only when a navigation bar is
     * detected.
     */
    private void init() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (checkDeviceHasNavigationBar()) {
                //隐藏导航栏和状态栏
                int uiOptions =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    /**
     * 判断是否存在NavigationBar
     * @return
     */
    public boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        // The framework's own config_showNavigationBar resource gives the first answer.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The static SystemProperties.get is called by reflection. A value of "1" means
            // hardware keys (no bar) and "0" forces a bar; any other value, or a reflection
            // failure, keeps the resource's answer.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }


    /**
     * Resets the player for the given entry, resets the once-per-video completion flag, builds the
     * stream list and starts playback, then records a view at progress 0.
     */
    private void playVideo(CourseDetailVedioModel playingModel) {
        isUpdateProgress = true;
        mPlayer.showLoading();
        mPlayer.resertPlay();
        mPlayer.setProcessDurationOrientation(0);
        mPlayer.setChapterStatus(playingModel.getVideo_id());
        mPlayer.setTitle(playingModel.getVideo_title());

        boolean onWifi = NetworkUtil.isWifi(this);
        String url = "";
            try {
                SQLiteVideo sqLiteVideo = SQLiteDataWX.getInstance().getVideoModel(playingModel.getCourse_id(),playingModel.getVideo_id(),playingModel.getCourse_video_id(),1,1);
                if(null!=sqLiteVideo){
                    url="file:///"+downloadManagerInstance.getDownloadableVideoItemByUrl(sqLiteVideo.getIdentify()).getLocalAbsolutePath();
                }
            }catch (Exception e){
            }


        List<CourseDetailVedioModel.M3u8UrlBean> m3u8UrlBeen = playingModel.getM3u8_url();
        // With no streams, nothing plays and no record is sent. The message depends on whether
        // learning is allowed.
        if (null==m3u8UrlBeen||m3u8UrlBeen.isEmpty()){
            if (currentCourseModel.getIs_allow_learn()==1){
                ToastUtil.show(this,"视频已删除");
            }else {
                ToastUtil.show(this,"请先购买课程");
            }
            return;
        }
        List<VideoijkBean> m3u8List = new ArrayList<>();
        for (CourseDetailVedioModel.M3u8UrlBean m3u8UrlBean : m3u8UrlBeen) {
            VideoijkBean videoijkBean = new VideoijkBean();
            // Preselects the definition that matches the default for the current network, WiFi or
            // not.
            if (m3u8UrlBean.getIdentify().equals(PlaySetttingModel.getInstance().getDefaultDefinition(onWifi))) {
                videoijkBean.setSelect(true);
            }
            // A local file replaces the URL of every definition, so each stream option plays the
            // downloaded copy.
            if(TextUtils.isEmpty(url)){
                videoijkBean.setUrl(m3u8UrlBean.getUrl());
            }else{
                videoijkBean.setUrl(url);
            }

            videoijkBean.setStream(m3u8UrlBean.getTitle());
            // Keeps only entries whose remote URL is longer than ten characters; the test uses the
            // remote URL even when the local file was chosen.
            if (m3u8UrlBean.getUrl().length() > 10) {
                m3u8List.add(videoijkBean);
            }
        }
        mPlayer.setProcessDurationOrientation(0);
        mPlayer.setPlaySource(m3u8List);
        mPlayer.startPlay();
        if (null != playingModel) {
            AddVideoPlayRecord(playingModel.getCourse_video_id(), 0);
        }
    }

    /**
     * 添加观看记录
     */
    private void AddVideoPlayRecord(int course_video_id, int progress) {
        ApiRequest request = new ApiRequest();
        request.addBody("token", UserInfoModel.getInstance().getToken());
        request.addBody("course_video_id", String.valueOf(course_video_id));
        request.addBody("progress", String.valueOf(progress));
        wxNetworkData.AddVideoPlayRecord(this, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {

            }
        });
    }

    /**
     * 获取观看视频超过80%，添加完成度
     */
    public void UpdateVideoPlayRecord() {
        ApiRequest request = new ApiRequest();
        request.addBody("token", UserInfoModel.getInstance().getToken());
        request.addBody("course_video_id", String.valueOf(CurrentPlayVideoModel.getCourse_video_id()));
        wxNetworkData.UpdateVideoPlayRecord(this, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                if(TextUtils.isEmpty(s))return;
                if (UserInfoModel.getInstance().isLogin()){
                    JSONObject jsonObject=JSON.parseObject(s);
                    int addedExperience=jsonObject.getIntValue("experience_value");
                    int addedIntegral=jsonObject.getIntValue("integral");
                    int newIntegral=Integer.parseInt(UserInfoModel.getInstance().getIntegral())+addedIntegral;
                    UserInfoModel.getInstance().setIntegral(String.valueOf(newIntegral));
                    int newExperience=Integer.parseInt(UserInfoModel.getInstance().getExperience_value())+addedExperience;
                    UserInfoModel.getInstance().setExperience_value(String.valueOf(newExperience));
                }
            }
        });
    }

    /**
     * 获取课程详情
     */
    private void GetCourseDetail(int course_id) {
        // Requests the course by id with the user's token, on the path taken when only an id was
        // passed.
        ApiRequest request = new ApiRequest();
        request.addQuery("course_id", String.valueOf(course_id));
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        wxNetworkData.GetCourseDetail(this, request, new Subscriber<CourseDetailModel>() {
            @Override
            public void onCompleted() {

            }

            // On error a message is shown and the screen closes.
            @Override
            public void onError(Throwable e) {
                ToastUtil.show(CourseVideoPlayActivity.this, "加载失败");
                finish();
            }

            @Override
            public void onNext(CourseDetailModel courseDetailModel) {
                // Builds the page from the fetched model the same way onCreate does, but returns
                // before playing when the video list is absent.
                currentCourseModel=courseDetailModel;
                initViewAndModel();
                if(null==currentCourseModel||currentCourseModel.getVideo_list()==null){
                    return;
                }
                PlayHistoryVideo();
                initPlayerChapterList();
            }
        });
    }


    private boolean isSeekTo = true;


    /**
     * Holds fragments and their titles in two parallel lists, so position i gives the i-th
     * fragment added. All fragments are added before setAdapter, and the count is read from the
     * list.
     */
    private class ActivityFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitles = new LinkedList<>();

        public ActivityFragmentPagerAdapter(FragmentManager fm) {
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != mPlayer) {
            // Landscape hides the chapter area so the player can fill the screen; the player is
            // then told about the change itself.
            boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
            if (isPortrait) {
                llChapterPager.setVisibility(View.VISIBLE);
            } else {
                llChapterPager.setVisibility(View.GONE);
            }
            mPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);//统计
        // Takes back the wake lock released in onPause.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        if (null != mPlayer) {
            mPlayer.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);//统计
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (null != mPlayer) {
            if (null != CurrentPlayVideoModel) {
                // The position is read before mPlayer.onPause. It is posted sticky so subscribers
                // that register later still get the last value, and it is also saved to the
                // server.
                EventBus.getDefault().postSticky(new EventBus_VideoPlayeProgress(CurrentPlayVideoModel.getCourse_video_id(), mPlayer.getCurrentPosition() / 1000));
                AddVideoPlayRecord(CurrentPlayVideoModel.getCourse_video_id(), mPlayer.getCurrentPosition() / 1000);
            }
            mPlayer.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released before the wake lock.
        if (null != mPlayer) {
            mPlayer.onDestroy();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * 横屏时按返回键切回竖屏
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                boolean mIsLand = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                if (mIsLand) {
                    // Consumes the back key, so the screen stays open and only turns to portrait.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }

            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 截取当前画面
     */
    public void viewSaveToImage(OnVideoScreenshotListener listener) {
        // Does nothing before the player exists; the frame is delivered to the listener.
        if (null == mPlayer) {
            return;
        }
        mPlayer.getScreenshotPic(listener);
    }
}
