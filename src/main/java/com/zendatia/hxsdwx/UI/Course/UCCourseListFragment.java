/*
 * Lists a user's courses in a two-column grid, one page at a time, either the courses they studied
 * or those they published, as chosen by the UserType argument. newInstance stores the type and
 * user id as arguments and onCreate reads them back. onCreateView then sets up the list and
 * requests the first page. Pull-down and pull-up change CurrentPageNumber and request again
 * through the same helper. Its RxJava subscriber merges the page into the adapter, steps the page
 * number back after a failed or empty later page, and switches between the loading, empty and
 * error views.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseListAdapter;
import com.zendatia.hxsdwx.UI.RecycleViewAdapter.FullyGridLayoutManager;
import com.zendatia.hxsdwx.UI.WXBaseFragment;

import java.util.List;

import rx.Subscriber;

/***
 * 用户学习/讲师发布的课程列表
 */

public class UCCourseListFragment extends WXBaseFragment implements PullToRefreshLayout.OnPullListener {
    private View rootView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.recycle_course_list)
    PullableRecyclerView rvCourseList;

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String ARG_UserType = "UserType";
    private static final String ARG_UserId = "UserId";
    private int UserType;
    private String UserId;
    private CourseListAdapter mAdapter;
    /**
     * Page to request next. It starts at 1, is reset by onRefresh, is raised by onLoadMore and is
     * stepped back when a later page fails or comes back empty.
     */
    private int CurrentPageNumber = 1;

    public UCCourseListFragment() {
    }

    /**
     * Use this factory rather than the constructor so UserType and UserId are kept in the
     * arguments when the fragment is recreated.
     */
    public static UCCourseListFragment newInstance(int userType, String UserId) {
        UCCourseListFragment fragment = new UCCourseListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_UserType, userType);
        args.putString(ARG_UserId, UserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, UserType stays 0, which selects the studied-courses list, and UserId
        // stays null.
        if (getArguments() != null) {
            UserType = getArguments().getInt(ARG_UserType);
            UserId = getArguments().getString(ARG_UserId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_uccourse_list, container, false);
        ButterKnife.bind(this, rootView);
        // Both pull directions stay off until a request returns at least one course, so an empty
        // list cannot be paged.
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(false);
        refreshView.setOnPullListener(this);
        rvCourseList.setLayoutManager(new com.zendatia.hxsdwx.UI.RecycleViewAdapter.FullyGridLayoutManager(getActivity()
                , 2));
        mAdapter = new CourseListAdapter(getActivity(), true, true);
        rvCourseList.setAdapter(mAdapter);
        // The loading view covers the list until the first response arrives, and GetCourseList
        // then asks for page 1.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetCourseList();
        return rootView;
    }

    // 10001 => 讲师发布的课程，其他 => 用户学习的课程
    private void GetCourseList() {
       if (UserType==10001){
           //发布的
           GetTeacherCourseList();
       }else {
           //学习的
           GetOtherUserCourseList();
       }

    }

    //获取其他用户学习的课程
    private void GetOtherUserCourseList() {
        // Same paging and view handling as GetTeacherCourseList; only the query key and the
        // empty-state text differ.
        ApiRequest request = new ApiRequest();
        request.addQuery("other_user_id", UserId);
        request.addQuery("page", "" + CurrentPageNumber);
        wxNetworkData.GetOtherUserCourseList(getActivity(), request, new Subscriber<List<CourseModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // 出现异常, 提示用户去重试
                refreshView.refreshFinish(0);
                // A failed load-more gives the page number back. For example, pulling up from page
                // 2 asks for page 3, and an error resets the counter to 2, so the next pull asks
                // for page 3 again. Page 1 is never lowered.
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                View.OnClickListener l = null;
                // If nothing is shown, the list is hidden and an error view with a retry tap
                // replaces it. If courses are already shown, they stay and only a toast appears.
                if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                    l = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry shows loading again and repeats the request for the current
                            // page number.
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading,
                                    null);
                            GetCourseList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", l);
                } else {
                    ToastUtil.show(getActivity(), "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<CourseModel> data) {
                // 解析数据,显示结果
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();
                // Page 1 means a first load or a refresh, so old rows are cleared before new ones
                // are added, and a refresh replaces the list instead of appending to it.
                if (CurrentPageNumber == 1) {
                    mAdapter.Clear();
                }
                if (data != null && data.size() > 0) {
                    // Pulls are switched on only here, after a page that is not empty.
                    refreshView.setPullDownEnable(true);
                    refreshView.setPullUpEnable(true);
                    mAdapter.AddItems(data);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty page after page 1 puts the counter back, e.g. an empty page 4 sets
                    // it to 3. The rows already shown remain.
                    if (CurrentPageNumber > 1)
                        CurrentPageNumber--;
                    // The empty-state view appears only when the adapter holds no rows at all,
                    // such as after an empty first page.
                    if (mAdapter.getItemCount() == 0) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty,
                                R.mipmap.img_emptystates_buy,
                                "ta很懒还没有学习任何课程",
                                null, null
                        );
                    }
                }
            }
        });
    }

    //获取讲师的课程
    private void GetTeacherCourseList() {
        // Asks for courses by teacher_user_id. The callbacks below mirror those in
        // GetOtherUserCourseList.
        ApiRequest request = new ApiRequest();
        request.addQuery("teacher_user_id", UserId);
        request.addQuery("page", "" + CurrentPageNumber);
        wxNetworkData.GetTeacherCourseList(getActivity(), request, new Subscriber<List<CourseModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // 出现异常, 提示用户去重试
                refreshView.refreshFinish(0);
                if (CurrentPageNumber > 1) {
                    CurrentPageNumber--;
                }
                View.OnClickListener l = null;
                if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                    l = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading,
                                    null);
                            GetCourseList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", l);
                } else {
                    ToastUtil.show(getActivity(), "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<CourseModel> data) {
                // 解析数据,显示结果
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                emptyLayout.setGone();
                if (CurrentPageNumber == 1) {
                    mAdapter.Clear();
                }
                if (data != null && data.size() > 0) {
                    refreshView.setPullDownEnable(true);
                    refreshView.setPullUpEnable(true);
                    mAdapter.AddItems(data);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (CurrentPageNumber > 1)
                        CurrentPageNumber--;
                    if (mAdapter.getItemCount() == 0) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty,
                                R.mipmap.img_emptystates_buy,
                                "ta还没有发布任何课程",
                                null, null
                        );
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pulling down restarts from page 1, and the page-1 branch in onNext then clears the old
        // rows.
        CurrentPageNumber = 1;
        GetCourseList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The counter is raised before the request, and the callbacks lower it again if that page
        // fails or comes back empty.
        CurrentPageNumber += 1;
        GetCourseList();
    }

    /**
     * Lets the host switch pulling on or off. The null check covers calls made before onCreateView
     * has bound the views.
     */
    public void setPullDownEnable(boolean enable) {
        if (refreshView != null) {
            refreshView.setPullDownEnable(enable);
        }
    }

    public void setPullUpEnable(boolean enable) {
        if (refreshView != null) {
            refreshView.setPullUpEnable(enable);
        }
    }
}
