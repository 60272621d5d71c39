/*
 * Shows a course's videos as a checklist so the user can queue them for offline download, then
 * records the queued videos and the course in the local video database and passes their stream
 * URLs to the shared download manager. onCreate loads the course model, marks each video chosen
 * and downloaded when the database already holds it, and hands the list to the adapter. Item-click
 * events arriving over EventBus recount the pending selection. The confirm button checks free
 * storage and the network setting before startDownLoad inserts rows and starts downloaders, after
 * which the flags are reloaded from the database.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.FileHelper;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.Data.Entity.SQLiteConstants;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.Data.Entity.SQLiteCourse;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.SQLiteDataWX;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseDownloadAdapter;
import com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadActivity;
import com.zendatia.hxsdwx.UI.Entity.APPSystemConfig;
import com.zendatia.hxsdwx.UI.Entity.EventBus_CourseVideoPlayItemOnclick;
import com.zendatia.hxsdwx.UI.WXBaseActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.DownloadObserverManager;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.SampleObserver;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class CourseDownloadActivity extends WXBaseActivity {


    @BindView(R.id.btn_right)
    Button btnTitleBarRight;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recycle_course_list)
    PullableRecyclerView rvCourseList;
    @BindView(R.id.cbtn_check_all)
    CheckBox cbtnCheckAll;
    @BindView(R.id.btn_download_ok)
    Button btnDownloadOK;
    @BindView(R.id.btn_download_detail)
    Button btnDownDetail;

    /**
     * Cache used in onCreate to pick up a course model passed as JSON under HFCACHEKEY.
     */
    private ACache mCache;
    private final String HFCACHEKEY = "IntentCourseDetailModelD";
    /**
     * The adapter is built from this model's video list, and the handlers below change flags on
     * those video objects and then call notifyDataSetChanged to redraw them.
     */
    private CourseDetailModel currentCourseModel;

    private CourseDownloadAdapter mAdapter;
    private View rootView;
    private VideoDownloadManager downloadManagerInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_download);
        ButterKnife.bind(this);

        mCache = ACache.get(this);

        // The cached JSON is read and removed on every create, whichever source ends up supplying
        // the model, so a cached entry is used at most once.
        String hfCacheResult = mCache.getAsString(HFCACHEKEY);
        mCache.remove(HFCACHEKEY);

        // Sources are tried in order: the intent extra, then the state saved by
        // onSaveInstanceState under the same key, then the cached JSON.
        Intent intent = getIntent();
        if (intent.hasExtra("CourseToVideoPlay")) {
            currentCourseModel = intent.getParcelableExtra("CourseToVideoPlay");
        } else if (savedInstanceState != null && savedInstanceState.getParcelable("CourseToVideoPlay") != null) {
            currentCourseModel = savedInstanceState.getParcelable("CourseToVideoPlay");
        } else {
            if (!TextUtils.isEmpty(hfCacheResult)) {
                mCache.remove(HFCACHEKEY);//获取之后直接删除
                currentCourseModel = JSON.parseObject(hfCacheResult, CourseDetailModel.class);
            }
        }

        // Flags come from the local database: a video already stored for this course is shown as
        // chosen and downloaded, and every other video starts unchosen.
        for (CourseDetailVedioModel v : currentCourseModel.getVideo_list()) {
            if (SQLiteDataWX.getInstance().isExistVideo(v.getCourse_id(), v.getVideo_id(), 1)) {
                v.setChoosed(true);
                v.setDownLoad(true);
            } else {
                v.setChoosed(false);
                v.setDownLoad(false);
            }
        }
        rvCourseList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseDownloadAdapter(this, currentCourseModel.getVideo_list());
        rvCourseList.setAdapter(mAdapter);


        // The download manager is obtained by name, and its limit on simultaneous downloads is
        // taken from the app configuration; startDownLoad uses this instance.
        downloadManagerInstance = VideoDownloadManager.getInstance(this, "hxsd_down_load");
        //设置同时下载数
        downloadManagerInstance.changeMaxDownloadingItems(APPSystemConfig.getInstance().getMaxDownLoadCount());

        txtPageTitle.setText(currentCourseModel.getCourse_name());
        btnTitleBarRight.setVisibility(View.VISIBLE);

    }


    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so item-click events reach onMessageEvent
        // only while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key onCreate checks second, so a recreated activity without the intent
        // extra restores the same course.
        outState.putParcelable("CourseToVideoPlay", currentCourseModel);
    }


    @OnClick(R.id.cbtn_check_all)
    public void onAllChoseEdit(CheckBox btnAllEdit) {

        // The check box's new state is copied to every video, including ones already downloaded;
        // startDownLoad still skips those because it only queues chosen videos that are not
        // downloaded.
        boolean isCheck = btnAllEdit.isChecked();
        for (CourseDetailVedioModel v : currentCourseModel.getVideo_list()) {
            v.setChoosed(isCheck);
            if (!v.isDownLoad() && v.isChoosed()) {

            }
        }
        // The label loses its count here; onMessageEvent writes it back with a count on the next
        // item event.
        btnDownloadOK.setText("确定下载");
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Recounts the pending selection after an item click and updates the button label and the
     * check-all box.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_CourseVideoPlayItemOnclick event) {
        int count = 0;
        boolean isAllCheck = true;
        CourseDetailVedioModel cv = null;
        for (CourseDetailVedioModel v : currentCourseModel.getVideo_list()) {
            // Type 2 entries are cleared and remembered in cv; each later chosen, not-downloaded
            // entry re-chooses the last one remembered. Example: for [H type 2, A, B] with only A
            // chosen and not downloaded, H is cleared, A counts 1 and re-chooses H, B adds
            // nothing, and the label shows 1.
            if (v.getRecord_type() == 2) {
                v.setChoosed(false);
                Log.i("============", "===========" + v.getVideo_title());
                cv = v;
            }

            // Only chosen videos not yet downloaded are counted, which is the same set
            // startDownLoad queues.
            if (!v.isDownLoad() && v.isChoosed()) {
                count++;
                if (cv != null) {
                    Log.i("============", "=========cccccc==" + cv.getVideo_title());
                    cv.setChoosed(true);
                }
            }

            // Any unchosen entry leaves the check-all box unchecked.
            if (!v.isChoosed()) {
                isAllCheck = false;
            }
        }

        btnDownloadOK.setText("确定下载(" + count + ")");
        cbtnCheckAll.setChecked(isAllCheck);
    }


    @OnClick(R.id.btn_right)
    public void onDownloadDetail(View view) {
        Intent intent = new Intent();
        intent.setClass(this, DownloadActivity.class);
        startActivity(intent);
    }

    /**
     * Queues the chosen videos after two gates. If SDCardFree reports less than 200, a dialog
     * offers the storage settings instead. On a non-Wi-Fi connection with mobile-network download
     * disabled, a dialog asks to enable it. startDownLoad runs only when both gates pass or from
     * that dialog's positive button.
     */
    @OnClick(R.id.btn_download_ok)
    public void onDownloadOk(View view) {

        FileHelper fileHelper = new FileHelper(this);
        long size = fileHelper.SDCardFree();
        if (size < 200) {

            CustomDialog.Builder customBuilder = new CustomDialog.Builder(
                    CourseDownloadActivity.this);
            customBuilder
                    .setMessage("存储空间不足")
                    .setTitle("提示")
                    .setPositiveButton("清理空间",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // Opens the system internal-storage settings; nothing is
                                    // queued on this path, so the user has to press the button
                                    // again.
                                    Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                                    startActivity(intent);

                                }
                            })
                    .setNegativeButton("取消下载",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
            customBuilder.create().show();

        } else {
            if (!NetworkUtil.isWifi(this) && !DownloadSetttingModel.getInstance().isMobileNetDownload()) {
                CustomDialog.Builder customBuilder = new CustomDialog.Builder(
                        CourseDownloadActivity.this);
                customBuilder
                        .setMessage("当前网络为运营商网络，您未开启运营商网络下载，是否开启并下载？")
                        .setTitle("提示")
                        .setPositiveButton("开启并下载",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The setting is changed on the shared singleton before
                                        // startDownLoad, whose closing network check reads it, and
                                        // is also stored in the cache under
                                        // downloadSettingCacheKey.
                                        DownloadSetttingModel.getInstance().setMobileNetDownload(true);
                                        ACache.get(CourseDownloadActivity.this).put("downloadSettingCacheKey", DownloadSetttingModel.getInstance());
                                        startDownLoad();
                                        // After queueing, flags are reloaded from the database, so
                                        // videos the database now holds show as downloaded and are
                                        // not queued again by a second press.
                                        for (CourseDetailVedioModel v : currentCourseModel.getVideo_list()) {
                                            boolean exist = SQLiteDataWX.getInstance().isExistVideo(v.getCourse_id(), v.getVideo_id(), 1);
                                            v.setChoosed(exist);
                                            v.setDownLoad(exist);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                customBuilder.create().show();

            } else {
                // The label loses its count because the selection is reset from the database
                // below.
                btnDownloadOK.setText("确定下载");
                startDownLoad();
                for (CourseDetailVedioModel v : currentCourseModel.getVideo_list()) {
                    if (SQLiteDataWX.getInstance().isExistVideo(v.getCourse_id(), v.getVideo_id(), 1))
                    {
                        v.setChoosed(true);
                        v.setDownLoad(true);
                    } else
                    {
                        v.setChoosed(false);
                        v.setDownLoad(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Inserts a database row for every chosen, not-downloaded video and starts a download for each
     * one that has a stream URL, then adds or updates the course row. Callers reload the video
     * flags afterwards.
     */
    private void startDownLoad() {

        // The network type selects which default definition is looked up for each video and
        // whether all downloads are stopped at the end.
        boolean isWifi = NetworkUtil.isWifi(getApplicationContext());

        List<CourseDetailVedioModel> downList = currentCourseModel.getVideo_list();
        int parentChapterId = -1;
        boolean hasDown = false;
        // When the first entry has record type 1, a row for it is inserted with chapter 2 and
        // status 1 whether or not it is chosen. Its video id becomes parentChapterId.
        if (downList.get(0).getRecord_type() == 1) {

            CourseDetailVedioModel cv = downList.get(0);
            SQLiteVideo video = new SQLiteVideo();
            video.setVideo_id(Long.valueOf(cv.getVideo_id()));
            video.setCourse_id(cv.getCourse_id());
            video.setCourse_chapter_id(2);
            video.setVideo_status(1);
            parentChapterId = cv.getVideo_id();
            video.setVideo_title(cv.getVideo_title());
            video.setVideo_size(0);
            video.setCourse_video_id(cv.getCourse_video_id());
            video.setIdentify("00");
            video.setCategory(SQLiteConstants.WX_COURSE_DB_TYPE);
            SQLiteDataWX.getInstance().InsertVideo(video);
        }


        for (CourseDetailVedioModel cv : downList) {
            if (cv.isChoosed() && !cv.isDownLoad()) {

                //通过按钮直接加入下载,下载队列
                SQLiteVideo video = new SQLiteVideo();
                video.setVideo_id(Long.valueOf(cv.getVideo_id()));
                video.setCourse_id(cv.getCourse_id());

                // A type 1 row takes the video id of the last queued non-type-1 video as its
                // chapter id, with status 0. Other rows use chapter 2 and status 1 and become the
                // parent for later type 1 rows. Example: if A (type 2, id 10) is queued and B
                // (type 1) follows, B gets chapter 10. If no parent is set, parentChapterId stays -1.
                if (cv.getRecord_type() == 1) {
                    video.setCourse_chapter_id(parentChapterId);
                    video.setVideo_status(0);
                } else {
                    video.setCourse_chapter_id(2);
                    video.setVideo_status(1);
                    parentChapterId = cv.getVideo_id();
                }
                video.setVideo_title(cv.getVideo_title());

                video.setVideo_size(0);
                video.setCourse_video_id(cv.getCourse_video_id());
                // A stream URL whose identify is a suffix of this network's default definition is
                // stored as the row's identify. The loop does not stop at the first match, so the
                // last matching entry wins.
                if (cv.getM3u8_url()!=null)
                {
                    List<CourseDetailVedioModel.M3u8UrlBean> m3u8UrlList=cv.getM3u8_url();
                    String default_definition = DownloadSetttingModel.getInstance().getDefaultDefinition(isWifi);

                    for (int i=0;i<m3u8UrlList.size();i++)
                    {
                        if (default_definition.endsWith(m3u8UrlList.get(i).getIdentify()))
                        {
                            video.setIdentify(cv.getM3u8_url().get(i).getUrl());
                            LogUtils.i("-----------------",cv.getM3u8_url().get(i).getTitle()+"-------选择下载的视频清晰度是-----"+cv.getM3u8_url().get(i).getIdentify()+"-------------");
                        }
                    }
                    // When nothing matched and the list is not empty, the first URL is
                    // used.
                    if (TextUtils.isEmpty(video.getIdentify()))
                    {
                        if (cv.getM3u8_url().size()>0)
                        {
                            video.setIdentify(cv.getM3u8_url().get(0).getUrl());
                            LogUtils.i("-----------------",cv.getM3u8_url().get(0).getTitle()+"-------选择下载的视频清晰度是-----"+cv.getM3u8_url().get(0).getIdentify()+"-------------");
                        }

                    }
                }

                // "00" marks a row with no stream URL; such rows are stored but get no downloader,
                // and they still set hasDown.
                if (TextUtils.isEmpty(video.getIdentify()))
                {
                    video.setIdentify("00");
                }

                video.setCategory(SQLiteConstants.WX_COURSE_DB_TYPE);

                SQLiteDataWX.getInstance().InsertVideo(video);


                // The same URL is the key for both the observer registry and the downloader.
                if (!"00".equals(video.getIdentify())) {
                    SampleObserver observer = new SampleObserver();
                    DownloadObserverManager.addNewObserver(video.getIdentify(), observer);

                    downloadManagerInstance.startOrResumeDownloader(video.getIdentify(), observer);
                }
                hasDown = true;
            }
        }
        //非WiFi且未开启运营商网络下载时，停止全部下载
        if (!isWifi && !DownloadSetttingModel.getInstance().isMobileNetDownload())
        {
            // Stops every download in the manager, including those started above, when the network
            // does not allow downloading at this point.
            downloadManagerInstance.stopAll();
        }

        //插入 Course
        if (hasDown) {
            // The course row's video count comes from getVideoCount, called after the inserts
            // above; an existing course row only has its count updated.
            boolean existCourse = SQLiteDataWX.getInstance().isExsitCourse(currentCourseModel.getCourse_id(), 1);
            if (!existCourse) {
                int videoCount = SQLiteDataWX.getInstance().getVideoCount(currentCourseModel.getCourse_id(), 1);
                SQLiteCourse sqLiteCourse = new SQLiteCourse();

                sqLiteCourse.setCtitle(currentCourseModel.getCourse_name());
                sqLiteCourse.setCcoverurl(currentCourseModel.getCourse_cover_url());
                sqLiteCourse.setVideocount(videoCount);
                sqLiteCourse.setCategory(Long.valueOf(1));
                sqLiteCourse.setCid(Long.valueOf(currentCourseModel.getCourse_id()));

                SQLiteDataWX.getInstance().InsertCourse(sqLiteCourse);
            } else {
                int newCount = SQLiteDataWX.getInstance().getVideoCount(currentCourseModel.getCourse_id(), 1);
                SQLiteDataWX.getInstance().UpdateCourseVideoCount(currentCourseModel.getCourse_id(), 1, newCount);
            }
        }


        // The toast appears only when this call queued at least one video, counting rows stored
        // with the "00" marker.
        if (hasDown) {
            ToastUtil.show(getApplicationContext(), "已加入下载队列");
        }

    }


}
