/*
 * Loads one course's task list and shows it in a RecyclerView, with a shared empty-layout frame
 * showing the loading, error and empty states. The class id comes in through the arguments bundle
 * built by newInstance and is read in onCreate, before onCreateView shows the loading state and
 * starts the request. The response subscriber is kept in a field so onDestroyView can unsubscribe
 * it. After any result or error, refushHeight sizes the empty layout to the larger of the screen
 * space below it and the rows' estimated total height.
 */
package com.zendatia.hxsdzyb.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.R2;
import com.zendatia.hxsdzyb.data.ZYBNetworkData;
import com.zendatia.hxsdzyb.data.entity.zybMission;
import com.zendatia.hxsdzyb.ui.adapter.zybMyCourseDetailTaskAdapter;

import rx.Subscriber;

public class zybMyCourseDetailTaskFragment extends Fragment {

    //View
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R2.id.rcv_mission)
    RecyclerView rcvMission;
    //Adapter
    private zybMyCourseDetailTaskAdapter mAdapter;
    //参数
    private int mClassId;//课程号
    /**
     * Bundle key shared by newInstance, which writes the class id, and onCreate, which reads it
     * back.
     */
    private static final String CLASSID = "class_Id";


    private View rootView = null;
    private Subscriber<zybMission> mTaskSubscriber;

    /**
     * Because the id travels in the arguments bundle, the framework restores it when it recreates
     * the fragment.
     */
    public static zybMyCourseDetailTaskFragment newInstance(int classId) {
        zybMyCourseDetailTaskFragment fragment = new zybMyCourseDetailTaskFragment();
        Bundle args = new Bundle();
        args.putInt(CLASSID, classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mClassId stays 0, and the request then sends class_id "0".
        if (getArguments() != null) {
            mClassId = getArguments().getInt(CLASSID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_zyb_my_course_detail_mission, container, false);
        ButterKnife.bind(this, rootView);

        rcvMission.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mAdapter = new zybMyCourseDetailTaskAdapter(getActivity());
        rcvMission.setAdapter(mAdapter);

        // This loading view stays until onError or onNext replaces it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetMyZYBCourseTaskList();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The field is null only if no request has started; unsubscribing stops further callbacks
        // from reaching views that are being torn down.
        if (mTaskSubscriber != null) {
            mTaskSubscriber.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * 调整EmptyLayout高度
     */
    public void refushHeight() {
        // 获取EmptyLayout的位置
        int[] location = new int[2];
        // location[1] is the frame's top edge in screen pixels. For example, a 1920 px screen with
        // the top at 600 gives 1320; ten rows at 70 dp and density 3 give 2100, so the height
        // becomes 2100.
        emptyLayout.getLocationOnScreen(location);

        // AppView高度
        int appViewHeight = DensityUtil.getScreenHeight(getActivity()) - location[1];
        // 任务列表高度
        int taskListHeight = mAdapter.getItemCount() * DensityUtil.dp2px(getActivity(), 70);
        // 重新设置EmptyLayout高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyLayout.getLayoutParams();
        // A non-positive weight gives this child no share of the LinearLayout's extra space, so
        // the explicit height set next is what applies.
        layoutParams.weight = -1;
        layoutParams.height = (appViewHeight > taskListHeight) ? appViewHeight : taskListHeight;
        emptyLayout.setLayoutParams(layoutParams);
    }

    //region =======================↓获取任务信息↓===========================
    private void GetMyZYBCourseTaskList() {
        // Query parameters are the user token from the UserInfoModel singleton and the class id as
        // a decimal string.
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("class_id", mClassId + "");
        // The new subscriber is stored in the field as the request starts, so each retry replaces
        // the one onDestroyView will unsubscribe.
        ZYBNetworkData.GetMyZYBCourseTaskList(getActivity(), apiRequest, mTaskSubscriber = new Subscriber<zybMission>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Retrying shows the loading view again and issues a fresh request with a new
                // subscriber.
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        GetMyZYBCourseTaskList();
                    }
                });

                refushHeight();
            }

            @Override
            public void onNext(zybMission mission) {
                // Whatever state view is showing is hidden first. A null mission or a null task
                // list brings back the Empty view; an empty but non-null list goes to the adapter
                // instead.
                emptyLayout.setGone();
                if (mission == null || mission.getTask_list() == null) {  // 没有任务
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "没有任务");
                } else {
                    mAdapter.AddItems(mission.getTask_list());
                    mAdapter.notifyDataSetChanged();
                }

                // The height is recomputed after the adapter changed, because refushHeight reads
                // the item count.
                refushHeight();
            }
        });
    }
    //endregion
}
