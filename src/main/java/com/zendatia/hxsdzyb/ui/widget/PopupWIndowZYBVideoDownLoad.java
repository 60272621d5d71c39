/*
 * Shows a bottom popup where the user picks videos of a task's compulsory courses, then stores the
 * picks and queues them for download. generateCustomView first marks each video as chosen and
 * downloaded when a matching row is already stored. It then builds the list and buttons around
 * those same model objects, which the adapter and the select-all toggle both edit. The download
 * button checks free space and network before calling startDownLoad. startDownLoad walks the same
 * model, inserts a row and starts a downloader for each newly chosen video, then adds or refreshes
 * the task's course row; it reads missionModel, so generateCustomView must have run first.
 */
package com.zendatia.hxsdzyb.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.commonbusiness.data.SQLiteData;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.commonbusiness.data.entity.SQLiteCourse;
import com.zendatia.commonbusiness.data.entity.SQLiteVideo;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.FileHelper;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.entity.SQLiteConstants;
import com.zendatia.hxsdzyb.data.entity.zybMissionTaskDetail;
import com.zendatia.hxsdzyb.data.entity.zybMissionTaskDetailCourse;
import com.zendatia.hxsdzyb.data.entity.zybMissionTaskDetailCourseVideo;
import com.zendatia.hxsdzyb.ui.adapter.zybMyCourseTaskDetailPopwindowAdapter;
import com.zendatia.hxsdzyb.ui.entity.APPSystemConfig;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.DownloadObserverManager;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.SampleObserver;

/**
 * Bottom popup listing the videos of a task's compulsory courses for batch download. Every record
 * it writes or checks uses category ZYB_COURSE_DB_TYPE.
 */
public class PopupWIndowZYBVideoDownLoad extends BottomPushPopupWindow<zybMissionTaskDetail> {

    /**
     * Download manager obtained under the "hxsd_down_load" name; startDownLoad starts downloaders
     * through it and may call stopAll on it.
     */
    private VideoDownloadManager downloadManagerInstance;
    private RecyclerView rcvChapterVideo;
    /**
     * Set by generateCustomView; the click handlers and startDownLoad read its course and video
     * lists, so it is null before that call.
     */
    private zybMissionTaskDetail missionModel;
    private zybMyCourseTaskDetailPopwindowAdapter chapterAdapter;

    public PopupWIndowZYBVideoDownLoad(Context context, zybMissionTaskDetail model) {
        super(context, model);
        downloadManagerInstance = VideoDownloadManager.getInstance(context, "hxsd_down_load");
        // The concurrency limit is read once here, so a later change in APPSystemConfig does not
        // reach this popup.
        downloadManagerInstance.changeMaxDownloadingItems(APPSystemConfig.getInstance().getMaxDownLoadCount());
    }

