/*
 * Shows a paged list of discussions for one course inside the video player screen, with a floating
 * button for starting a new discussion or a question. newInstance stores the course model and a
 * flag in the arguments, and onCreate reads them back and registers with EventBus. onCreateView
 * binds the views and hides the button when the flag is false, and onActivityCreated sets up the
 * list and loads the first page. getDisscussList asks for the page held in CurrentPageNumber:
 * loading more raises that number, a failure or an empty page lowers it again, and page 1 replaces
 * the list. DisscussListEntity events posted on the bus are added at the top of the list.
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
import com.zendatia.hxsdwx.Data.Entity.DisscussListEntity;
import com.zendatia.hxsdwx.Data.Entity.LecturerEntity;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseVideoDisscussAdapter;
import com.zendatia.hxsdwx.UI.WXBaseFragment;
import com.zendatia.hxsdwx.UI.Widget.PopupWindowCourseArcMenu;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CourseVideoDisscussListFragment extends WXBaseFragment implements PullToRefreshLayout.OnPullListener {
    /**
     * Argument keys for the course model and for the flag that shows the add button; only
     * newInstance and onCreate use them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private CourseDetailModel currentCourseModel;
    /**
     * When false, onCreateView hides the floating menu button.
     */
    private boolean isAddDisscuss;

    @BindView(R2.id.recycle_discuss_list)
    PullableRecyclerView recycleDiscussList;
    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R2.id.img_arcmenu)
    ImageView imgArcMenu;

    /**
     * One-based page number sent as "page". onLoadMore raises it before a request, and onError or
     * an empty page lowers it again, but never below 1.
     */
    private int CurrentPageNumber = 1;
    private int PageSize = 20;
    /**
     * The list handed to mAdapter; it is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<DisscussListEntity> disscussListEntities = new ArrayList<>();
    private CourseVideoDisscussAdapter mAdapter;

    /**
     * The arguments go into a Bundle so that onCreate can read them again when the system
     * recreates the fragment.
     */
    public static CourseVideoDisscussListFragment newInstance(CourseDetailModel param1, boolean param2) {
        CourseVideoDisscussListFragment fragment = new CourseVideoDisscussListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the whole life of
        // the fragment, even while its view does not exist.
        EventBus.getDefault().register(this);
        // Without arguments, isAddDisscuss stays false, so the menu button is hidden.
        if (getArguments() != null) {
            currentCourseModel = getArguments().getParcelable(ARG_PARAM1);
            isAddDisscuss = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_course_discuss_list, container, false);
        ButterKnife.bind(this, view);
        // The button must be bound by ButterKnife.bind above before its visibility can be set.
        if (!isAddDisscuss) {
            imgArcMenu.setVisibility(View.GONE);
        }
        return view;
    }

    @OnClick(R2.id.img_arcmenu)
    public void onImgArcMenu(View view) {
        // A user who is not logged in is sent to the login screen, and no menu is shown.
        if (!UserInfoModel.getInstance().isLogin()) {
            new LiteRouter.Builder()
                    .build()
                    .create(IntentServiceWX.class, getActivity())
                    .Intent2LoginLoginActivity();
            return;
        }
        // The menu is shown first and its listener attached afterwards; the callbacks run only
        // when an item is tapped later.
        PopupWindowCourseArcMenu popupWindowCourseArcMenu = new PopupWindowCourseArcMenu(getActivity(), null);
        popupWindowCourseArcMenu.show(getActivity());
        popupWindowCourseArcMenu.setOnItemClickLister(new PopupWindowCourseArcMenu.OnItemClickLister() {

            @Override
            public void onDiscuss() {
                // Login is checked again when an item is picked, not only when the menu was
                // opened.
                if (!UserInfoModel.getInstance().isLogin()) {
                    new LiteRouter.Builder()
                            .build()
                            .create(IntentServiceWX.class, getActivity())
                            .Intent2LoginLoginActivity();
                    return;
                }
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
                //提问 --> 截图 --> 保存到本地  --> ImgPath
                final StringBuffer stringBuffer = new StringBuffer();
                List<LecturerEntity> entities = currentCourseModel.getLecturer_list();
                if (entities != null) {
                    //获取老师名称
                    for (LecturerEntity entity : entities) {
                        stringBuffer.append(entity.getNickname() + " ");
                    }
                }

                // The cast requires the host activity to be a CourseVideoPlayActivity; with any
                // other host it throws ClassCastException.
                final CourseVideoPlayActivity courseVideoPlayActivity = (CourseVideoPlayActivity) getActivity();
                courseVideoPlayActivity.viewSaveToImage(new OnVideoScreenshotListener() {
                    @Override
                    public void getScreenshotBitmap(Bitmap bitmap) {
                        // The current time in milliseconds is used as the file name, so
                        // screenshots taken at different moments get different names; the path
                        // that comes back is passed to the question screen.
                        String imagePath = ImageUtil.saveMyBitmap(String.valueOf(System.currentTimeMillis()), bitmap);
                        Intent intent = new Intent(getActivity(), IssueQuestionActivity.class);
                        intent.putExtra("videoId", String.valueOf(courseVideoPlayActivity.getCurrentPlayVideoModel().getCourse_video_id()));
                        intent.putExtra("videoName", String.valueOf(courseVideoPlayActivity.getCurrentPlayVideoModel().getVideo_title()));
                        // Integer division by 1000 drops the remainder, so a position of 65432 is
                        // sent as 65.
                        intent.putExtra("seekTime", courseVideoPlayActivity.getPlayPosition() / 1000);
                        intent.putExtra("teacherName", stringBuffer.toString().trim());
                        intent.putExtra("imagePath", imagePath);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recycleDiscussList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        recycleDiscussList.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, Color.parseColor("#eeeeee")));
        mAdapter = new CourseVideoDisscussAdapter(getActivity(), disscussListEntities);
        recycleDiscussList.setAdapter(mAdapter);
        // Only pull-up loading is enabled, so no pull gesture here leads to onRefresh.
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(true);
        refreshView.setOnPullListener(this);
        // The loading view stays until the first response arrives; onNext hides it and onError
        // replaces it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        getDisscussList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(DisscussListEntity disscussListEntity) {
        disscussListEntities.add(0, disscussListEntity);
        mAdapter.notifyDataSetChanged();
    }

    private void getDisscussList() {
        ApiRequest apiRequest = new ApiRequest();
        // Builds the request from the course id, CurrentPageNumber and PageSize as they are at the
        // time of the call.
        apiRequest.addBody("course_id", String.valueOf(currentCourseModel.getCourse_id()));
        apiRequest.addBody("page", String.valueOf(CurrentPageNumber));
        apiRequest.addBody("per_page", String.valueOf(PageSize));
        wxNetworkData.courseDisscussList(apiRequest, new Subscriber<List<DisscussListEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The pull layout is finished on every result, whether it succeeds or fails.
                refreshView.refreshFinish(0);
                // Undoes the increment from onLoadMore so that the next pull asks for the same
                // page again; page 1 stays at 1.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                View.OnClickListener onClickListener = null;
                // The list is hidden and the error view with a retry click shown only when nothing
                // is listed; with items already shown, a message is shown instead.
                if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            // The retry uses CurrentPageNumber, which was already lowered above.
                            getDisscussList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
                } else {
                    ToastUtil.show(getActivity(), "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<DisscussListEntity> disscussListEntities) {
                // An earlier error may have hidden refreshView, so any successful response shows
                // it again.
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();
                // Page 1 replaces the whole list, for example on a retry after a first-load error;
                // later pages are appended.
                if (CurrentPageNumber == 1){
                    CourseVideoDisscussListFragment.this.disscussListEntities.clear();
                }
                // An empty page lowers the page number again, so the next pull asks for it once
                // more. The empty view appears only when nothing is listed, for example when page
                // 1 comes back empty.
                if (disscussListEntities == null || disscussListEntities.isEmpty()) {
                    if (CurrentPageNumber > 1) {
                        CurrentPageNumber--;
                    }
                    if (CourseVideoDisscussListFragment.this.disscussListEntities.isEmpty()) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "暂无讨论");
                    }
                } else {
                    CourseVideoDisscussListFragment.this.disscussListEntities.addAll(disscussListEntities);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Goes back to the first page, so onNext clears the list before adding to it.
        CurrentPageNumber = 1;
        getDisscussList();
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // The page is raised before the request; onError or an empty result lowers it again.
        CurrentPageNumber++;
        getDisscussList();
    }
}
