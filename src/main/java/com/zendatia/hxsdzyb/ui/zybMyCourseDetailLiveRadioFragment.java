/*
 * Lists the live broadcasts of one class in a RecyclerView inside an EmptyLayoutFrame. newInstance
 * stores the class id in the arguments, onCreate reads it back, and onCreateView builds the list,
 * shows the loading state and starts the request. The request's Subscriber is kept in mSubscriber
 * so that onDestroyView can unsubscribe it. Its callbacks switch the frame to an error with retry,
 * to empty or to hidden, and both onError and onNext end with refushHeight to resize it.
 */
package com.zendatia.hxsdzyb.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.ZYBNetworkData;
import com.zendatia.hxsdzyb.data.entity.zybMissionZhiBo;
import com.zendatia.hxsdzyb.ui.adapter.zybMyCourseDetailLiveRadioAdapter;

import java.util.List;

import rx.Subscriber;

public class zybMyCourseDetailLiveRadioFragment extends Fragment {
    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String CLASSID = "class_Id";

    private View rootView = null;
    @BindView(R.id.rcv_live_radio)
    RecyclerView rcvLiveRadio;
    private zybMyCourseDetailLiveRadioAdapter mAdapter;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    private int mClassId;
    /**
     * Reassigned on every request, retries included, so it holds the latest subscription.
     */
    private Subscriber<List<zybMissionZhiBo>> mSubscriber;

    /**
     * The framework needs an empty public constructor to recreate the fragment; the class id then
     * returns through the saved arguments.
     */
    public zybMyCourseDetailLiveRadioFragment() {

    }

    public static zybMyCourseDetailLiveRadioFragment newInstance(int classId) {
        zybMyCourseDetailLiveRadioFragment fragment = new zybMyCourseDetailLiveRadioFragment();
        Bundle args = new Bundle();
        args.putInt(CLASSID, classId);
        fragment.setArguments(args);
        return fragment;
    }

    // Stretch the list area to at least the remaining screen height
    public void refushHeight() {
        // Takes the larger of the space below the frame's top on screen and the list's own height;
        // at density 2 with 3 items, the list needs 3×140+30=450 px, while a 1920 px screen with
        // the frame at y=800 leaves 1120, so 1120 is used.
        int[] location = new int[2];
        emptyLayout.getLocationOnScreen(location);
        int height = DensityUtil.getScreenHeight(getActivity()) - location[1];
        int itemHeight = DensityUtil.dp2px(getActivity(), 70);
        // Assumes 70 dp per row plus 15 dp of padding rather than measuring the rows.
        int heightCur = mAdapter.getItemCount() * itemHeight + DensityUtil.dp2px(getActivity(), 15);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyLayout.getLayoutParams();
        layoutParams.weight = -1;
        layoutParams.height = height > heightCur ? height : heightCur;
        emptyLayout.setLayoutParams(layoutParams);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mClassId stays 0, and the request goes out with class_id 0.
        if (getArguments() != null) {
            mClassId = getArguments().getInt(CLASSID);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_zyb_my_course_detail_live_radio, container, false);
        ButterKnife.bind(this, rootView);
        rcvLiveRadio.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mAdapter = new zybMyCourseDetailLiveRadioAdapter(getActivity());
        rcvLiveRadio.setAdapter(mAdapter);
        // Loading stays visible until a callback replaces it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetMyZYBCourseLiveRadioList();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops later callbacks from writing to emptyLayout and mAdapter once the
        // view has been torn down.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
    }

    private void GetMyZYBCourseLiveRadioList() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("class_id", "" + mClassId);

        // A new Subscriber is built on each call, because an RxJava Subscriber cannot be
        // subscribed again after it has been unsubscribed or has terminated.
        ZYBNetworkData.GetMyZYBCourseLiveRadioList(getActivity(), apiRequest, mSubscriber = new Subscriber<List<zybMissionZhiBo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The retry click sets the loading state again and re-runs this method, which
                // creates and stores a new Subscriber.
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        GetMyZYBCourseLiveRadioList();
                    }
                });
                refushHeight();
            }

            @Override
            public void onNext(List<zybMissionZhiBo> zybMissionListModels) {
                // The frame is hidden first, then shown again with the empty state if the list is
                // null or has no items.
                emptyLayout.setGone();
                if (zybMissionListModels != null && zybMissionListModels.size() > 0) {
                    LogUtils.i("----------kecheng", JSONObject.toJSONString(zybMissionListModels));
                    mAdapter.AddItems(zybMissionListModels);
                    mAdapter.notifyDataSetChanged();
                } else {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "没有直播课程");
                }
                // The frame's height is recomputed because the adapter's item count may have
                // changed.
                refushHeight();
            }
        });
    }
}
