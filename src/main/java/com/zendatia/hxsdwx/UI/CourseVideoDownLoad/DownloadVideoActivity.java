/*
 * Shows the course videos kept in the local SQLite store, with their download state coming from
 * the VideoDownloadManager library. onCreate loads the stored rows into
 * DownloadCourseVideoAdapter. InitStopButton then reads each video's item status from the manager,
 * which sets isDownLoading and the label of the single start/stop-all button. Single deletes
 * (triggered by an EventBus SQLiteVideo event), batch deletes in edit mode, and start/stop-all all
 * do their database and manager work on an RxJava io thread. They then return to the main thread
 * to dismiss the shared progress dialog, update the adapter's list, refresh the button and redraw.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.cloud.media.download.DownloadableVideoItem;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.commonbusiness.data.entity.EventBus_WifyChange;
import com.zendatia.hxsdlibrary.Common.FileHelper;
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
import com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter.DownloadCourseVideoAdapter;
import com.zendatia.hxsdwx.UI.Entity.APPSystemConfig;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Download_ChooseVideo;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Download_StatusChange;
import com.zendatia.hxsdwx.UI.WXBaseActivity;
import com.zendatia.hxsdwx.UI.Widget.PopupWindowVideoDownloadTip;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.DownloadObserverManager;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.SampleObserver;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadVideoActivity extends WXBaseActivity {
    @BindView(R.id.rcv_download_video)
    RecyclerView rcvDownloadvideo;
    @BindView(R.id.emptylayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.btn_stopAllDownload)
    Button btnStopAllDownload;
    @BindView(R.id.rl_Sdcard_Desc)
    RelativeLayout rlSdcardDesc;
    @BindView(R.id.cbtn_edit)
    CheckBox cbtnEdit;
    @BindView(R.id.cbtn_chooseAll)
    CheckBox cbtnChooseAll;
    @BindView(R.id.ll_buttonControl)
    LinearLayout llButtonControl;
    /**
     * Set in onStart and cleared in onStop; the delayed tip posted from onCreate checks it, so the
     * popup is not shown once the screen is no longer started.
     */
    private boolean isActive = false;
    private FileHelper fileHelper;
    private DownloadCourseVideoAdapter downloadCourseVideoAdapter;
    private VideoDownloadManager downloadManagerInstance;
    private SQLiteCourse sqLiteCourse;
    /**
     * pageSize and pageIndex ask getVideoList for one page of up to 10000 rows. InitStopButton and
     * OpenCloseDownLoad therefore see every stored video as long as there are no more than that.
     */
    private int pageSize = 10000;
    private int pageIndex = 1;
    /**
     * Written only by InitStopButton. onStopAllDownload and OpenCloseDownLoad read it to decide
     * whether the button means pause all or start all, so it reflects the state at the last
     * refresh rather than the live state.
     */
    private boolean isDownLoading = false;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * the init thread run on the main thread, where the popup can be shown.
     */
    private final Handler mHandler = new Handler();
    private PopupWindowVideoDownloadTip pVideoDownloadTip;
    /**
     * One field shared by DeleteVideo, onDelete and OpenCloseDownLoad; each creates a fresh dialog
     * here, and its result callback dismisses whichever dialog the field holds at that moment.
     */
    private ProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_download_video);
        ButterKnife.bind(this);
        sqLiteCourse = getIntent().getParcelableExtra("SQLiteCourse");
        // Runs before the list is read, so rows it removes never reach the adapter.
        SQLiteDataWX.getInstance().DeleteVideoIdentifyIsNull();
        List<SQLiteVideo> list = SQLiteDataWX.getInstance().getDownloadingVideoList();//获取下载中的视频列表
        // With no rows, an empty list still backs an adapter, so later edit, select and delete
        // calls have an adapter to work on, and the empty-state view is shown instead.
        if (list == null || list.size() == 0) {//没有下载记录
            List<SQLiteVideo> arrayList = new ArrayList<>();
            rcvDownloadvideo.setLayoutManager(new LinearLayoutManager(this));//创建布局管理
            rcvDownloadvideo.setNestedScrollingEnabled(false);
            downloadCourseVideoAdapter = new DownloadCourseVideoAdapter(this, arrayList);
            rcvDownloadvideo.setAdapter(downloadCourseVideoAdapter);
            //设置布局视图
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_download, "没有下载内容", null, null);

        } else {//有下载记录
            emptyLayout.setGone();
            rcvDownloadvideo.setLayoutManager(new LinearLayoutManager(this));//创建布局管理
            downloadCourseVideoAdapter = new DownloadCourseVideoAdapter(this, list);
            rcvDownloadvideo.setAdapter(downloadCourseVideoAdapter);
        }
        //百度云下载工具
        downloadManagerInstance = VideoDownloadManager.getInstance(DownloadVideoActivity.this, "hxsd_down_load");
        //百度云下载配置最大并发数
        downloadManagerInstance.changeMaxDownloadingItems(APPSystemConfig.getInstance().getMaxDownLoadCount());
        InitStopButton();
        // The thread only posts a runnable with a 500 ms delay to mHandler, so the tip itself is
        // built on the main thread half a second later; as a daemon it does not keep the process
        // alive.
        Thread mThread = new Thread("GraveTips-Down-InitThread") {
            @Override
            public void run() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NetworkUtil.isWifi(DownloadVideoActivity.this);
                        // The tip quotes the same configured maximum that was passed to
                        // changeMaxDownloadingItems, e.g. a limit of 2 gives "同时只能下载2个视频". It is
                        // shown just below rlSdcardDesc with a -2 px vertical offset and closes
                        // itself through AutoDismiss.
                        if (isActive) {
                            pVideoDownloadTip = new PopupWindowVideoDownloadTip(DownloadVideoActivity.this, "同时只能下载" +  APPSystemConfig.getInstance().getMaxDownLoadCount() + "个视频");
                            pVideoDownloadTip.showAsDropDown(rlSdcardDesc, 0, -2);
                            pVideoDownloadTip.AutoDismiss();
                        }
                    }
                }, 500);
            }
        };
        mThread.setDaemon(true);
        mThread.start();
    }
    @OnClick(R.id.cbtn_edit)
    public void onEdit(View view) {
        if(downloadCourseVideoAdapter==null) return;
        // InitStopButton can only hide btnStopAllDownload, never show it. Each branch therefore
        // sets the visibility first, then lets InitStopButton hide the button again when nothing
        // is left to start or stop.
        if(cbtnEdit.isChecked())
        {
            cbtnEdit.setText("取消");
            downloadCourseVideoAdapter.setEditAble(true);
            btnStopAllDownload.setVisibility(View.GONE);
            llButtonControl.setVisibility(View.VISIBLE);
            InitStopButton();
        }else {
            cbtnEdit.setText("编辑");
            downloadCourseVideoAdapter.setEditAble(false);
            llButtonControl.setVisibility(View.GONE);
            btnStopAllDownload.setVisibility(View.VISIBLE);
            InitStopButton();
        }
        downloadCourseVideoAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        finish();
    }
    /**
     * ButterKnife passes the clicked view as a CheckBox. The click has already toggled it, so
     * isChecked holds the new state and checked means select every row.
     */
    @OnClick(R.id.cbtn_chooseAll)
    public void onChooseAll(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            downloadCourseVideoAdapter.ChooseAll(true);
            checkBox.setText("取消");
        } else {
            downloadCourseVideoAdapter.ChooseAll(false);
            checkBox.setText("全选");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        this.isActive = true;
        super.onStart();
        // Registering here and unregistering in onStop means every @Subscribe method below runs
        // only while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pVideoDownloadTip stays null if the delayed post has not run yet, hence the check before
        // dismissing on pause.
        if (pVideoDownloadTip != null) {
            pVideoDownloadTip.dismiss();
        }
    }
    @Override
    public void onStop() {
        this.isActive = false;
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A posted SQLiteVideo is treated as a request to delete that one video. Nothing is removed
     * until the user confirms, and then DeleteVideo does the work.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(final SQLiteVideo Model) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setMessage("确定删除视频《" + Model.getVideo_title() + "》吗");
        customBuilder.setTitle("删除");
        customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DeleteVideo(Model);
            }
        });
        customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customBuilder.create().show();
    }

    /**
     * Rechecks every row after any selection change and mirrors the result on the choose-all box.
     * setChecked does not fire the box's click handler, so ChooseAll is not called again from
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChooseEvent(EventBus_Download_ChooseVideo chooseVideoEvent)
    {
        // If the list is empty, allChosen stays true and "choose all" ends up checked.
        boolean allChosen = true;
        for(SQLiteVideo sqLiteVideo:downloadCourseVideoAdapter.getResult())
        {
            if(!sqLiteVideo.isChoosed()) {allChosen = false; break;}
        }
        if(allChosen)
        {
            cbtnChooseAll.setChecked(true);
        }else {
            cbtnChooseAll.setChecked(false);
        }
    }
    /**
     * A download status change can turn the button from stop-all to start-all or hide it, so its
     * state is recomputed from the manager.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageStatusChangeEvent(EventBus_Download_StatusChange statusChangeEvent) {
        InitStopButton();
    }

    /**
     * The io-thread part touches only the manager and the database. The adapter's list is changed
     * only in the main-thread callback, where the RecyclerView can be updated.
     */
    private void DeleteVideo(final SQLiteVideo Model) {
        mProgressDialog = new ProgressDialog(DownloadVideoActivity.this).createDialog(DownloadVideoActivity.this);
        mProgressDialog.setMessage("正在删除");
        mProgressDialog.show();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // A failure is caught and reported through onNext, so the progress dialog is
                // always dismissed.
                try {
                    downloadManagerInstance.deleteDownloader(Model.getIdentify());
                    // The adapter list is changed on the main thread after the delete. The row
                    // only disappears from view after notifyDataSetChanged runs.
                    SQLiteDataWX.getInstance().DeleteVideo(Model.getCourse_id(), Model.getVideo_id(), Model.getCategory());//删除DB视频
                    // The course's video count is recounted from the database after the delete and
                    // written back, e.g. a course with 3 stored videos ends with a count of 2.
                    int count = SQLiteDataWX.getInstance().getVideoCount(Model.getCourse_id(), Model.getCategory());
                    SQLiteDataWX.getInstance().UpdateCourseVideoCount(Model.getCourse_id(),Model.getCategory(),count);//修改课程下载视频数量
                } catch (Exception e) {
                    subscriber.onNext("error");
                    return;
                }
                subscriber.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (mProgressDialog != null) {mProgressDialog.dismiss();}
                // An empty string marks success. List.remove matches by equals, so the row goes
                // only if the list holds an element equal to Model. On failure the list stays as
                // it was, but the menu is still closed and the view redrawn.
                if ("".equals(s)) {
                    downloadCourseVideoAdapter.getResult().remove(Model);
                    ToastUtil.show(DownloadVideoActivity.this, "操作完成");
                } else {
                    ToastUtil.show(DownloadVideoActivity.this, "删除失败");
                }
                InitStopButton();
                downloadCourseVideoAdapter.closeMenu();
                downloadCourseVideoAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The chosen rows are collected here only to refuse an empty selection before the confirmation
     * dialog appears.
     */
    @OnClick(R.id.btn_delete)
    public void onDelete(View view) {

        List<SQLiteVideo> sqLiteVideoList = downloadCourseVideoAdapter.getResult();
        List<SQLiteVideo> choosedSQLiteList = new ArrayList<>();
        for(SQLiteVideo sqLiteVideo:sqLiteVideoList)
        {
            if(sqLiteVideo.isChoosed()){
                choosedSQLiteList.add(sqLiteVideo);
            }
        }

        if(choosedSQLiteList.size()==0)
        {
            ToastUtil.show(this,"请选择要删除的视频！");
            return;
        }


        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setMessage("确定删除选中视频吗");
        customBuilder.setTitle("删除");
        customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                mProgressDialog = new ProgressDialog(DownloadVideoActivity.this).createDialog(DownloadVideoActivity.this);
                mProgressDialog.setMessage("正在删除");
                mProgressDialog.show();
                // Filled on the io thread and read in the main-thread callback. onNext is emitted
                // after the loop ends, so the callback sees the complete list.
                final List<SQLiteVideo> deletedSQLiteList = new ArrayList<>();
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        boolean failed = false;
                        try {
                            // The chosen flags are read again from the adapter's list when the io
                            // work runs, not taken from the snapshot made before the dialog.
                            List<SQLiteVideo> sqLiteVideoList = downloadCourseVideoAdapter.getResult();
                            // The chosen rows are collected here and removed from the adapter's
                            // list on the main thread.
                            List<SQLiteVideo> choosedSQLiteList = new ArrayList<>();
                            // courseid and category end up holding the values of the last chosen
                            // video processed, including one whose delete threw after they were
                            // set. The check after the loop uses only that pair, so with videos
                            // from several courses only that last course is tested. If nothing is
                            // chosen by then, both stay 0.
                            int courseid= 0 ;
                            int category =0;
                            for(SQLiteVideo sqLiteVideo:sqLiteVideoList){
                                if(sqLiteVideo.isChoosed()) {
                                    // Each video has its own try, so one failure sets failed and
                                    // the loop goes on. Only videos that passed every step are
                                    // added, e.g. with three chosen and the second throwing, two
                                    // rows are removed and the toast reads "删除失败". Here the
                                    // database row goes before the downloader, the reverse of
                                    // DeleteVideo.
                                    try {
                                        courseid = sqLiteVideo.getCourse_id();
                                        category =sqLiteVideo.getCategory();
                                        SQLiteDataWX.getInstance().DeleteVideo(sqLiteVideo.getCourse_id(),sqLiteVideo.getVideo_id(),sqLiteVideo.getCategory());
                                        downloadManagerInstance.deleteDownloader(sqLiteVideo.getIdentify());
                                        int count = SQLiteDataWX.getInstance().getVideoCount(courseid, category);
                                        SQLiteDataWX.getInstance().UpdateCourseVideoCount(courseid,category,count);//修改课程下载视频数量
                                        choosedSQLiteList.add(sqLiteVideo);
                                    } catch (Exception e) {
                                        failed = true;
                                    }
                                }
                            }
                            deletedSQLiteList.addAll(choosedSQLiteList);

                            // When the last touched course has no stored videos left, its course
                            // record is deleted as well.
                            int videoCount = SQLiteDataWX.getInstance().getVideoCount(courseid, category);
                            if(videoCount == 0)
                                SQLiteDataWX.getInstance().DeleteCourse(courseid,category);

                        } catch (Exception e) {
                            failed = true;
                        }
                        subscriber.onNext(failed ? "error" : "");
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (mProgressDialog != null) {mProgressDialog.dismiss();}
                        // removeAll runs whether or not some deletes failed, so every video that
                        // was actually deleted leaves the view either way.
                        downloadCourseVideoAdapter.getResult().removeAll(deletedSQLiteList);
                        InitStopButton();
                        ToastUtil.show(DownloadVideoActivity.this, "".equals(s) ? "操作完成" : "删除失败");
                        downloadCourseVideoAdapter.notifyDataSetChanged();
                    }
                });


            }
        });
        customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customBuilder.create().show();
    }

    /**
     * Recomputes isDownLoading and the stop-all button from the manager's status for each stored
     * video. It starts from false, so a video that was downloading but has since stopped clears
     * the flag.
     */
    private void InitStopButton(){
        isDownLoading = false;
        List<SQLiteVideo> sqLiteVideoList = SQLiteDataWX.getInstance().getVideoList(0, pageSize, pageIndex);
        if (sqLiteVideoList == null||sqLiteVideoList.size() <= 0){
            btnStopAllDownload.setVisibility(View.GONE);
            return;
        }
        int completedcount = 0;
        for (SQLiteVideo sqLiteVideo : sqLiteVideoList) {
            if (TextUtils.isEmpty(sqLiteVideo.getIdentify())) continue;
            DownloadableVideoItem downloadable = downloadManagerInstance.getDownloadableVideoItemByUrl(sqLiteVideo.getIdentify());
            // If a video has no item in the download manager, it is skipped and not counted as
            // completed.
            if(downloadable==null) continue;
            // An active or pending item ends the scan at once. That item was not counted, so
            // completedcount stays below the list size and the label becomes "全部停止".
            if (downloadable.getStatus() == DownloadableVideoItem.DownloadStatus.DOWNLOADING||downloadable.getStatus() == DownloadableVideoItem.DownloadStatus.PENDING) {
                isDownLoading = true;
                break;
            }
            if (downloadable.getStatus() == DownloadableVideoItem.DownloadStatus.COMPLETED) {
                completedcount++;
                continue;
            }
        }
        // Rows skipped above and items in any status other than completed keep completedcount
        // below the size. For example, 3 rows with 2 completed and 1 paused gives 2 < 3 and
        // "全部开始"; only with all 3 completed is the button hidden.
        if (completedcount < sqLiteVideoList.size()) {
            if (isDownLoading) {btnStopAllDownload.setText("全部停止");} else {btnStopAllDownload.setText("全部开始");}
        } else {
            btnStopAllDownload.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_stopAllDownload)
    public void onStopAllDownload(View view) {
        String message;
        // The wording comes from isDownLoading as set by the last InitStopButton call, the same
        // flag OpenCloseDownLoad acts on.
        if (isDownLoading) {
            message = "确定停止下载视频吗";
        } else {
            message = "确定下载视频吗";
        }
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setMessage(message);
        customBuilder.setTitle("提示");
        customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenCloseDownLoad();
            }
        });
        customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customBuilder.create().show();

    }

    /**
     * Applies start-all or pause-all to every stored video on an io thread. InitStopButton then
     * re-reads the statuses on the main thread so the button flips to match.
     */
    public void OpenCloseDownLoad() {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在执行");
        mProgressDialog.show();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    List<SQLiteVideo> sqLiteVideoList = SQLiteDataWX
                            .getInstance()
                            .getVideoList(0, pageSize, pageIndex);
                    for (SQLiteVideo sqLiteVideo : sqLiteVideoList) {
                        DownloadableVideoItem downloadableVideoItem = downloadManagerInstance.getDownloadableVideoItemByUrl(sqLiteVideo.getIdentify());
                        if (isDownLoading) {
                            // Pausing is requested by identify for every row, including rows with
                            // no item in the manager.
                            downloadManagerInstance.pauseDownloader(sqLiteVideo.getIdentify());
                        } else {
                            // Starting needs the manager's item for its url. One observer per
                            // identify is kept in DownloadObserverManager and reused; a new one is
                            // created and registered only when none exists yet.
                            if (downloadableVideoItem == null) continue;
                            SampleObserver sampleObserver = DownloadObserverManager.getExistObserver(sqLiteVideo.getIdentify());
                            if (sampleObserver != null) {
                                downloadManagerInstance.startOrResumeDownloader(downloadableVideoItem.getUrl(), sampleObserver);
                            } else {
                                sampleObserver = new SampleObserver();
                                DownloadObserverManager.addNewObserver(sqLiteVideo.getIdentify(), sampleObserver);
                                downloadManagerInstance.startOrResumeDownloader(downloadableVideoItem.getUrl(), sampleObserver);
                            }
                        }
                    }
                } catch (Exception e) {

                }
                subscriber.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();

                }
                InitStopButton();
                downloadCourseVideoAdapter.notifyDataSetChanged();
            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode the back key only leaves edit mode. setChecked(false) does not fire onEdit,
        // so its else-branch steps are repeated here by hand, and super.onKeyDown is skipped so
        // the key does not close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(cbtnEdit.isChecked()){
                if(downloadCourseVideoAdapter!=null)downloadCourseVideoAdapter.setEditAble(false);
                cbtnEdit.setText("编辑");
                llButtonControl.setVisibility(View.GONE);
                btnStopAllDownload.setVisibility(View.VISIBLE);
                cbtnEdit.setChecked(false);
                InitStopButton();
                if(downloadCourseVideoAdapter!=null)downloadCourseVideoAdapter.notifyDataSetChanged();
                return false;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For any reported status other than 1, and only when the mobile-network download setting is
     * off, every download is stopped and the list and button are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_WifyChange eventBus_wifyChange)
    {
        if(eventBus_wifyChange.getStatue() != 1){
            if(!DownloadSetttingModel.getInstance().isMobileNetDownload()){
                downloadManagerInstance.stopAll();
                downloadCourseVideoAdapter.notifyDataSetChanged();
                InitStopButton();
            }
        }
    }

}
