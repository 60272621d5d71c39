/*
 * Lists the courses saved in the local video store and drives the Baidu cloud download manager for
 * them. Each onResume rebuilds the DownloadCourseAdapter from the store and reattaches progress
 * listeners to downloads that already have an observer. EventBus events arrive only between
 * onStart and onStop: a course event asks to delete it, and a download event starts or pauses that
 * course's videos. Every bulk action shows a progress dialog, does its work on an Rx io thread,
 * then dismisses the dialog and refreshes the adapter on the main thread. startSingleDownload and
 * setObserverLister share observers held by DownloadObserverManager and one listener per URL, so
 * status changes post adapter refreshes to the UI thread.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.cloud.media.download.DownloadableVideoItem;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.SQLiteCourse;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.SQLiteDataWX;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter.DownloadCourseAdapter;
import com.zendatia.hxsdwx.UI.Entity.APPSystemConfig;
import com.zendatia.hxsdwx.UI.Entity.EventBus_DownLoad;
import com.zendatia.hxsdwx.UI.WXBaseActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.DownloadObserverManager;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.ListViewItemProgressListener;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.SampleObserver;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadActivity extends WXBaseActivity {
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.rcv_download)
    RecyclerView rcvDownload;
    @BindView(R.id.txt_download_count)
    TextView txtDownloadCount;

    /**
     * Created in onCreate under the "hxsd_down_load" name; every start, pause and delete below
     * goes through it, keyed by a video's URL or identify string.
     */
    private VideoDownloadManager downloadManagerInstance;
    private ProgressDialog mProgressDialog;

    /**
     * With pageIndex 1, a page of 10000 fetches the whole course list in onResume and a course's
     * whole video list in OpenCloseDownLoad in one query.
     */
    private int pageSize = 10000;
    private int pageIndex = 1;
    private DownloadCourseAdapter downloadCourseAdapter;

    /**
     * True only while stopAllDownLoad is pausing items, so listener callbacks skip their per-item
     * refresh; it is reset once on the main thread when the batch finishes.
     */
    private boolean
            isStoping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_download);
        ButterKnife.bind(this);
        txtPageTitle.setText("下载");
        downloadManagerInstance = VideoDownloadManager.getInstance(this, "hxsd_down_load");
        // The concurrent download limit is read from the app config each time the activity is
        // created.
        downloadManagerInstance.changeMaxDownloadingItems(APPSystemConfig.getInstance().getMaxDownLoadCount());
    }
    @OnClick(R.id.btn_right)
    public void onRight(View view) {
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so the dialogs and downloads these events start only
        // happen while this screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The cleanup call runs first, so the count and course list below are read after it.
            SQLiteDataWX.getInstance().DeleteVideoIdentifyIsNull();
            int size = SQLiteDataWX.getInstance().getVideoCount(0);
            txtDownloadCount.setText(String.valueOf(size));
            List<SQLiteCourse> courseList = SQLiteDataWX.getInstance().getCourseListVideo(pageSize, pageIndex);
            if (courseList == null || courseList.isEmpty()) {
                emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_download, "没有下载完成的内容", null, null);
                // An adapter is set even when the list is empty, so DeleteCourse, the bulk actions
                // and the listener callbacks always find downloadCourseAdapter non-null after a
                // resume.
                downloadCourseAdapter = new DownloadCourseAdapter(DownloadActivity.this, new ArrayList<SQLiteCourse>(), downloadManagerInstance);
                rcvDownload.setAdapter(downloadCourseAdapter);
            } else {
                emptyLayout.setGone();
                rcvDownload.setLayoutManager(new LinearLayoutManager(this));
                // The adapter is rebuilt on every resume, so rows reflect store changes made while
                // the screen was in the background.
                downloadCourseAdapter = new DownloadCourseAdapter(DownloadActivity.this, courseList, downloadManagerInstance);
                rcvDownload.setAdapter(downloadCourseAdapter);
            }
        } catch (Exception e) {
        }
        // Reattach progress listeners to downloads that already have an observer
        Iterator<Map.Entry<String, DownloadableVideoItem>> iter = downloadManagerInstance.getAllDownloadableVideoItems().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, DownloadableVideoItem> entry = iter.next();
            DownloadableVideoItem item = entry.getValue();
            // Only items that already have an observer get a listener here; an item never started
            // gets one later in startSingleDownload.
            SampleObserver observer = DownloadObserverManager.getExistObserver(item.getUrl());
            if (observer != null) {
                setObserverLister(observer, item);
            }
        }
    }
    /**
     * A SQLiteCourse posted on the bus is a delete request; only the confirm button calls
     * DeleteCourse, and cancel just closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(final SQLiteCourse Model) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确定删除课程《" + Model.getCtitle() + "》吗");
        builder.setTitle("删除");
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DeleteCourse(Model);
                    }
                });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(final EventBus_DownLoad eventBusDownLoad) {
        // Flag 0 means start the course's downloads; any other value pauses them.
        if (eventBusDownLoad.getFlag() == 0) {
            // On a non-Wi-Fi network with mobile downloading turned off, the user must opt in
            // first; accepting turns the setting on, saves it, then starts.
            if (!NetworkUtil.isWifi(this) && !DownloadSetttingModel.getInstance().isMobileNetDownload()) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("当前网络为运营商网络，您未开启运营商网络下载，是否开启并下载？");
                builder.setTitle("提示");
                builder.setPositiveButton("开启并下载",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                DownloadSetttingModel.getInstance().setMobileNetDownload(true);
                                // The setting is stored in ACache under "downloadSettingCacheKey",
                                // so the opt-in is kept after this screen closes.
                                ACache.get(DownloadActivity.this).put("downloadSettingCacheKey", DownloadSetttingModel.getInstance());
                                OpenCloseDownLoad(eventBusDownLoad.getCourse(), true);
                            }
                        });
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                // Returning here means nothing starts until the user answers; cancel leaves the
                // downloads as they were.
                return;
            }
            OpenCloseDownLoad(eventBusDownLoad.getCourse(), true);
        } else {
            OpenCloseDownLoad(eventBusDownLoad.getCourse(), false);
        }
    }

    /**
     * On the io thread, each video of the course whose status equals 1 is paused, removed from the
     * store and then removed from the manager; the course row is then dropped from the adapter on
     * the main thread.
     */
    private void DeleteCourse(final SQLiteCourse Model) {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在删除");
        mProgressDialog.show();
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // At most 1000 videos (page 1) are read, so a course with more keeps the rest.
                    List<SQLiteVideo> list = SQLiteDataWX.getInstance().getVideoList(Model.getCid(), Model.getCategory(), 1000, 1);
                    for (SQLiteVideo Video : list) {
                        if (Video.getVideo_status() == 1) {
                            downloadManagerInstance.pauseDownloader(Video.getIdentify());
                            SQLiteDataWX.getInstance().DeleteVideo(Video.getCourse_id(), Video.getVideo_id(), Model.getCategory());
                            downloadManagerInstance.deleteDownloader(Video.getIdentify());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // onNext is sent even after a failure, so the progress dialog is always dismissed.
                subscriber.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String data) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(DownloadActivity.this, "操作完成");
                // List.remove(Object) matches by equals, so the row goes away only if the event's
                // course equals an entry in the adapter's list.
                downloadCourseAdapter.getResult().remove(Model);
                downloadCourseAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_video_detail_list)
    public void onVideoDetailList(View view) {
        Intent intent = new Intent();
        intent.setClass(this, DownloadVideoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        finish();
    }


    /**
     * Walks every item the manager knows; startSingleDownload only starts the paused or failed
     * ones, so running or finished items are left as they are.
     */
    private void startAllDownload() {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在执行");
        mProgressDialog.show();
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    Iterator<Map.Entry<String, DownloadableVideoItem>> iter = downloadManagerInstance.getAllDownloadableVideoItems().entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, DownloadableVideoItem> entry = iter.next();
                        DownloadableVideoItem item = entry.getValue();
                        startSingleDownload(item);
                    }
                } catch (Exception ex) {

                }
                subscriber.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String data) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(DownloadActivity.this, "操作完成");
                downloadCourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks up each of the course's videos in the manager by its identify string; a false flag
     * pauses it, and a true flag starts it through startSingleDownload.
     */
    public void OpenCloseDownLoad(final SQLiteCourse course, final boolean flag) {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在执行");
        mProgressDialog.show();
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    List<SQLiteVideo> list = SQLiteDataWX.getInstance().getVideoList(course.getCid(), course.getCategory(), pageSize, pageIndex);
                    for (SQLiteVideo Video : list) {
                        DownloadableVideoItem downloadModel = downloadManagerInstance.getDownloadableVideoItemByUrl(Video.getIdentify());
                        if (!flag) {
                            downloadManagerInstance.pauseDownloader(Video.getIdentify());
                        } else {
                            startSingleDownload(downloadModel);
                        }
                    }
                } catch (Exception ex) {
                }
                subscriber.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String data) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(DownloadActivity.this, "操作完成");
                downloadCourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Pauses only items that are DOWNLOADING or PENDING; completed, paused and failed items are
     * not touched.
     */
    private void stopAllDownLoad() {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在执行");
        mProgressDialog.show();
        // Set on the UI thread before the background work starts, so callbacks fired by the pauses
        // already see it.
        isStoping = true;
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    Iterator<Map.Entry<String, DownloadableVideoItem>> iter = downloadManagerInstance.getAllDownloadableVideoItems().entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, DownloadableVideoItem> entry = iter.next();
                        DownloadableVideoItem item = entry.getValue();
                        if (item.getStatus() == DownloadableVideoItem.DownloadStatus.DOWNLOADING ||
                                item.getStatus() == DownloadableVideoItem.DownloadStatus.PENDING) {
                            downloadManagerInstance.pauseDownloader(item.getUrl());
                        }
                    }
                } catch (Exception ex) {

                }
                subscriber.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String data) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                isStoping = false;
                ToastUtil.show(DownloadActivity.this, "操作完成");
                downloadCourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Deletes every downloader, then wipes the course and video tables and empties the adapter's
     * list on the io thread; the main thread only dismisses the dialog and refreshes.
     */
    private void removeAllDownLoad() {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在执行");
        mProgressDialog.show();
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    HashMap<String, DownloadableVideoItem> allItems = downloadManagerInstance.getAllDownloadableVideoItems();
                    Iterator<Map.Entry<String, DownloadableVideoItem>> iter = allItems.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, DownloadableVideoItem> entry = iter.next();
                        DownloadableVideoItem downloadModel = entry.getValue();
                        downloadManagerInstance.deleteDownloader(downloadModel.getUrl());
                    }
                    allItems.clear();
                } catch (Exception ex) {
                }
                // These run outside the try, so the tables are cleared even when deleting a
                // downloader throws.
                SQLiteDataWX.getInstance().DeleteAllCourse();
                SQLiteDataWX.getInstance().DeleteAllVideo();
                downloadCourseAdapter.getResult().clear();
                subscriber.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        downloadCourseAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Acts only on PAUSED or ERROR items, such as an item that failed midway and is resumed; a
     * DOWNLOADING, PENDING or COMPLETED item is ignored.
     */
    private void startSingleDownload(DownloadableVideoItem item) {
        if ((item.getStatus() == DownloadableVideoItem.DownloadStatus.PAUSED)
                || (item.getStatus() == DownloadableVideoItem.DownloadStatus.ERROR)) {
            SampleObserver observer = DownloadObserverManager.getExistObserver(item.getUrl());
            if (observer == null) {
                observer = new SampleObserver();
                // The observer is registered per URL, so later calls and onResume reuse it instead
                // of making a second one.
                DownloadObserverManager.addNewObserver(item.getUrl(), observer);
            }
            setObserverLister(observer, item);
            // The listener is attached before the resume, so the first status change is not
            // missed.
            downloadManagerInstance.startOrResumeDownloader(item.getUrl(), observer);
        }
    }

    /**
     * Holds a strong reference to each listener by URL; observers only get a WeakReference, so
     * this map keeps the listeners alive as long as the activity lives.
     */
    private HashMap<String, ListViewItemProgressListener> listenerHashMap = new HashMap<>();
    /**
     * Bound to the main looper, so adapter refreshes run on the UI thread whatever thread calls
     * onStatusUpdate.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Creates one listener per URL on first use and reuses it, then points the observer at it.
     */
    private void setObserverLister(SampleObserver observer, DownloadableVideoItem item) {
        ListViewItemProgressListener listener = listenerHashMap.get(item.getUrl());
        if (listener == null) {
            listener = new ListViewItemProgressListener() {
                @Override
                public void onStatusUpdate() {
                    // The item is read again by the stored URL, so the check uses the current
                    // status and not the one when the listener was made.
                    DownloadableVideoItem updateItem = downloadManagerInstance.getDownloadableVideoItemByUrl(this.getUrl());
                    // Only these four states cause a full refresh; progress updates while an item
                    // is DOWNLOADING do not.
                    if (updateItem.getStatus() == DownloadableVideoItem.DownloadStatus.COMPLETED ||
                            updateItem.getStatus() == DownloadableVideoItem.DownloadStatus.ERROR ||
                            updateItem.getStatus() == DownloadableVideoItem.DownloadStatus.PAUSED ||
                            updateItem.getStatus() == DownloadableVideoItem.DownloadStatus.PENDING) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Skipped during stopAllDownLoad; its completion callback
                                // refreshes the list once instead.
                                if (!isStoping){
                                    if(downloadCourseAdapter != null) {
                                        downloadCourseAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }
                }
            };
            listener.setUrl(item.getUrl());
            listenerHashMap.put(item.getUrl(), listener);
        }
        // Each call gives the observer a new weak wrapper around the same shared listener.
        observer.setListener(new WeakReference<>(listener));
    }
}
