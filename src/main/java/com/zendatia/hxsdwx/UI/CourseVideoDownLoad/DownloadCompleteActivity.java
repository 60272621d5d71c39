/*
 * Shows the videos already downloaded for one course, read from the local SQLite store, and lets
 * the user delete one video or a chosen set. onCreate reads the course from the intent and loads
 * its video list, but builds the adapter only when that list has entries, so the adapter can stay
 * null. Single deletes arrive as SQLiteVideo events on EventBus, which is registered only between
 * onStart and onStop. Batch deletes come from the delete button in edit mode. Both paths delete on
 * the io scheduler, then reload the list and reset the adapter on the main thread.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.SQLiteCourse;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.SQLiteDataWX;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter.DownloadCompleteAdapter;
import com.zendatia.hxsdwx.UI.Entity.APPSystemConfig;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Download_ChooseVideo;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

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

public class DownloadCompleteActivity extends WXBaseActivity
{
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.txt_page_title)
    TextView txtTitle;
    @BindView(R.id.rcv_download_video)
    RecyclerView rcvDownloadvideo;
    @BindView(R.id.cbtn_edit)
    CheckBox cbtnEdit;
    @BindView(R.id.ll_button_control)
    LinearLayout llButtonControl;
    @BindView(R.id.cbtn_choose_all)
    CheckBox cbtnChooseAll;
    /**
     * Course passed in by the caller under the key "SQLiteCourse"; its cid and category select the
     * rows for every list reload.
     */
    private SQLiteCourse sqLiteCourse;
    /**
     * With pageIndex 1, one query returns up to 10000 videos, and this screen treats that as the
     * whole list; there is no further paging.
     */
    private int pageSize = 10000;
    private int pageIndex = 1;
    /**
     * Stays null when the course had no videos at creation, since it is only built in the
     * non-empty branch of onCreate.
     */
    private DownloadCompleteAdapter downloadCompleteAdapter;
    /**
     * Replaced each time a delete starts; the main-thread callback dismisses whichever dialog was
     * assigned last.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Download manager obtained under the name "hxsd_down_load"; deletes remove a video's
     * downloader by its identify value.
     */
    private VideoDownloadManager downloadManagerInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_download_complete);
        ButterKnife.bind(this);
        // getParcelableExtra returns null when the extra is missing, so the next line requires the
        // caller to always supply the course.
        sqLiteCourse = getIntent().getParcelableExtra("SQLiteCourse");
        txtTitle.setText(sqLiteCourse.getCtitle());

        List<SQLiteVideo> videoList = SQLiteDataWX.getInstance().getVideoList(sqLiteCourse.getCid(),sqLiteCourse.getCategory(),1,pageSize,pageIndex);
        // On an empty result the recycler view gets neither layout manager nor adapter, and only
        // the empty-state view is shown.
        if (videoList == null || videoList.size()==0)
        {
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_download,"没有下载内容",null,null);
        }
        else
        {
            emptyLayout.setGone();
            rcvDownloadvideo.setLayoutManager(new LinearLayoutManager(this));
            downloadCompleteAdapter = new DownloadCompleteAdapter(this,videoList);
            rcvDownloadvideo.setAdapter(downloadCompleteAdapter);
        }
        downloadManagerInstance = VideoDownloadManager.getInstance(this,"hxsd_down_load");
        // Caps how many downloads the manager runs at once, using the app-wide configured limit.
        downloadManagerInstance.changeMaxDownloadingItems(APPSystemConfig.getInstance().getMaxDownLoadCount());

    }

    @OnClick(R.id.cbtn_edit)
    public void onEdit(View view)
    {
        // Without an adapter, edit mode does nothing here, although the checkbox has still flipped
        // its own checked state.
        if (downloadCompleteAdapter == null)
            return;
        // The checkbox state has already flipped when the click arrives, so isChecked is the new
        // mode; notifyDataSetChanged then redraws every row so each picks up the edit flag.
        if (cbtnEdit.isChecked())
        {
            cbtnEdit.setText("取消");
            downloadCompleteAdapter.setEditAble(true);
            llButtonControl.setVisibility(View.VISIBLE);
        }
        else
        {
            cbtnEdit.setText("编辑");
            downloadCompleteAdapter.setEditAble(false);
            llButtonControl.setVisibility(View.GONE);
        }
        downloadCompleteAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view)
    {
        finish();
    }
    @OnClick(R.id.cbtn_choose_all)
    public void onChooseAll(CheckBox checkBox)
    {
        // Selects or clears every row in the adapter and switches the box's label to match the new
        // state.
        if (checkBox.isChecked())
        {
            downloadCompleteAdapter.ChooseAll(true);
            checkBox.setText("取消");
        }
        else
        {
            downloadCompleteAdapter.ChooseAll(false);
            checkBox.setText("全选");
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with unregister in onStop, so delete and choose events posted while the activity
        // is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A posted SQLiteVideo is a request to delete that one video; only the positive button of the
     * confirmation dialog goes on to DeleteVideo.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)//删除单个视频
    public void onMessageEvent(final SQLiteVideo Model)
    {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确定删除视频《" + Model.getVideo_title() + "》吗");
        builder.setTitle("删除");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                DeleteVideo(Model);

            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onChooseEvent(EventBus_Download_ChooseVideo chooseVideoEvent)
    {
        // The choose-all box is checked only if every listed video is chosen, e.g. 3 of 4 chosen
        // leaves it unchecked; an empty list leaves allChosen true. setChecked does not fire the
        // click handler, so ChooseAll is not rerun.
        boolean allChosen = true;
        for (SQLiteVideo video : downloadCompleteAdapter.getResult())
        {
            if (video.isChoosed() == false)
            {
                allChosen = false;
                break;
            }
        }
        if (allChosen)
            cbtnChooseAll.setChecked(true);
        else
            cbtnChooseAll.setChecked(false);
    }

    /**
     * Order inside the task: remove the downloader, delete the video row, clean up an emptied
     * chapter, then recount the course's videos and store that count.
     */
    private void DeleteVideo(final SQLiteVideo Model)
    {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在删除");
        mProgressDialog.show();

        Observable.create(new Observable.OnSubscribe<String>()
        {
            @Override
            public void call(Subscriber<? super String> subscriber)
            {
                // Any exception is caught and dropped, so onNext still runs and the dialog is
                // dismissed and the list reread either way.
                try
                {

                    downloadManagerInstance.deleteDownloader(Model.getIdentify());
                    SQLiteDataWX.getInstance().DeleteVideo(Model.getCourse_id(),Model.getVideo_id(),Model.getCategory());//删除本地数据库

                    int countdata = SQLiteDataWX.getInstance().getVideoCountBuyChapterId(Model.getCourse_id(),Model.getCourse_chapter_id(),Model.getCategory());//如果已经没有某一章节了，删除章节
                    if (countdata == 0)
                    {
                        SQLiteDataWX.getInstance().DeleteVideo(Model.getCourse_id(),Model.getCourse_chapter_id(),Model.getCategory());
                    }

                    int videoCount = SQLiteDataWX.getInstance().getVideoCount(Model.getCourse_id(),Model.getCategory());//更新数据库
                    SQLiteDataWX.getInstance().UpdateCourseVideoCount(Model.getCourse_id(),Model.getCategory(),videoCount);

                } catch (Exception e)
                {
                }
                // The empty string carries no data; it only triggers the main-thread callback.
                subscriber.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>()
        {
            @Override
            public void call(String s)
            {
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                ToastUtil.show(DownloadCompleteActivity.this, "操作完成");
                // The list is reread from the database rather than patched, so the view shows
                // exactly the rows the delete left behind.
                List<SQLiteVideo> videoList = SQLiteDataWX.getInstance().getVideoList(sqLiteCourse.getCid(),sqLiteCourse.getCategory(),1,pageSize,pageIndex);
                if (videoList == null || videoList.size() == 0)
                {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_download,"没有下载内容",null,null);
                }
                else
                {
                    emptyLayout.setGone();
                }
                downloadCompleteAdapter.restData(videoList);
                downloadCompleteAdapter.notifyDataSetChanged();

            }
        });
    }
    @OnClick(R.id.btn_delete)
    public void onDelete(View view)
    {
        // Chosen videos are gathered here only to check that at least one is chosen; the
        // background task rescans the adapter's list itself.
        List<SQLiteVideo> result = downloadCompleteAdapter.getResult();
        List<SQLiteVideo> list = new ArrayList<>();
        for (SQLiteVideo video : result)
        {
            if (video.isChoosed())
                list.add(video);
        }
        if (list.size() == 0)
        {
            ToastUtil.show(this, "请选择要删除的视频！");
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确定删除选中视频吗");
        builder.setTitle("删除");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                mProgressDialog = new ProgressDialog(DownloadCompleteActivity.this).createDialog(DownloadCompleteActivity.this);
                mProgressDialog.setMessage("正在删除");
                mProgressDialog.show();

                Observable.create(new Observable.OnSubscribe<String>()
                {

                    @Override
                    public void call(Subscriber<? super String> subscriber)
                    {
                        try
                        {
                            List<SQLiteVideo> result = downloadCompleteAdapter.getResult();
                            // After the loop these hold the course id and category of the last
                            // chosen video and decide which course is recounted and possibly
                            // deleted; with nothing chosen they stay 0.
                            int currentCid = 0,category = 0;
                            for (SQLiteVideo video : result)
                            {
                                if (video.isChoosed())
                                {
                                    currentCid = video.getCourse_id();
                                    category = video.getCategory();
                                    SQLiteDataWX.getInstance().DeleteVideo(video.getCourse_id(),video.getVideo_id(),video.getCategory());
                                    downloadManagerInstance.deleteDownloader(video.getIdentify());
                                    // The stored course count is rewritten after every single
                                    // deletion, so if a later deletion throws, the count still
                                    // matches the rows removed so far.
                                    int countdata = SQLiteDataWX.getInstance().getVideoCount(currentCid,category);
                                    SQLiteDataWX.getInstance().UpdateCourseVideoCount(currentCid,category,countdata);//更新数据库中课程的视频数量
                                }
                            }
                            // The adapter's list is left alone here; it is reread from the
                            // database on the main thread.
                            int videoCount = SQLiteDataWX.getInstance().getVideoCount(currentCid,category);
                            // When no video is left for the course, the course row itself is
                            // removed from the database.
                            if (videoCount == 0)
                            {
                                SQLiteDataWX.getInstance().DeleteCourse(currentCid,category);
                            }
                        } catch (Exception e)
                        {
                        }
                        subscriber.onNext("");
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>()
                {
                    @Override
                    public void call(String s)
                    {
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();
                        ToastUtil.show(DownloadCompleteActivity.this, "操作完成");
                        // Same reload as after a single delete: shows the empty state or hides it,
                        // then hands the fresh list to the adapter.
                        List<SQLiteVideo> videoList = SQLiteDataWX.getInstance().getVideoList(sqLiteCourse.getCid(),sqLiteCourse.getCategory(),1,pageSize,pageIndex);
                        if (videoList == null || videoList.size() == 0)
                        {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_download,"没有下载内容",null,null);
                        }
                        else
                        {
                            emptyLayout.setGone();
                        }
                        downloadCompleteAdapter.restData(videoList);
                        downloadCompleteAdapter.notifyDataSetChanged();


                    }
                });

            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back in edit mode only leaves edit mode; super.onKeyDown is skipped, so the activity
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // the edit box can be checked while there is no adapter (empty list)
            if (cbtnEdit.isChecked() && downloadCompleteAdapter != null)
            {
                downloadCompleteAdapter.setEditAble(false);
                cbtnEdit.setText("编辑");
                llButtonControl.setVisibility(View.GONE);
                // setChecked does not fire the onEdit click handler, which is why the label, bar
                // and adapter flag are reset by hand just above.
                cbtnEdit.setChecked(false);
                return false;
            }
            else
            {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
