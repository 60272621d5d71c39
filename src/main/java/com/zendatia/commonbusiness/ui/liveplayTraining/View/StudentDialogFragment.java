/*
 * Shows a full-width, undimmed dialog with the student ranking of one live session, switching
 * between a weekly list and a total list. onCreateView inflates and binds the layout and reads
 * live_id from the arguments. It then starts the first load and attaches the adapter. The more and
 * back buttons set type and the adapter's layout flag and swap which button is visible. Both then
 * call getStudentInfo, whose reply replaces the adapter's rows. A tap on the top area dismisses
 * the dialog.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.entity.TrainingStudentModel;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;

import java.util.List;

import rx.Subscriber;

public class StudentDialogFragment extends DialogFragment {
    private StudentDialogAdapter mAdapter;
    @BindView(R.id.recycle_student_list)
    PullableRecyclerView recyclerView;
    /**
     * Defaults used until onCreateView reads the arguments. type is either "week" or "total" and
     * is sent as a query value.
     */
    private String live_id = "0";
    private String type = "week";


    @OnClick(R.id.ll_top_area)
    public void onTopArea(View view) {
       dismiss();
    }


    @BindView(R.id.ibtn_student_back)
    ImageButton ibtnStudentBack;

    @OnClick(R.id.btn_more)
    public void onMore(View view) {
        type = "total";
        mAdapter.setWeekList(false);
        view.setVisibility(View.GONE);
        ibtnStudentBack.setVisibility(View.VISIBLE);
        getStudentInfo();
    }

    @OnClick(R.id.ibtn_student_back)
    public void onStudentBack(View view) {
        // Mirror of onMore: it restores the weekly list and its layout and shows the more button
        // again.
        type = "week";
        mAdapter.setWeekList(true);
        view.setVisibility(View.GONE);
        btnMore.setVisibility(View.VISIBLE);
        getStudentInfo();
    }

    @BindView(R.id.btn_more)
    Button btnMore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a fullscreen, title-less theme for the dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 获得Dialog窗体
        Window window = getDialog().getWindow();
        // 去掉背景变暗
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of 0 keeps the screen behind the dialog at full brightness.
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 设置宽度
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置背景全透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_student_list, null);
        ButterKnife.bind(this, view);
        // The gravity is set on the window's attributes object. In landscape the dialog is pinned
        // to the top, in portrait to the bottom, and in both cases it stretches across the width.
        int intOrientation = getResources().getConfiguration().orientation;
        if (intOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // "横屏 ";
            params.gravity = Gravity.TOP|Gravity.FILL_HORIZONTAL;
        } else if (intOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // "竖屏 ";
            params.gravity = Gravity.BOTTOM|Gravity.FILL_HORIZONTAL;
        }
        // Without arguments no request is sent and no adapter is attached.
        Bundle args = getArguments();
        if (args != null) {
            live_id = args.getString("live_id");
            getStudentInfo();
            mAdapter = new StudentDialogAdapter(getActivity());
            // A grid with a span of 1 lays the rows out as a single column.
            recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 1));
            recyclerView.setAdapter(mAdapter);
        }
        return view;
    }

    /**
     * Each call reloads the list for the current live_id and type. A reply for a type that is no
     * longer current is ignored, and an error for the current type clears the rows.
     */
    public void getStudentInfo() {
        // type is captured at send time for comparison in the callbacks. For example: tap more
        // (requestType "total"), then back before that reply arrives. The "total" reply then no
        // longer equals the current "week" and is dropped.
        final String requestType = type;
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("live_id",live_id);
        apiRequest.addQuery("type",type);
        ComNetworkData.getStudentList(apiRequest, new Subscriber<List<TrainingStudentModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (requestType.equals(type)) {
                    mAdapter.Clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNext(List<TrainingStudentModel> trainingStudentModels) {
                // A null list is ignored, leaving the current rows. Clear followed by addItems
                // replaces the rows rather than appending to them.
                if (trainingStudentModels != null && requestType.equals(type)) {
                    mAdapter.Clear();
                    mAdapter.addItems(trainingStudentModels);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
