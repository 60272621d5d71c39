/*
 * Shows a course's videos in a RecyclerView with a "last studied" banner, and opens the video
 * player when a video or the banner is tapped. The course model and a study flag arrive through
 * the argument bundle (newInstance, then onCreate) or later through paramFlush. In both cases
 * initData rebuilds the adapter and the banner, so it must run only after onCreateView has bound
 * the views. While the fragment is registered with EventBus, progress events update the matching
 * video and the banner. Before each player launch, the course model is written to ACache as JSON,
 * and the activity starts after a one-second timer while a progress dialog shows.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdlibrary.Widget.rcvutils.OnRecycleItemClickLister;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseDetailVedioListAdapter;
import com.zendatia.hxsdwx.UI.Entity.EventBus_VideoPlayeProgress;
import com.zendatia.hxsdwx.UI.WXBaseFragment;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;

public class CourseDetailVedioListFragment extends WXBaseFragment {
    /**
     * Key under which the course model is stored in ACache as JSON just before the player activity
     * is started.
     */
    private final String HFCACHEKEY = "IntentCourseDetailModel";
    /**
     * Bundle keys for the course model (a Parcelable) and the study flag set in newInstance and
     * read in onCreate.
     */
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private ACache mCache;
    private ProgressDialog mProgressDialog;
    @BindView(R.id.recycle_course_list)
    PullableRecyclerView rvCourseList;
    @BindView(R.id.txt_lastplay)
    TextView txtLastPlay;
    @BindView(R.id.ll_lastplay)
    LinearLayout llLastPlay;

    private CourseDetailVedioListAdapter mAdapter;

    private CourseDetailModel courseDetailModel;
    private List<CourseDetailVedioModel> courseDetailVedioModelList;
    /**
     * Chooses which of the two branches in videoClick decides whether a tapped video may play.
     */
    private boolean isStudyAble;
    /**
     * Passes the data through fragment arguments rather than fields, so that Android keeps it when
     * it re-creates the fragment.
     */
    public static CourseDetailVedioListFragment newInstance(CourseDetailModel courseModel, boolean isStudy) {
        CourseDetailVedioListFragment fragment = new CourseDetailVedioListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM2, courseModel);
        args.putBoolean(ARG_PARAM3, isStudy);
        fragment.setArguments(args);
        return fragment;
    }

    private View rootView;
    public CourseDetailVedioListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseDetailModel = getArguments().getParcelable(ARG_PARAM2);
            // The video list may be null; initData and onMessageEvent both check for that before
            // looping.
            courseDetailVedioModelList = courseDetailModel.getVideo_list();
            isStudyAble = getArguments().getBoolean(ARG_PARAM3, false);
        }
        mCache = ACache.get(getActivity());
        // Paired with the unregister in onDestroy; between the two calls, onMessageEvent receives
        // events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs only when is_allow_learn is 1. It finds the first video whose id equals the event's id,
     * stores the event's progress on it, shows the banner with that title and returns. For
     * example, an event for id 42 that matches the third item updates only that item. If no id
     * matches, the banner keeps its current state. A null list or a course that disallows learning
     * hides the banner.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)//这里是注册接收事件的方法
    public void onMessageEvent(EventBus_VideoPlayeProgress event){
        //收到事件通知之后的动作
        if( courseDetailModel.getIs_allow_learn() == 1) {
            if (courseDetailVedioModelList != null) {
                for (int i = 0; i < courseDetailVedioModelList.size(); i++) {
                    CourseDetailVedioModel videoModel = courseDetailVedioModelList.get(i);
                    if (event.getCourse_video_id() == videoModel.getCourse_video_id()) {
                        videoModel.setProgress(event.getVideoProgress());
                        llLastPlay.setVisibility(View.VISIBLE);
                        txtLastPlay.setText("上次学习到<<" + videoModel.getVideo_title() + ">>");
                        return;
                    }
                }
            } else {
                llLastPlay.setVisibility(View.GONE);
            }
        }else{
            llLastPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the model and flag, then rebuilds the list and banner. The views must already be
     * bound.
     */
    public void paramFlush(CourseDetailModel courseModel, boolean isStudy){
        courseDetailModel = courseModel;
        courseDetailVedioModelList = courseDetailModel.getVideo_list();
        isStudyAble = isStudy;
        initData();
    }

    void initData()
    {
        // A new adapter is built on every call, so the list reflects the current model and study
        // flag.
        mAdapter = new CourseDetailVedioListAdapter( getActivity(),courseDetailModel, isStudyAble );
        rvCourseList.setAdapter(mAdapter);
        if( courseDetailModel.getIs_allow_learn() == 1) {
            if (courseDetailVedioModelList != null) {
                for (int i = 0; i < courseDetailVedioModelList.size(); i++) {
                    CourseDetailVedioModel videoModel = courseDetailVedioModelList.get(i);
                    // The banner names the first video whose id equals the course's current video
                    // id, skipping any with record_type 2. If none matches, the banner's
                    // visibility is left unchanged.
                    if (videoModel.getRecord_type() != 2 && courseDetailModel.getCurr_course_video_id() == videoModel.getCourse_video_id()) {
                        llLastPlay.setVisibility(View.VISIBLE);
                        txtLastPlay.setText("上次学习到<<" + videoModel.getVideo_title() + ">>");
                        break;
                    }
                }
            } else {
                llLastPlay.setVisibility(View.GONE);
            }
        }else{
            llLastPlay.setVisibility(View.GONE);
        }
        // The adapter reports a video id rather than a position. The loop maps it back to its list
        // index, stores that index on the host, which must be a CourseDetailActivity for the cast
        // to work, and plays it. An id with no match does nothing.
        mAdapter.setItemClickLister(new OnRecycleItemClickLister() {
            @Override
            public void onItemClick(int VideoID) {
                for (int clickIndex = 0; clickIndex < courseDetailVedioModelList.size(); clickIndex++) {
                    if (courseDetailVedioModelList.get(clickIndex).getCourse_video_id() ==  VideoID) {
                        ((CourseDetailActivity) (getActivity())).clickIndex = clickIndex;
                        videoClick(clickIndex);
                        break;
                    }
                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_detail_vedio_list, container,false);
        ButterKnife.bind(this, rootView);
        // The layout manager is set before initData attaches the adapter.
        rvCourseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        return rootView;
    }


    /**
     * Caches the model with its current video id unchanged and opens the player after one second,
     * so playback resumes at whatever video the model already names.
     */
    @OnClick(R.id.ll_lastplay)
    public void onLastPlay(View v){
        mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        // The timer emits one value after one second. onNext caches the model, starts the activity
        // and closes the dialog; errors are ignored.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mCache.put(HFCACHEKEY, JSON.toJSONString(courseDetailModel));
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CourseVideoPlayActivity.class);
                        startActivity(intent);
                        mProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Checks run in order: login, then freeze, then clickIndex -1 (no video), then the study-flag
     * branch. A user who is not logged in is routed to "Login", with "onVideoLoginBack" registered
     * on the host activity's class as the method to call back.
     */
    public void  videoClick(int clickIndex)
    {
        if(!UserInfoModel.getInstance().isLogin()){
            AppRouter.addRouterCallMethod(getActivity().getClass().getName(),"onVideoLoginBack");
            AppRouter.RouterGo("Login", "");
            return;
        }
        if( courseDetailModel.getIs_freeze() == 1)
        {
            ToastUtil.show(getActivity(),"课程权限被冻结！");
            return;
        }
        else if( clickIndex == -1)
            return;
        final CourseDetailVedioModel videoModel  = courseDetailModel.getVideo_list().get(clickIndex);
        // In study mode, a video plays when is_try_see is 2 or is_play_auth is 1. Otherwise a
        // toast asks the user to log in or to buy the course.
        if( isStudyAble == true)
        {
            if( videoModel.getIs_try_see() == 2
                    || videoModel.getIs_play_auth() == 1) {
                mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
                mProgressDialog.setMessage("正在提交数据");
                mProgressDialog.show();

                Observable.timer(1, TimeUnit.SECONDS)
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // The chosen video becomes the course's current video before
                                // caching, so the cached model names that video.
                                courseDetailModel.setCurr_course_video_id(videoModel.getCourse_video_id());
                                mCache.put(HFCACHEKEY, JSON.toJSONString(courseDetailModel));

                                Intent intent = new Intent();
                                intent.putExtra("course_id", videoModel.getCourse_id());
                                intent.setClass(getActivity(), CourseVideoPlayActivity.class);
                                startActivity(intent);
                                mProgressDialog.dismiss();
                            }
                        });
            }
            else if(UserInfoModel.getInstance().isLogin() == false)
            {
                ToastUtil.show(getActivity(),"请先登录");
            }
            else
            {
                ToastUtil.show(getActivity(),"请先购买课程");
            }
        }
        else {
            // Outside study mode, is_try_see 1 sends a user whose token is shorter than 5
            // characters to the login activity through LiteRouter; a longer token gets a "purchase
            // needed" toast. is_try_see 2 plays the video. Any other value does nothing.
            if( videoModel.getIs_try_see() == 1){
                if( UserInfoModel.getInstance().getToken().length() < 5){

                    new LiteRouter.Builder()
                            .build()
                            .create(IntentServiceWX.class, getActivity())
                            .Intent2LoginLoginActivity();
                }else{
                    ToastUtil.show(getActivity(),"需要购买此课程");

                }

            }else if( videoModel.getIs_try_see() == 2){
                if( videoModel.getIs_try_see() == 2
                        || videoModel.getIs_play_auth() == 1) {
                    mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
                    mProgressDialog.setMessage("正在提交数据");
                    mProgressDialog.show();

                    Observable.timer(1, TimeUnit.SECONDS)
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(Long aLong) {
                                    courseDetailModel.setCurr_course_video_id(videoModel.getCourse_video_id());
                                    mCache.put(HFCACHEKEY, JSON.toJSONString(courseDetailModel));

                                    // Unlike the study-mode launch, no course_id extra is added
                                    // here.
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), CourseVideoPlayActivity.class);
                                    startActivity(intent);
                                    mProgressDialog.dismiss();
                                }
                            });
                }
                else if(UserInfoModel.getInstance().getToken().length() > 5)
                {
                    ToastUtil.show(getActivity(),"请先登录");
                }
                else
                {
                    ToastUtil.show(getActivity(),"请先购买课程");
                }

            }
        }

    }
}
