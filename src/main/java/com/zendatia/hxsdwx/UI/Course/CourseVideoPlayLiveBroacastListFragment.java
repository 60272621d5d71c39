/*
 * Shows a course's live broadcasts in a list and lets the user switch to a past broadcast series,
 * mark replays and queue them for offline download. The list object inside currentCourseModel is
 * shared with the adapter, so every handler changes it in place and then calls
 * notifyDataSetChanged. The flow runs from the edit toggle, to selection (check-all or item clicks
 * delivered over EventBus), to onDownloadOk. That method checks free storage and the network
 * before startDownLoad writes SQLite video and course rows and hands each replay URL to the Baidu
 * download manager. Network handlers share mProgressDialog and CurrentCourseId, which the popup
 * pick changes before the list is reloaded.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.FileHelper;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.Data.Entity.CourseClanShare;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailLiveBroadcastModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.SQLiteCourse;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.SQLiteDataWX;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseVedioPlayLiveBroadcastListAdapter;
import com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadActivity;
import com.zendatia.hxsdwx.UI.Entity.APPSystemConfig;
import com.zendatia.hxsdwx.UI.Entity.EventBus_CourseZhiboItemOnclick;
import com.zendatia.hxsdwx.UI.WXBaseFragment;
import com.zendatia.hxsdwx.UI.Widget.OnPoPItemMoreFiledClickListener;
import com.zendatia.hxsdwx.UI.Widget.PopupWindowLiveBroadcastReviewed;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.DownloadObserverManager;
import com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer.SampleObserver;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CourseVideoPlayLiveBroacastListFragment extends WXBaseFragment
{
    private View rootView;
    private static final String ARG_PARAM1 = "param1";
    private CourseDetailModel currentCourseModel;
    @BindView(R.id.rvCourseList)
    PullableRecyclerView rvCourseList;
    private CourseVedioPlayLiveBroadcastListAdapter mAdapter;
    @BindView(R.id.cbtnDownLoadEdid)
    CheckBox cbtnDownLoadEdid;
    @BindView(R.id.cbtnCheckAll)
    CheckBox cbtnCheckAll;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.btnDownloadOK)
    Button btnDownloadOK;
    @BindView(R.id.btnDownDetail)
    Button btnDownDetail;
    //下载相关
    private VideoDownloadManager downloadManagerInstance;
    @BindView(R.id.btnMoreCourseLiveBroadcast)
    Button btnMoreCourseLiveBroadcast;

    /**
     * Puts the course model in the arguments bundle under ARG_PARAM1, where onCreate reads it
     * back, so the model is restored when the system re-creates the fragment.
     */
    public static CourseVideoPlayLiveBroacastListFragment newInstance(CourseDetailModel model)
    {
        CourseVideoPlayLiveBroacastListFragment fragment = new CourseVideoPlayLiveBroacastListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments currentCourseModel stays null, and onCreateView would then fail on its
        // first use of the model.
        if (getArguments() != null)
        {
            currentCourseModel = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must stay
     * even though newInstance is the normal entry point.
     */
    public CourseVideoPlayLiveBroacastListFragment()
    {
    }

    /**
     * Registers for EventBus only while the fragment is started, so onMessageEvent receives
     * item-click events only between onStart and onStop.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters to match onStart; skipping it would leave the bus holding this fragment after it
     * stops.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_course_video_play_live_broacast_list, container,false);
        ButterKnife.bind(this,rootView);
        // The adapter receives the same list object that later refills modify, which is why
        // reloads use clear and addAll instead of replacing the list.
        rvCourseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // currentCourseModel must be non-null here, so the fragment has to be built through
        // newInstance with a model. A course without lives gets an empty list, which the adapter
        // shares and a picked past broadcast refills.
        if (currentCourseModel.getZhibo_list() == null) currentCourseModel.setZhibo_list(new ArrayList<CourseDetailLiveBroadcastModel>());
        mAdapter = new CourseVedioPlayLiveBroadcastListAdapter(getActivity(),currentCourseModel.getZhibo_list());
        rvCourseList.setAdapter(mAdapter);
        // The id used for server queries starts as the course's own id. It is replaced by the
        // first live item's course id when items exist, so the past-broadcast query asks about the
        // series actually shown.
        CurrentCourseId = currentCourseModel.getCourse_id();
        if (currentCourseModel.getZhibo_list()!=null&&currentCourseModel.getZhibo_list().size()>0){

            // The button shows the current series name, or a prompt to view past broadcasts when
            // the list is empty.
            btnMoreCourseLiveBroadcast.setText(currentCourseModel.getZhibo_list().get(0).getCourse_name());
            CurrentCourseId = currentCourseModel.getZhibo_list().get(0).getCourse_id();
        }else{
            btnMoreCourseLiveBroadcast.setText("点击查看往期直播");
        }
        // Gets the shared downloader under the name "hxsd_down_load" and limits how many downloads
        // run at once to the value in APPSystemConfig.
        downloadManagerInstance = VideoDownloadManager.getInstance(getActivity(), "hxsd_down_load");
        downloadManagerInstance.changeMaxDownloadingItems(APPSystemConfig.getInstance().getMaxDownLoadCount());
        return rootView;
    }
    /**
     * Course id sent as course_id by both server requests; the popup selection overwrites it
     * before the live list is reloaded.
     */
    private int CurrentCourseId = 0;
    @OnClick(R.id.btnMoreCourseLiveBroadcast)
    public void onMoreCourseLiveBroadcast(View view)
    {
        //获取往期直播
        GetClansharecourse();
    }


    /**
     * One dialog field is shared by both requests; each call replaces it, and the callbacks
     * dismiss whichever dialog is current.
     */
    private ProgressDialog mProgressDialog;

    /**
     * 获取往期直播列表
     */
    private void GetClansharecourse() {
        mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
        ApiRequest request = new ApiRequest();
        request.addQuery("course_id", "" + CurrentCourseId);
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        // The dialog is dismissed in onNext, onCompleted and onError, so it closes on success and
        // on failure alike.
        wxNetworkData.GetClansharecourse(getActivity(), request, new Subscriber<List<CourseClanShare>>() {
            @Override
            public void onCompleted() {
                if (mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onNext(List<CourseClanShare> courseClanShares) {
                if (mProgressDialog != null){
                    mProgressDialog.dismiss();
                }

                PopupWindowLiveBroadcastReviewed reviewed = new PopupWindowLiveBroadcastReviewed(getActivity(), courseClanShares, CurrentCourseId);
                reviewed.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickListener() {
                    @Override
                    public void OnItemClick(String courseName, int courseId) {
                        btnMoreCourseLiveBroadcast.setText(courseName);
                        CurrentCourseId = courseId;

                        GetCourseZhibolist();

                    }
                });
                reviewed.show(getActivity());
            }
        });
    }
    /**
     * Fetches the live broadcasts for CurrentCourseId and copies them into the shared list, so the
     * adapter shows the new series without being rebuilt.
     */
    private void GetCourseZhibolist(){

        mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
        ApiRequest request = new ApiRequest();
        request.addQuery("course_id", "" + CurrentCourseId);
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        wxNetworkData.GetCourseZhibolist(getActivity(), request, new Subscriber<List<CourseDetailLiveBroadcastModel>>() {
            @Override
            public void onCompleted() {
                if (mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onNext(List<CourseDetailLiveBroadcastModel> courseDetailLiveBroadcastModels) {
                // Fills the existing list in place instead of swapping it, because the adapter
                // holds this exact list object.
                currentCourseModel.getZhibo_list().clear();
                currentCourseModel.getZhibo_list().addAll(courseDetailLiveBroadcastModels);
                //需要判断是否是编辑状态，如果是编辑状态需要处理选中项目
                if (mAdapter.isEditAble()){
                    reloadDownloadFlags();
                    cbtnCheckAll.setChecked(false);
                    btnDownloadOK.setVisibility(View.GONE);
                    btnDownDetail.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 编辑
     * @param view
     */
    @OnClick(R.id.cbtnDownLoadEdid)
    public void onEdit(CheckBox view)
    {
        // Editing is allowed only when the course reports is_allow_learn equal to 1. Otherwise the
        // toggle is forced back off, and the toast asks the user to log in when the token has
        // fewer than 5 characters, or to buy the course if not.
        if (currentCourseModel.getIs_allow_learn() == 1)
        {
            if (view.isChecked())
            {
                cbtnDownLoadEdid.setText("完成");
                llBottom.setVisibility(View.VISIBLE);
                // Entering edit mode first reloads the flags, so items already saved to the
                // database show as chosen and downloaded.
                reloadDownloadFlags();
                mAdapter.setEditAble(true);
                mAdapter.notifyDataSetChanged();
            } else
            {
                cbtnDownLoadEdid.setText("下载");
                mAdapter.setEditAble(false);
                llBottom.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        } else
        {
            cbtnDownLoadEdid.setChecked(false);
            cbtnDownLoadEdid.setText("下载");
            mAdapter.setEditAble(false);
            llBottom.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            if (UserInfoModel.getInstance().getToken().length() < 5)
            {
                ToastUtil.show(getContext(),"请先登录");
            }else{
                ToastUtil.show(getContext(),"请先购买课程");
            }
        }
    }

    @OnClick(R.id.cbtnCheckAll)
    public void onAllChoseEdit(CheckBox view)
    {
        // Only replays that can be downloaded follow the check-all state: live_status 5, live_type
        // "qiniu", and a replay_url list whose first entry is not empty. Every other item is
        // forced unchosen. The count covers eligible items that are chosen but not yet downloaded;
        // for example, one eligible pending item plus one eligible downloaded item and one
        // ineligible item gives "确定下载(1)".
        boolean isChecked = view.isChecked();
        int isChoose = 0;
        for (CourseDetailLiveBroadcastModel model : currentCourseModel.getZhibo_list())
        {
            // getLive_status, getLive_type and the first replay_url entry are read for every item,
            // so a null live_type or an empty replay_url list would throw here.
            if (model.getLive_status() == 5 && model.getLive_type().equals("qiniu") && model.getReplay_url() != null && (!TextUtils.isEmpty(model.getReplay_url().get(0))))
            {
                model.setChoosed(isChecked);
                if (!model.isDownLoad() && model.isChoosed())
                {
                    isChoose++;
                }
            } else
            {
                model.setChoosed(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Unchecking is always accepted. Checking is kept only when at least one item would
        // actually be queued; if none would, the box is reset and a toast says there is nothing to
        // download.
        if (isChoose > 0 || !isChecked)
        {
            btnDownloadOK.setText("确定下载(" + isChoose + ")");
            if (view.isChecked())
            {
                btnDownloadOK.setVisibility(View.VISIBLE);
                btnDownDetail.setVisibility(View.GONE);
            } else
            {
                btnDownloadOK.setVisibility(View.GONE);
                btnDownDetail.setVisibility(View.VISIBLE);
            }
        } else
        {
            view.setChecked(false);
            ToastUtil.show(getActivity(),"没有可以下载的视频");
        }

    }

    /**
     * 查看下载详细
     *
     * @param view
     */
    @OnClick(R.id.btnDownDetail)
    public void onDownloadDetail(View view)
    {
        Intent intent = new Intent();
        intent.setClass(getActivity(), DownloadActivity.class);
        startActivity(intent);
    }


    /**
     * Runs on the main thread after an adapter item is toggled. It shows the confirm button,
     * recounts chosen items that are not downloaded for the label, and checks check-all only when
     * every item in the list is chosen, including ineligible ones. An empty list leaves check-all
     * checked.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_CourseZhiboItemOnclick event)
    {
        btnDownloadOK.setVisibility(View.VISIBLE);
        btnDownDetail.setVisibility(View.GONE);
        int isChoose = 0;
        boolean isAllChoosed = true;
        for (CourseDetailLiveBroadcastModel model : currentCourseModel.getZhibo_list())
        {
            if (!model.isDownLoad() && model.isChoosed())
            {
                isChoose++;
            }
            if (!model.isChoosed())
            {
                isAllChoosed = false;
            }
        }
        btnDownloadOK.setText("确定下载(" + isChoose + ")");
        cbtnCheckAll.setChecked(isAllChoosed);
    }

    /**
     * 准备下载
     *
     * @param view
     */
    @OnClick(R.id.btnDownloadOK)
    public void onDownloadOk(View view)
    {
        btnDownloadOK.setVisibility(View.VISIBLE);
        btnDownDetail.setVisibility(View.GONE);
        FileHelper fileHelper = new FileHelper(getActivity());
        // Free space below 200, as reported by FileHelper.SDCardFree, stops the download. A dialog
        // then offers the system internal-storage settings or cancelling.
        double free = fileHelper.SDCardFree();
        if (free < 200)
        {
            CustomDialog.Builder customBuilder = new CustomDialog.Builder(getActivity());
            customBuilder.setMessage("存储空间不足");
            customBuilder.setTitle("提示");
            customBuilder.setPositiveButton("清理空间", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                    startActivity(intent);
                }
            });
            customBuilder.setNegativeButton("取消下载", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
            customBuilder.create().show();
        } else
        {
            // Downloads start at once on Wi-Fi or when mobile-network downloading is enabled.
            // Otherwise a dialog can switch that setting on, save it to ACache under
            // "downloadSettingCacheKey" and then continue.
            if (NetworkUtil.isWifi(getActivity()) || DownloadSetttingModel.getInstance().isMobileNetDownload())
            {
                //网络可以下载
                btnDownloadOK.setVisibility(View.GONE);
                btnDownDetail.setVisibility(View.VISIBLE);
                // startDownLoad must run before reloadDownloadFlags, because the reload marks the
                // new rows as downloaded; reversed, nothing would be left to queue.
                startDownLoad();
                //更改状态
                reloadDownloadFlags();
                mAdapter.notifyDataSetChanged();
            } else
            {
                //运营商网络，并且未设置运营商下载，无法下载
                CustomDialog.Builder customBuilder = new CustomDialog.Builder(getActivity());
                customBuilder.setMessage("当前网络为运营商网络，您未开启运营商网络下载，是否开启并下载？");
                customBuilder.setTitle("提示");
                customBuilder.setPositiveButton("开启并下载", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        DownloadSetttingModel.getInstance().setMobileNetDownload(true);
                        //修改缓存
                        ACache.get(getActivity()).put("downloadSettingCacheKey", DownloadSetttingModel.getInstance());
                        startDownLoad();
                        reloadDownloadFlags();
                        mAdapter.notifyDataSetChanged();
                    }
                });
                customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
                customBuilder.create().show();
            }
        }
    }

    // Chosen and downloaded flags are reloaded from the database. Items already saved as
    // category 2 videos, including those just queued, are both chosen and downloaded, so they
    // are not counted or queued again.
    private void reloadDownloadFlags()
    {
        for (CourseDetailLiveBroadcastModel model : currentCourseModel.getZhibo_list())
        {
            if (SQLiteDataWX.getInstance().isExistVideo(model.getCourse_id(), model.getLive_id(), 2))
            {
                model.setChoosed(true);
                model.setDownLoad(true);
            }else {
                model.setChoosed(false);
                model.setDownLoad(false);
            }
        }
    }

    /**
     * 开始下载
     */
    private void startDownLoad()
    {
        // Queues each chosen, not yet downloaded item that has replay_detail entries, one video
        // row per segment. Course-level rows are touched only when at least one segment was
        // queued.
        boolean isCanDowd = false;
        boolean isWifi = NetworkUtil.isWifi(getActivity());
        for (CourseDetailLiveBroadcastModel model : currentCourseModel.getZhibo_list())
        {
            //未下载并且处于选择状态
            if (model.isChoosed() && !model.isDownLoad() && model.getReplay_detail()!=null && model.getReplay_detail().size()>0)
            {
                for (int i = 0; i < model.getReplay_detail().size(); i ++) {
                    isCanDowd = true;
                    SQLiteVideo video = new SQLiteVideo();
                    // Builds an id for each segment from the live id plus 1000000 per segment
                    // index. For example, live id 42 gives 42 for segment 0 and 1000042 for
                    // segment 1, so segments of one live stay distinct as long as live ids stay
                    // below 1000000.
                    video.setVideo_id(Long.valueOf(model.getLive_id() + 1000000 * i));
                    video.setCourse_id(currentCourseModel.getCourse_id());
                    video.setCourse_chapter_id(model.getReplay_detail().get(i).getId());
                    // Multi-segment replays add the segment title after a dash so saved videos can
                    // be told apart; a single segment keeps just the live title.
                    if (model.getReplay_detail().size() > 1) {
                        video.setVideo_title(model.getLive_title() + "-"
                                + model.getReplay_detail().get(i).getTitle());
                    } else {
                        video.setVideo_title(model.getLive_title());
                    }
                    video.setVideo_size(0.0f);
                    video.setCourse_video_id(model.getLive_id());
                    // The segment URL is the video's identify value. It is both the database link
                    // and the key for the observer and downloader, so both calls below must use
                    // the same string.
                    video.setIdentify(model.getReplay_detail().get(i).getUrl());
                    video.setCategory(2);
                    //插入数据库
                    SQLiteDataWX.getInstance().InsertVideo(video);
                    //加入下载队列
                    SampleObserver observer = new SampleObserver();
                    // Each downloader gets its own SampleObserver, registered under the same URL
                    // key so other screens can look up its progress.
                    DownloadObserverManager.addNewObserver(video.getIdentify(), observer);
                    downloadManagerInstance.startOrResumeDownloader(video.getIdentify(), observer);
                }
            }
        }
        // When neither Wi-Fi nor mobile downloading is allowed, every downloader is stopped. The
        // rows stay recorded, but no data is transferred until downloads are resumed.
        if (!isWifi && !DownloadSetttingModel.getInstance().isMobileNetDownload())
        {
            downloadManagerInstance.stopAll();
        }
        if (isCanDowd)
        {
            // The video count is read after the inserts, so it includes the segments just added. A
            // new category 2 course row is created with that count, or the existing row's count is
            // updated.
            if (!SQLiteDataWX.getInstance().isExsitCourse(currentCourseModel.getCourse_id(), 2))
            {
                int videoCount = SQLiteDataWX.getInstance().getVideoCount(currentCourseModel.getCourse_id(), 2);
                SQLiteCourse course = new SQLiteCourse();
                course.setCtitle(currentCourseModel.getCourse_name());
                course.setCcoverurl(currentCourseModel.getCourse_cover_url());
                course.setVideocount(videoCount);
                course.setCategory(Long.valueOf(2));
                course.setCid(Long.valueOf(currentCourseModel.getCourse_id()));
                SQLiteDataWX.getInstance().InsertCourse(course);
            } else
            {
                int videoCount = SQLiteDataWX.getInstance().getVideoCount(currentCourseModel.getCourse_id(), 2);
                SQLiteDataWX.getInstance().UpdateCourseVideoCount(currentCourseModel.getCourse_id(), 2, videoCount);
            }
        }
        if (isCanDowd)
        {
            // The toast appears only when at least one segment was queued, so a confirm with
            // nothing new to add stays silent.
            ToastUtil.show(getActivity(),"已加入下载队列");
        }
    }

}
