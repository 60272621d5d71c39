/*
 * Shows a course's question-and-answer list page by page, and lets the user answer a question, add
 * a discussion or ask a question. newInstance puts the course and an add-discussion flag into the
 * arguments, which onCreate reads back. onActivityCreated sets up the adapter and starts the first
 * getAnswerList request. Each pull-up adds one to CurrentPageNumber and loads the next page into
 * the shared answerListEntities list, and the page number is rolled back when that load fails or
 * comes back empty. Questions posted through EventBus are put at the top of the same list. Actions
 * that need a login either send the user to log in or queue a router callback that finishes the
 * action after login.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.dou361.ijkplayer.listener.OnVideoScreenshotListener;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.ImageUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.DividerItemDecoration;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionEntity;
import com.zendatia.hxsdwx.Data.Entity.LecturerEntity;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseVideoQuestionAdapter;
import com.zendatia.hxsdwx.UI.WXBaseFragment;
import com.zendatia.hxsdwx.UI.Widget.PopupWindowCourseArcMenu;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CourseVideoQuestionListFragment extends WXBaseFragment implements PullToRefreshLayout.OnPullListener {

  /**
   * Bundle keys used by newInstance and onCreate to pass the course model and the add-discussion
   * flag.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  @BindView(R2.id.recycle_answer_list)
  PullableRecyclerView recycleAnswerList;
  @BindView(R2.id.refresh_view)
  PullToRefreshLayout refreshView;
  @BindView(R2.id.emptyLayout)
  EmptyLayoutFrame emptyLayout;
  @BindView(R2.id.img_arcmenu)
  ImageView imgArcMenu;
  private CourseVideoQuestionAdapter mAdapter;
  private CourseDetailModel currentCourseModel;
  /**
   * One-based page number for the next request; it is changed before each request and reset or
   * rolled back by the callbacks.
   */
  private int CurrentPageNumber = 1;

  private int PageSize = 20;
  private List<CourseQuestionEntity> answerListEntities = new ArrayList<CourseQuestionEntity>();
  /**
   * Index of the question whose answer waits on a login; -1 means nothing is waiting.
   */
  private int clickIndex = -1;
  private boolean isAddDisscuss;
  public CourseVideoQuestionListFragment() {
    // Required empty public constructor
  }

  /**
   * Passing values through arguments rather than setters lets them come back when the system
   * recreates the fragment; getAnswerList and the menu expect currentCourseModel to be set this
   * way.
   */
  public static CourseVideoQuestionListFragment newInstance(CourseDetailModel currentCourseModel, boolean isAddDisscuss) {
    CourseVideoQuestionListFragment fragment = new CourseVideoQuestionListFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_PARAM1, currentCourseModel);
    args.putBoolean(ARG_PARAM2, isAddDisscuss);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      currentCourseModel = getArguments().getParcelable(ARG_PARAM1);
      isAddDisscuss = getArguments().getBoolean(ARG_PARAM2);
    }
    // Registered here and unregistered in onDestroy, so onMessageEvent gets events for the
    // fragment's whole life.
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_course_question_list, container, false);
    ButterKnife.bind(this, view);
    // Without permission to add discussions, the floating menu button is hidden entirely.
    if(!isAddDisscuss){
      imgArcMenu.setVisibility(View.GONE);
    }
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    recycleAnswerList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
    recycleAnswerList.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, Color.parseColor("#eeeeee")));
    // The adapter gets the same list instance that getAnswerList and onMessageEvent change, so
    // notifyDataSetChanged is enough to show updates.
    mAdapter = new CourseVideoQuestionAdapter(getActivity(), answerListEntities,isAddDisscuss);
    recycleAnswerList.setAdapter(mAdapter);
    mAdapter.setAnswerClickLister(new CourseVideoQuestionAdapter.QuestionAnswerClickLister() {
      @Override
      public void onAnsweClick(int index) {
          // When the user is not logged in, the index is saved and the router is told to call
          // onAnswerLoginBack on this class after login, so the answer screen opens once login
          // succeeds.
          if (!UserInfoModel.getInstance().isLogin()) {
              clickIndex = index;
              AppRouter.addRouterCallMethod(CourseVideoQuestionListFragment.this.getClass().getName(), "onAnswerLoginBack");
              AppRouter.RouterGo("Login", "");
              return;
          }
          Intent intent = new Intent(getActivity(), IssueAnswerActivity.class);
          intent.putExtra("id", String.valueOf(answerListEntities.get(index).getId()));
          startActivity(intent);
      }
    });
    // Pull-down is off, so the list grows only through onLoadMore paging.
    refreshView.setPullDownEnable(false);
    refreshView.setPullUpEnable(true);
    refreshView.setOnPullListener(this);
    // The loading view covers the list until onNext or onError replaces it.
    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
    getAnswerList();
  }
    /**
     * Runs through the router after a login; it does nothing if the user is still logged out or no
     * answer is waiting.
     */
    public void onAnswerLoginBack() {
        if (!UserInfoModel.getInstance().isLogin() || clickIndex == -1) {
            return;
        }
        Intent intent = new Intent(getActivity(), IssueAnswerActivity.class);
        intent.putExtra("id", String.valueOf(answerListEntities.get(clickIndex).getId()));
        startActivity(intent);
        // Clearing the index and removing the router entry stops a later login from opening the
        // answer screen again.
        clickIndex =-1;
        AppRouter.removeRouterClassMethod(this.getClass().getName());
    }
  @OnClick(R2.id.img_arcmenu)
  public void onImgArcMenu(View view) {
    // When logged out, the user is sent to the login screen and no pending action is queued,
    // unlike the answer click.
    if(!UserInfoModel.getInstance().isLogin()){
      new LiteRouter.Builder().build().create(IntentServiceWX.class,getActivity()).Intent2LoginLoginActivity();
      return;
    }
    // The popup's click listener is set after show(), so it only works if the user taps after this
    // call returns.
    PopupWindowCourseArcMenu popupWindowCourseArcMenu=new PopupWindowCourseArcMenu(getActivity(),null);
    popupWindowCourseArcMenu.show(getActivity());
    popupWindowCourseArcMenu.setOnItemClickLister(new PopupWindowCourseArcMenu.OnItemClickLister() {
      @Override
      public void onDiscuss() {
        Intent intent = new Intent(getActivity(), IssueDisscussActivity.class);
        intent.putExtra("courseId", String.valueOf(currentCourseModel.getCourse_id()));
        startActivity(intent);
      }

      @Override
      public void onQuestion() {
        if(!UserInfoModel.getInstance().isLogin()){
          new LiteRouter.Builder().build().create(IntentServiceWX.class,getActivity()).Intent2LoginLoginActivity();
          return;
        }

        // Joins the lecturer nicknames, each followed by a space, and trims the result later, so
        // "Li" and "Wang" become "Li Wang".
        final StringBuffer LecturerBuffer=new StringBuffer();
        List<LecturerEntity> LecturerEntities=currentCourseModel.getLecturer_list();
        if(LecturerEntities!=null){
          for(LecturerEntity entity:LecturerEntities){
            LecturerBuffer.append(entity.getNickname()+" ");
          }
        }
        // The cast requires the fragment to be hosted by CourseVideoPlayActivity; any other host
        // throws ClassCastException here.
        final CourseVideoPlayActivity courseVideoPlayActivity = ((CourseVideoPlayActivity) CourseVideoQuestionListFragment.this.getActivity());
        courseVideoPlayActivity.viewSaveToImage(new OnVideoScreenshotListener() {
          @Override
          public void getScreenshotBitmap(Bitmap bitmap) {
            // The screenshot is saved under a name taken from the current time in milliseconds,
            // and its path is passed to the question screen.
            String bitmapPath = ImageUtil.saveMyBitmap(String.valueOf(System.currentTimeMillis()), bitmap);
            Intent intent = new Intent(CourseVideoQuestionListFragment.this.getActivity(), IssueQuestionActivity.class);
            intent.putExtra("videoId", String.valueOf(courseVideoPlayActivity.getCurrentPlayVideoModel().getCourse_video_id()));
            intent.putExtra("videoName", String.valueOf(courseVideoPlayActivity.getCurrentPlayVideoModel().getVideo_title()));
            // Integer division by 1000, so a position of 65432 is sent as 65.
            intent.putExtra("seekTime", courseVideoPlayActivity.getPlayPosition() / 1000);
            intent.putExtra("teacherName", LecturerBuffer.toString().trim());
            intent.putExtra("imagePath", bitmapPath);
            startActivity(intent);
          }
        });
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }



  /**
   * Delivered on the main thread, so the adapter can be notified directly; the new question goes
   * at index 0 and appears first.
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onMessageEvent(CourseQuestionEntity entity) {
    answerListEntities.add (0,entity);
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Sends course id, page, token and page size; the callbacks below decide whether the result
   * replaces the list or adds to it.
   */
  private void getAnswerList() {
    ApiRequest request = new ApiRequest();
    request.addBody("course_id", String.valueOf(currentCourseModel.getCourse_id()));
    request.addBody("page", String.valueOf(CurrentPageNumber));
    request.addBody("token", UserInfoModel.getInstance().getToken());
    request.addBody("per_page", String.valueOf(PageSize));
    wxNetworkData.courseQuestionrList(request, new Subscriber<List<CourseQuestionEntity>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        // Ends the pull indicator whichever way the request failed.
        refreshView.refreshFinish(0);
        // A failed later page is requested again on the next load.
        if (CurrentPageNumber > 1) {
          CurrentPageNumber--;
        }
        View.OnClickListener onClickListener = null;
        // The error view with retry is shown only while the list is empty. With items already
        // shown, a message is shown instead.
        if (mAdapter.getItemCount() == 0) {
          refreshView.setVisibility(View.GONE);
          onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
              getAnswerList();
            }
          };
          emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
        } else {
          ToastUtil.show(getActivity(), "加载失败，请重试");
        }
      }

      @Override
      public void onNext(List<CourseQuestionEntity> listEntities) {
        // Undoes the GONE set by onError, so a retry that succeeds shows the list again.
        refreshView.setVisibility(View.VISIBLE);
        refreshView.refreshFinish(0);
        emptyLayout.setGone();
        // Page 1 replaces the list; later pages are added to it.
        if(CurrentPageNumber==1){
          answerListEntities.clear();
        }
        // An empty later page rolls the counter back, for example from page 3 to 2, so the next
        // pull asks for page 3 again.
        if ((listEntities == null || listEntities.isEmpty()) && CurrentPageNumber > 1) {
          CurrentPageNumber--;
        }
        if(listEntities!=null&& !listEntities.isEmpty()){
          answerListEntities.addAll(listEntities);
          mAdapter.notifyDataSetChanged();
        }else if(answerListEntities.isEmpty()){
          emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "暂无问答");
        }
      }
    });
  }

  @Override
  public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    // Resetting to page 1 makes onNext clear the list before adding the fresh results.
    CurrentPageNumber = 1;
    getAnswerList();
  }

  @Override
  public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    // The increment comes before the request; onError or an empty onNext undoes it.
    CurrentPageNumber++;
    getAnswerList();
  }

}
