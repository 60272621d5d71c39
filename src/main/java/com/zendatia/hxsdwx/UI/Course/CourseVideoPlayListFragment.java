/*
 * Shows a course's video list on the player screen and lets the user select videos and queue them
 * for offline download. The course model comes in through the fragment arguments and is the shared
 * state. Its video entries carry choosed and downLoad flags, which the adapter draws and which the
 * click and event handlers read and rewrite. EventBus events, received between onStart and onStop,
 * mark the playing chapter and refresh the selection count. A confirm click checks free space and
 * network settings, then startDownLoad stores each chosen video in SQLite and starts its
 * downloader, and reloadDownloadFlags resyncs the flags from the database. The arc menu opens the
 * discussion screen, or the question screen after a screenshot.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.dou361.ijkplayer.bean.VideoijkChapter;
import com.dou361.ijkplayer.listener.OnVideoScreenshotListener;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.FileHelper;
import com.zendatia.hxsdlibrary.Common.ImageUtil;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.Data.Entity.SQLiteConstants;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.Data.Entity.LecturerEntity;
import com.zendatia.hxsdwx.Data.Entity.SQLiteCourse;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.SQLiteDataWX;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseVedioPlayListAdapter;
import com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadActivity;
import com.zendatia.hxsdwx.UI.Entity.APPSystemConfig;
import com.zendatia.hxsdwx.UI.Entity.EventBus_CourseVideoPlayItemOnclick;
import com.zendatia.hxsdwx.UI.WXBaseFragment;
import com.zendatia.hxsdwx.UI.Widget.PopupWindowCourseArcMenu;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.DownloadObserverManager;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.SampleObserver;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;

public class CourseVideoPlayListFragment extends WXBaseFragment {
    /**
     * Bundle key under which newInstance stores the course model and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_Course_video_id = "Course_video_id";

    @BindView(R.id.rvCourseList)
    PullableRecyclerView rvCourseList;
    @BindView(R.id.imgArcmenu)
    ImageView imgArcmenu;
    @BindView(R.id.btnDownloadOK)
    Button btnDownloadOK;
    @BindView(R.id.cbtnCheckAll)
    CheckBox cbtnCheckAll;
    @BindView(R.id.btnDownDetail)
    Button btnDownDetail;
    @BindView(R.id.cbtnDownLoadEdid)
    CheckBox cbtnDownLoadEdid;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    private View rootView;

    private CourseVedioPlayListAdapter mAdapter;
    /**
     * Obtained in onCreateView, so startDownLoad depends on the view having been created first.
     */
    private VideoDownloadManager downloadManagerInstance;
    /**
     * Set only from the arguments in onCreate. Every method except onEdit dereferences it without
     * a null check, so the fragment has to be built through newInstance.
     */
    private CourseDetailModel currentCourseModel;
    private ACache mCache;
    private ProgressDialog mProgressDialog;
    /**
     * onEdit stores the course model as JSON under this key, and the intent it starts carries no
     * extras.
     */
    private final String HFCACHEKEY= "IntentCourseDetailModelD";


	/*
     * 使用 newInstance 模式创建
	 */

    public static CourseVideoPlayListFragment newInstance(CourseDetailModel courseDetailModel) {
        // Passing the model as a Parcelable in the arguments bundle lets it survive fragment
        // recreation, which uses the empty constructor below.
        CourseVideoPlayListFragment fragment = new CourseVideoPlayListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, courseDetailModel);
        fragment.setArguments(args);
        return fragment;
    }

    public CourseVideoPlayListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the model stays null, and onCreateView would then throw when it reads
        // the model.
        if (getArguments() != null) {
            currentCourseModel = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events arrive only while the
        // fragment is started and the bound views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_course_video_play_list, container, false);
        ButterKnife.bind(this, rootView);

        // Only an is_allow_learn value of exactly 1 counts as paid. Any other value hides the arc
        // menu below and is passed to the adapter as unpaid.
        boolean hasPaied = (currentCourseModel.getIs_allow_learn() == 1) ? true : false;

        rvCourseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the same video list that the handlers mutate, so flag changes show
        // up after notifyDataSetChanged.
        mAdapter = new CourseVedioPlayListAdapter(getActivity()
                , currentCourseModel.getVideo_list()
                , currentCourseModel.getCurr_course_video_id()
                , hasPaied);
        rvCourseList.setAdapter(mAdapter);

        downloadManagerInstance = VideoDownloadManager.getInstance(getActivity(), "hxsd_down_load");
        // Caps the number of downloads that run at the same time, using the value from the
        // app-wide config.
        downloadManagerInstance.changeMaxDownloadingItems(APPSystemConfig.getInstance().getMaxDownLoadCount());

        if (currentCourseModel.getIs_allow_learn() == 1) {
            imgArcmenu.setVisibility(View.VISIBLE);
        } else {
            imgArcmenu.setVisibility(View.GONE);
        }

        return rootView;
    }



    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent (VideoijkChapter videoijkChapter) {

        // Every entry whose video_id equals the chapter id is marked and the list redrawn. With
        // duplicate ids, the last match becomes the current one.
        for (CourseDetailVedioModel courseDetailVedioModel : currentCourseModel.getVideo_list()) {

            if (videoijkChapter.getChapterId() == courseDetailVedioModel.getVideo_id()) {
                mAdapter.setCurrentPayModel(courseDetailVedioModel);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent (EventBus_CourseVideoPlayItemOnclick courseVideoPlayItemOnclick) {

        // The event only triggers a recount from the shared list. The count skips
        // already-downloaded videos, but allChoose needs every entry chosen. For example, with 5
        // videos where 2 are downloaded and chosen and 1 more is chosen, the label reads 1 and
        // check-all stays unticked. An empty list leaves allChoose true.
        int selected = 0;
        boolean allChoose = true;
        btnDownloadOK.setVisibility(View.VISIBLE);
        btnDownDetail.setVisibility(View.GONE);

        for (CourseDetailVedioModel courseDetailVedioModel : currentCourseModel.getVideo_list()) {
            if (!courseDetailVedioModel.isDownLoad() && courseDetailVedioModel.isChoosed()) {
                selected ++;
            }
            if (courseDetailVedioModel.isChoosed() == false) {
                allChoose = false;
            }
        }

        btnDownloadOK.setText("确定下载(" + selected + ")");

        cbtnCheckAll.setChecked(allChoose);
    }

    @OnClick(R.id.cbtnCheckAll)
    public void onAllChoseEdit(CheckBox view) {

        // Every flag is set to the checkbox state before counting. With 4 videos and 1 already
        // downloaded, ticking shows "(3)". Unticking gives 0 and swaps back to the detail button.
        boolean checked = view.isChecked();
        int selected = 0;

        for (CourseDetailVedioModel courseDetailVedioModel : currentCourseModel.getVideo_list()) {
            courseDetailVedioModel.setChoosed(checked);
            if (!courseDetailVedioModel.isDownLoad() && courseDetailVedioModel.isChoosed()) {
                selected ++;
            }
        }

        btnDownloadOK.setText("确定下载(" + selected + ")");
        mAdapter.notifyDataSetChanged();
        if (view.isChecked()) {
            btnDownloadOK.setVisibility(View.VISIBLE);
            btnDownDetail.setVisibility(View.GONE);
        } else {
            btnDownloadOK.setVisibility(View.GONE);
            btnDownDetail.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnDownDetail)
    public void onDownloadDetail(View view) {

        // Opens the download management screen when no selection is pending.
        Intent intent = new Intent();
        intent.setClass(getActivity(),DownloadActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.imgArcmenu)
    public void onImgArcMenu(View view) {

        // Guests are sent to login, and the return keeps the menu from opening for them.
        if (!UserInfoModel.getInstance().isLogin()) {

            new LiteRouter.Builder()
                    .build()
                    .create(IntentServiceWX.class, getActivity())
                    .Intent2LoginLoginActivity();


            return;
        }

        final PopupWindowCourseArcMenu popupWindowArcMenu = new PopupWindowCourseArcMenu(getActivity(), null);
        popupWindowArcMenu.show(getActivity());

        popupWindowArcMenu.setOnItemClickLister(new PopupWindowCourseArcMenu.OnItemClickLister() {
            @Override
            public void onDiscuss() {

                Intent intent = new Intent(getActivity(), IssueDisscussActivity.class);
                intent.putExtra("courseId", String.valueOf(currentCourseModel.getCourse_id()));
                startActivity(intent);
            }

            @Override
            public void onQuestion() {

                if (!UserInfoModel.getInstance().isLogin()) {

                    new LiteRouter.Builder()
                            .build()
                            .create(IntentServiceWX.class, getActivity())
                            .Intent2LoginLoginActivity();


                    return;
                }


                // Lecturer nicknames are joined with a space each and trimmed when sent. A null
                // lecturer list yields an empty teacher name.
                StringBuffer nickNames = new StringBuffer();
                List<LecturerEntity> lecturerEntities = currentCourseModel.getLecturer_list();
                if (lecturerEntities != null) {
                    for (LecturerEntity lecturerEntity : lecturerEntities) {

                        nickNames.append(lecturerEntity.getNickname() + " ");
                    }
                }

                // The cast requires the host activity to be a CourseVideoPlayActivity, otherwise
                // it throws ClassCastException. The question screen opens only once the screenshot
                // callback fires.
                CourseVideoPlayActivity courseVideoPlayActivity = ((CourseVideoPlayActivity) getActivity());
                courseVideoPlayActivity.viewSaveToImage(new OnVideoScreenshotListener() {
                    @Override
                    public void getScreenshotBitmap(Bitmap bitmap) {

                        // The screenshot file is named by the current time in milliseconds, and
                        // the returned path goes to the question screen as imagePath.
                        String imageName = String.valueOf(System.currentTimeMillis());
                        String filePath = ImageUtil.saveMyBitmap(imageName, bitmap);

                        Intent intent = new Intent(getActivity(), IssueQuestionActivity.class);
                        intent.putExtra("videoId",String.valueOf(courseVideoPlayActivity.getCurrentPlayVideoModel().getCourse_video_id()));
                        intent.putExtra("videoName",String.valueOf(courseVideoPlayActivity.getCurrentPlayVideoModel().getVideo_title()));
                        // Integer division drops the remainder, so a position of 65432 is sent as
                        // 65.
                        intent.putExtra("seekTime", (courseVideoPlayActivity.getPlayPosition() / 1000));
                        intent.putExtra("teacherName", nickNames.toString().trim());
                        intent.putExtra("imagePath", filePath);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @OnClick(R.id.btnDownloadOK)
    public void onDownloadOk(View view) {

        // Both dialog branches return with the confirm button still shown. Only the
        // direct-download branch swaps it for the detail button.
        btnDownloadOK.setVisibility(View.VISIBLE);
        btnDownDetail.setVisibility(View.GONE);

        FileHelper fileHelper = new FileHelper(getActivity());
        long filSize = fileHelper.SDCardFree();
        // If the free-space figure from SDCardFree is below 200, nothing is queued whichever
        // button is pressed. The positive button opens the system storage settings.
        if (filSize < 200) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setMessage("存储空间不足");
            builder.setTitle("提示");

            builder.setPositiveButton("清理空间",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                            startActivity(intent);
                        }
                    });


            builder.setNegativeButton("取消下载",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            CustomDialog mDialog = builder.create();
            mDialog.show();
            return;
        }

        //当网络为非wifi状态,未开启运营商网络下载并且用户点击下载时 及通知用户
        if (!NetworkUtil.isWifi(getActivity()) && !DownloadSetttingModel.getInstance().isMobileNetDownload()) {

            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setMessage("当前网络为运营商网络，您未开启运营商网络下载，是否开启并下载？");
            builder.setTitle("提示");

            builder.setPositiveButton("开启并下载",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            // The setting is enabled and persisted before startDownLoad runs, so
                            // that method's stopAll check sees mobile downloads as allowed.
                            DownloadSetttingModel.getInstance().setMobileNetDownload(true);
                            ACache.get(getActivity()).put("downloadSettingCacheKey",DownloadSetttingModel.getInstance());

                            // startDownLoad must run first, because it reads the choosed and
                            // downLoad flags that reloadDownloadFlags then overwrites from the
                            // database. In the reverse order the selection would be cleared before
                            // anything was queued.
                            startDownLoad();
                            reloadDownloadFlags();
                        }
                    });


            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            CustomDialog mDialog = builder.create();
            mDialog.show();

            return;
        } else {

            btnDownloadOK.setVisibility(View.GONE);
            btnDownDetail.setVisibility(View.VISIBLE);

            startDownLoad();
            reloadDownloadFlags();
        }
    }

    private void reloadDownloadFlags() {
        // A video counts as downloaded when the database holds it for its course under category 1.
        // choosed is set to mirror downLoad, so any selection of videos not yet stored is dropped.
        for (CourseDetailVedioModel courseDetailVedioModel : currentCourseModel.getVideo_list()) {
            if (SQLiteDataWX.getInstance().isExistVideo(courseDetailVedioModel.getCourse_id(), courseDetailVedioModel.getVideo_id(), 1)) {
                courseDetailVedioModel.setChoosed(true);
                courseDetailVedioModel.setDownLoad(true);
            } else {
                courseDetailVedioModel.setChoosed(false);
                courseDetailVedioModel.setDownLoad(false);
            }
        }

        mAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.cbtnDownLoadEdid)
    public void onEdit(CheckBox view) {

        // Only a loaded, paid course opens the download editor. Otherwise the user sees a toast
        // that depends on the token.
        if (currentCourseModel != null && currentCourseModel.getIs_allow_learn() == 1) {

            mCache = ACache.get(getActivity());

            mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
            mProgressDialog.setMessage("正在准备数据");
            mProgressDialog.show();

            // A one-second timer keeps the progress dialog up before the model is cached and the
            // download editor is started.
            Observable
                    .timer(1, TimeUnit.SECONDS)
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {

                            mCache.put(HFCACHEKEY, JSON.toJSONString(currentCourseModel));
                            mProgressDialog.dismiss();
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), CourseDownloadActivity.class);
                            startActivity(intent);
                        }
                    });
        } else if (UserInfoModel.getInstance().getToken().length() < 5) {

            ToastUtil.show(getContext(), "请先登录");
        } else {
            ToastUtil.show(getContext(), "请先购买课程");
        }
    }

    private void startDownLoad() {

        // The network state is read once per call and picks which default definition is used for
        // every video in this batch.
        boolean isWifi = NetworkUtil.isWifi(getActivity());

        boolean downed = false;

        for (CourseDetailVedioModel courseDetailVedioModel : currentCourseModel.getVideo_list()) {

            // Only videos that are chosen and not already downloaded are queued, so repeated
            // confirms don't duplicate stored ones.
            if (courseDetailVedioModel.isChoosed() && !courseDetailVedioModel.isDownLoad()) {

                SQLiteVideo sqLiteVideo = new SQLiteVideo();
                sqLiteVideo.setVideo_id(Long.valueOf(courseDetailVedioModel.getVideo_id()));
                sqLiteVideo.setCourse_id(courseDetailVedioModel.getCourse_id());
                // Chapter id and size are stored as 0 here.
                sqLiteVideo.setCourse_chapter_id(0);
                sqLiteVideo.setVideo_title(courseDetailVedioModel.getVideo_title());
                sqLiteVideo.setVideo_size(0);
                sqLiteVideo.setCourse_video_id(courseDetailVedioModel.getCourse_video_id());

                if (courseDetailVedioModel.getM3u8_url() != null) {

                    List<CourseDetailVedioModel.M3u8UrlBean> m3u8UrlBeans = courseDetailVedioModel.getM3u8_url();

                    String currentDefaultDefinition = DownloadSetttingModel.getInstance().getDefaultDefinition(isWifi);

                    for (int i = 0; i < m3u8UrlBeans.size(); i++) {

                        // An entry matches when its identify is a suffix of the default
                        // definition, for example identify "720" against "x_720". The loop doesn't
                        // break, so the last matching entry's URL wins.
                        if (currentDefaultDefinition.endsWith(m3u8UrlBeans.get(i).getIdentify())) {

                            sqLiteVideo.setIdentify(courseDetailVedioModel.getM3u8_url().get(i).getUrl());
                            LogUtils.i("-----------------",courseDetailVedioModel.getM3u8_url().get(i).getTitle() + "-------选择下载的视频清晰度是-----" + courseDetailVedioModel.getM3u8_url().get(i).getIdentify() + "-------------");
                        }
                    }

                    // A first entry is used as a fallback only when no definition matched and the
                    // list holds at least one entry.
                    if (TextUtils.isEmpty(sqLiteVideo.getIdentify()) && courseDetailVedioModel.getM3u8_url().size() > 0) {

                        sqLiteVideo.setIdentify(courseDetailVedioModel.getM3u8_url().get(0).getUrl());
                        LogUtils.i("-----------------",courseDetailVedioModel.getM3u8_url().get(0).getTitle() + "-------选择下载的视频清晰度是-----" + courseDetailVedioModel.getM3u8_url().get(0).getIdentify() + "-------------");
                    }
                }

                // A video with a null or empty URL list, or with no URL after selection, is
                // skipped without being stored or started.
                if (TextUtils.isEmpty(sqLiteVideo.getIdentify())) {
                    continue;
                }

                sqLiteVideo.setCategory(SQLiteConstants.WX_COURSE_DB_TYPE);

                // The row is written before the download starts. The chosen URL is also the key
                // under which the observer is registered and the downloader is started.
                SQLiteDataWX.getInstance().InsertVideo(sqLiteVideo);
                SampleObserver sampleObserver = new SampleObserver();
                DownloadObserverManager.addNewObserver(sqLiteVideo.getIdentify(), sampleObserver);
                downloadManagerInstance.startOrResumeDownloader(sqLiteVideo.getIdentify(), sampleObserver);

                downed = true;
            }
        }

        // On a mobile network without permission, every download is stopped, including earlier
        // ones. The rows just inserted stay in the database.
        if (!isWifi && !DownloadSetttingModel.getInstance().isMobileNetDownload()) {

            downloadManagerInstance.stopAll();
        }

        // The count is read after the inserts, so it includes the videos just queued. A new course
        // row is created the first time, and later calls only update its video count.
        if (downed) {

            if (!SQLiteDataWX.getInstance().isExsitCourse(currentCourseModel.getCourse_id(), 1)) {

                int videoCount = SQLiteDataWX.getInstance().getVideoCount(currentCourseModel.getCourse_id(), 1);


                SQLiteCourse sqLiteCourse = new SQLiteCourse();
                sqLiteCourse.setCtitle(currentCourseModel.getCourse_name());
                sqLiteCourse.setCcoverurl(currentCourseModel.getCourse_cover_url());
                sqLiteCourse.setVideocount(videoCount);
                sqLiteCourse.setCategory(Long.valueOf(1));
                sqLiteCourse.setCid(Long.valueOf(currentCourseModel.getCourse_id()));

                SQLiteDataWX.getInstance().InsertCourse(sqLiteCourse);
            } else {

                int videoCount = SQLiteDataWX.getInstance().getVideoCount(currentCourseModel.getCourse_id(), 1);
                SQLiteDataWX.getInstance().UpdateCourseVideoCount(currentCourseModel.getCourse_id(),1,videoCount);
            }
        }
        // The confirmation toast appears only when at least one video was actually queued in this
        // call.
        if(downed)
        {
            ToastUtil.show(getActivity(),"已加入下载队列");
        }
    }
}