    @Override
    protected View generateCustomView(zybMissionTaskDetail model) {
        // The same model objects are flagged below and handed to the adapter, so flag changes show
        // in the list after a refresh.
        this.missionModel = model;


        //检查哪些视频已经下载过了
        for (zybMissionTaskDetailCourse courseModel : model.getCompulsory_course()) {
            // Courses without a video list are skipped here and in every later loop.
            if (courseModel.getVideo_list() != null) {
                for (zybMissionTaskDetailCourseVideo videoModel : courseModel.getVideo_list()) {
                    // A stored row for this task and video marks it both downloaded and chosen, so
                    // it appears pre-ticked; every other video is reset to false on both flags,
                    // which clears choices left on the model from an earlier popup.
                    if (SQLiteData.getInstance().isExistVideo(this.missionModel.getTask_id(), videoModel.getVideo_id(), SQLiteConstants.ZYB_COURSE_DB_TYPE)) {
                        videoModel.setChoosed(true);
                        videoModel.setDownLoad(true);
                    } else {
                        videoModel.setChoosed(false);
                        videoModel.setDownLoad(false);
                    }
                }
            }
        }

        View view = View.inflate(context, R.layout.activity_wx_course_player_popwindow, null);

        rcvChapterVideo = (RecyclerView) view.findViewById(R.id.rcv_course_download_chapter_video);
        rcvChapterVideo.setLayoutManager(new LinearLayoutManager(context));
        rcvChapterVideo.setNestedScrollingEnabled(false);

        // The adapter receives the same course list that the select-all handler edits, and is
        // refreshed with notifyDataSetChanged after each edit.
        chapterAdapter = new zybMyCourseTaskDetailPopwindowAdapter(context, model.getCompulsory_course());
        rcvChapterVideo.setAdapter(chapterAdapter);

        Button btnClose = (Button) view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Button btnDownloadChoosed = (Button) view.findViewById(R.id.btn_download_choosed);
        btnDownloadChoosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileHelper fileHelper = new FileHelper(context);

                // Low storage is checked before the network: below 200, as reported by SDCardFree,
                // the user is offered the storage settings screen or cancel, and nothing is
                // queued.
                if (fileHelper.SDCardFree() < 200) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.setMessage("存储空间不足");
                    builder.setTitle("提示");
                    builder.setPositiveButton("清理空间", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                            context.startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消下载", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                } else if (!NetworkUtil.isWifi(context) && !DownloadSetttingModel.getInstance().isMobileNetDownload()) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.setMessage("当前网络为运营商网络，您未开启运营商网络下载，是否开启并下载？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("开启并下载", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The flag is set before startDownLoad so the network check at the end
                            // of that method does not stop the new downloads.
                            DownloadSetttingModel.getInstance().setMobileNetDownload(true);

                            ACache.get(context).put("downloadSettingCacheKey", DownloadSetttingModel.getInstance());

                            startDownLoad();
                        }
                    });
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // Enough space and either Wi-Fi or mobile download allowed, so the picks are
                    // queued right away.
                    startDownLoad();
                }

            }
        });

        final CheckBox btnSelect = (CheckBox) view.findViewById(R.id.btn_select_all);
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the new state when onClick runs, so a checked box means
                // select all, and the label flips to offer the opposite action.
                if (btnSelect.isChecked()) {
                    for (zybMissionTaskDetailCourse courseModel : missionModel.getCompulsory_course()) {
                        if (courseModel.getVideo_list() != null) {
                            for (zybMissionTaskDetailCourseVideo videoModel : courseModel.getVideo_list()) {
                                videoModel.setChoosed(true);
                            }
                        }
                    }
                    btnSelect.setText("取消");
                } else {
                    // Unticking resets each choice to its downloaded flag, so videos already
                    // stored stay chosen and only new picks are cleared.
                    for (zybMissionTaskDetailCourse courseModel : missionModel.getCompulsory_course()) {
                        if (courseModel.getVideo_list() != null) {
                            for (zybMissionTaskDetailCourseVideo videoModel : courseModel.getVideo_list()) {
                                if (videoModel.isDownLoad()) {
                                    videoModel.setChoosed(true);
                                } else {
                                    videoModel.setChoosed(false);
                                }

                            }
                        }
                    }
                    btnSelect.setText("全选");
                }

                chapterAdapter.notifyDataSetChanged();
            }
        });


        return view;
    }

    /**
     * Queues each video that is chosen but not yet downloaded, then creates or updates the course
     * row for the task. Example: with 4 videos, 1 stored and ticked, 2 newly ticked and 1
     * unticked, 2 rows are inserted and 2 downloads started; if only the stored one is ticked the
     * count stays 0 and the user is asked to choose.
     */
    private void startDownLoad() {

        //记录没有下载的视频数量，只有该值大于0才添加课程数据库
        int dowloadCount = 0;
        for (zybMissionTaskDetailCourse courseModel : missionModel.getCompulsory_course()) {
            if (courseModel.getVideo_list() != null) {
                for (zybMissionTaskDetailCourseVideo videoModel : courseModel.getVideo_list()) {
                    if (videoModel.isChoosed() && !videoModel.isDownLoad()) {
                        //添加video到数据库
                        SQLiteVideo video = new SQLiteVideo();
                        // The row is filed with the task id as its course id and the course id as
                        // its chapter id; generateCustomView also looks videos up by task id.
                        video.setVideo_id(Integer.valueOf(videoModel.getVideo_id()).longValue());
                        video.setCourse_id(missionModel.getTask_id());
                        video.setCourse_chapter_id(courseModel.getCourse_id());
                        video.setVideo_title(videoModel.getTitle());
                        video.setVideo_size(0);
                        // The m3u8 URL doubles as the download key: the observer is registered and
                        // the downloader started under this same string.
                        video.setIdentify(videoModel.getM3u8_url());
                        video.setCategory(SQLiteConstants.ZYB_COURSE_DB_TYPE);

                        // The row is written before the download starts, so the next popup treats
                        // the video as downloaded even while its file is still in progress.
                        SQLiteData.getInstance().InsertVideo(video);

                        //添加到下载队列
                        SampleObserver observer = new SampleObserver();

                        // The observer is registered under its key before startOrResumeDownloader
                        // is called with it.
                        DownloadObserverManager.addNewObserver(video.getIdentify(), observer);
                        //执行下载操作
                        downloadManagerInstance.startOrResumeDownloader(video.getIdentify(), observer);

                        dowloadCount++;
                    }
                }
            }
        }

        // Network and setting are checked again after queuing; with no Wi-Fi and mobile download
        // off, stopAll is called on the manager. Both callers run this only after that condition
        // was false, so it applies only if network or setting changed in between.
        if (!NetworkUtil.isWifi(context) && !DownloadSetttingModel.getInstance().isMobileNetDownload()) {
            downloadManagerInstance.stopAll();
        }

        //添加完视频，需要添加course
        if (dowloadCount > 0) {
            if (!SQLiteData.getInstance().isExsitCourse(missionModel.getTask_id(), SQLiteConstants.ZYB_COURSE_DB_TYPE)) {
                // Read after this run's inserts, so the new videos are part of the count written
                // to the course row.
                int videoCount = SQLiteData.getInstance().getVideoCount(missionModel.getTask_id(), SQLiteConstants.ZYB_COURSE_DB_TYPE);

                SQLiteCourse course = new SQLiteCourse();
                course.setCtitle(missionModel.getName());
                course.setCcoverurl(missionModel.getCourse_img_url());
                course.setVideocount(videoCount);
                course.setCategory(Integer.valueOf(SQLiteConstants.ZYB_COURSE_DB_TYPE).longValue());
                // The task id is stored as the course id, the same id the video rows carry as
                // their course id.
                course.setCid(Integer.valueOf(missionModel.getTask_id()).longValue());

                SQLiteData.getInstance().InsertCourse(course);
            } else {
                // For an existing course only its video count is refreshed; title and cover stay
                // as first stored.
                int videoCount = SQLiteData.getInstance().getVideoCount(missionModel.getTask_id(), SQLiteConstants.ZYB_COURSE_DB_TYPE);

                SQLiteData.getInstance().UpdateCourseVideoCount(missionModel.getTask_id(), SQLiteConstants.ZYB_COURSE_DB_TYPE, videoCount);
            }
        }

        // The popup closes only when something was queued; otherwise it stays open so the user can
        // pick videos.
        if (dowloadCount > 0) {
            ToastUtil.show(context, "已加入下载队列");
            dismiss();
        } else {
            ToastUtil.show(context, "请选择要下载的视频");
        }
    }

}
