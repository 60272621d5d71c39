/*
 * Lists a course's live broadcasts and opens the chosen one, with a button for switching to
 * another course's past broadcasts. The model and course id come from the arguments or from
 * paramFlush. initData builds a fresh adapter over courseLiveList and labels the button from its
 * first item, and item clicks go through livePlayClick. The button runs GetClansharecourse; a
 * popup choice there sets CurrentCourseId and calls GetCourseZhibolist, which refills
 * courseLiveList. The host must be a CourseDetailActivity.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.rcvutils.OnRecycleItemClickLister;
import com.zendatia.hxsdwx.Data.Entity.CourseClanShare;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailLiveBroadcastModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseDetailLivebroadcastListAdapter;
import com.zendatia.hxsdwx.UI.WXBaseFragment;
import com.zendatia.hxsdwx.UI.Widget.OnPoPItemMoreFiledClickListener;
import com.zendatia.hxsdwx.UI.Widget.PopupWindowLiveBroadcastReviewed;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CourseDetailLivebroadcastListFragment extends WXBaseFragment  {
    @BindView(R.id.btn_more_course_liveBroadcast)
    Button btnMoreCourseLiveBroadcast;
    @BindView(R.id.recycle_course_list)
    PullableRecyclerView rvCourseList;

    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM_CourseId = "courseId";
    private View rootView;
    private CourseDetailModel courseDetailModel;
    private CourseDetailLivebroadcastListAdapter mAdapter;
    private ArrayList<CourseDetailLiveBroadcastModel> courseLiveList;

    private ProgressDialog mProgressDialog;
    /**
     * The course id sent with both requests. initData replaces it with the first listed item's
     * course id, and a popup choice replaces it again.
     */
    private int CurrentCourseId = 0;

    public static CourseDetailLivebroadcastListFragment newInstance(CourseDetailModel courseDetailModel,int CourseId) {
        CourseDetailLivebroadcastListFragment fragment = new CourseDetailLivebroadcastListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM2, courseDetailModel);
        args.putInt(ARG_PARAM_CourseId, CourseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseDetailModel = getArguments().getParcelable(ARG_PARAM2);
            // The cast needs getZhibo_list to return an ArrayList or null; any other List type
            // throws ClassCastException here.
            courseLiveList = (ArrayList<CourseDetailLiveBroadcastModel>) courseDetailModel.getZhibo_list();
            CurrentCourseId = getArguments().getInt(ARG_PARAM_CourseId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_detail_livebroadcast_list, container, false);
        ButterKnife.bind(this, rootView);
        rvCourseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        return rootView;
    }

    /**
     * Replaces the model, list and id, then rebuilds the adapter. It touches the bound views, so
     * it must run after onCreateView.
     */
    public void paramFlush(CourseDetailModel courseDetailModel,int CourseId){
        this.courseDetailModel = courseDetailModel;
        this.courseLiveList = (ArrayList<CourseDetailLiveBroadcastModel>) this.courseDetailModel.getZhibo_list();
        this.CurrentCourseId = CourseId;
        initData();
    }

    /**
     * The checks run in order. If the user is not logged in, it records the host activity's class
     * name with onLivePlayLoginBack in AppRouter and routes to Login. A frozen course (is_freeze
     * 1) only shows a toast, and index -1 does nothing. Otherwise the item is read from
     * courseLiveList.
     */
    public void livePlayClick(int itemIndex){
        if (!UserInfoModel.getInstance().isLogin()) {
            AppRouter.addRouterCallMethod(getActivity().getClass().getName(),"onLivePlayLoginBack");
            AppRouter.RouterGo("Login", "");
            return;
        }
        if (courseDetailModel.getIs_freeze() == 1) {
            ToastUtil.show(getActivity(), "课程权限被冻结！");
            return;
        }
        if (itemIndex == -1) return;
        CourseDetailLiveBroadcastModel mode = courseLiveList.get(itemIndex);
        // Status 1 only shows a toast. Every other status, including unknown values, opens the
        // item's live_id through IntentServiceWX.
        if (mode.getLive_status() == 1) {
            ToastUtil.show(getActivity(), "直播即将开始");
        }else{
            LiteRouter instance = new LiteRouter.Builder().build();
            IntentServiceWX iSvWX = instance.create(IntentServiceWX.class, getActivity());
            iSvWX.Intent2SkipwActivity("30006", mode.getLive_id(), 0);
        }
    }

    @OnClick({R.id.btn_more_course_liveBroadcast})
    public void onMoreCourseLiveBroadcast(View view) {
        GetClansharecourse();
    }

    /**
     * Creates a new adapter on every call instead of updating the old one, so a list swapped in by
     * paramFlush is shown. For example, if the fragment got course id 5 but the first item has
     * course_id 7, the button shows that item's course name and CurrentCourseId becomes 7, which
     * the next request sends.
     */
    void initData(){
         mAdapter = new CourseDetailLivebroadcastListAdapter(getActivity(), courseLiveList);
         mAdapter.setItemClickLister(new OnRecycleItemClickLister() {
             @Override
             public void onItemClick(int itemIndex) {
                 ((CourseDetailActivity)getActivity()).clickIndex = itemIndex;
                 livePlayClick(itemIndex);
             }
         });
         rvCourseList.setAdapter(mAdapter);

         if (courseLiveList != null && courseLiveList.size() > 0) {
             btnMoreCourseLiveBroadcast.setText(courseLiveList.get(0).getCourse_name());
             CurrentCourseId = courseLiveList.get(0).getCourse_id();
         }else{
             // With a null or empty list, the id from the arguments or paramFlush is kept.
             btnMoreCourseLiveBroadcast.setText("点击查看往期直播");
         }
    }

    // 获取更多往期直播
    private void GetClansharecourse(){
        // Shows a progress dialog while fetching the courses offered in the popup, queried by
        // CurrentCourseId and the user's token.
        mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("course_id", ""+CurrentCourseId);
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        wxNetworkData.GetClansharecourse(getActivity(), apiRequest, new Subscriber<List<CourseClanShare>>() {

            @Override
            public void onCompleted() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure here only closes the dialog. The list and button keep their state, and
                // no message is shown.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onNext(List<CourseClanShare> models) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                PopupWindowLiveBroadcastReviewed mPopWindowReviewed = new
                        PopupWindowLiveBroadcastReviewed(getActivity(),models,CurrentCourseId);
                mPopWindowReviewed.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickListener() {
                    @Override
                    public void OnItemClick(String CourseTitle, int CourseId) {
                        btnMoreCourseLiveBroadcast.setText(CourseTitle);
                        CurrentCourseId = CourseId;
                        GetCourseZhibolist();
                    }
                });
                mPopWindowReviewed.show(getActivity());
            }
        });
    }

    private void GetCourseZhibolist(){
        mProgressDialog = new ProgressDialog(getActivity()).createDialog(getActivity());
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("course_id", ""+CurrentCourseId);
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        wxNetworkData.GetCourseZhibolist(getActivity(), apiRequest, new Subscriber<List<CourseDetailLiveBroadcastModel>>() {

            @Override
            public void onCompleted() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(getActivity(), "获取数据失败");
                // On failure the shown list is emptied, so it no longer shows the previous
                // course's items while the button names the new one.
                if (courseLiveList != null) {
                    courseLiveList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNext(List<CourseDetailLiveBroadcastModel> models) {
                // 更新列表
                if (courseLiveList == null) {
                    // Copies models, then initData builds an adapter over the copy and resets the
                    // button and CurrentCourseId from its first item.
                    courseLiveList = new ArrayList<CourseDetailLiveBroadcastModel>(models);
                    initData();
                    return;
                }
                courseLiveList.clear();
                // Refilled in place, so the list reference given to the adapter in initData stays
                // the same. A null list is created above and given to a new adapter.
                courseLiveList.addAll(models);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
