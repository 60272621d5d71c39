/*
 * Shows a full-width, undimmed dialog with a teacher's profile and a two-column grid of that
 * teacher's works for one live session. onCreate picks a fullscreen no-title theme. onCreateView
 * inflates and binds the layout and anchors the window by orientation; when arguments exist, it
 * reads "live_id", starts the teacher request and attaches the adapter. onStart then removes the
 * dim and stretches the window to the display width. The request's onNext fills the bound views
 * and passes the works list to the adapter.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.entity.TrainingTeacherInfoModel;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.OpenCloseTextView;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;

import rx.Subscriber;

public class TeacherDialogFragment extends DialogFragment {
    @BindView(R2.id.img_teacher_avatar)
    CircleImageView imgTeacherAvatar;
    @BindView(R2.id.txt_teacher_name)
    TextView txtTeacherName;
    @BindView(R2.id.txt_teacher_info)
    TextView txtTeacherInfo;
    @BindView(R2.id.txt_teacher_summary)
    OpenCloseTextView txtTeacherSummary;
    @BindView(R2.id.recycle_course_list)
    PullableRecyclerView recyclerView;
    private TeacherDialogAdapter mAdapter;
    /**
     * Query value for the request; replaced by the "live_id" argument, and Bundle.getString gives
     * null if the bundle lacks that key.
     */
    private String live_id = "0";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, to take effect; it uses the
        // platform's fullscreen no-title theme as the base.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of zero keeps the screen behind the dialog at full brightness.
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the display width in pixels, while height keeps whatever value the window
        // attributes already hold.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fully transparent background means only the inflated layout's own drawing is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_teacher_info, null);
        ButterKnife.bind(this, view);
        // Landscape pins the window to the top and portrait pins it to the bottom, both stretched
        // horizontally; any other orientation value leaves the gravity as it was.
        int ori = getResources().getConfiguration().orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            lp.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            lp.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        }
        // Without arguments no request is sent and no adapter or layout manager is set, so the
        // dialog shows only the empty layout.
        Bundle bundle = getArguments();
        if (bundle != null) {
            live_id = bundle.getString("live_id");
            getTeacherInfo();
            mAdapter = new TeacherDialogAdapter(getActivity());
            // The grid has two columns, so works are laid out in pairs per row.
            recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
            recyclerView.setAdapter(mAdapter);
        }


        return view;
    }

    /**
     * Tapping the area bound as the top area closes the dialog.
     */
    @OnClick(R2.id.ll_top_area)
    public void onTopArea(View view) {
        dismiss();
    }


    /**
     * Sends one query carrying live_id; completion and errors are ignored, so on failure the views
     * keep the values from the layout.
     */
    private void getTeacherInfo() {
        ApiRequest request = new ApiRequest();
        request.addQuery("live_id", live_id);
        ComNetworkData.getTrainingTeacherInfoModel(request, new Subscriber<TrainingTeacherInfoModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TrainingTeacherInfoModel trainingTeacherInfoModel) {
                if (trainingTeacherInfoModel != null) {
                    Glide.with(getActivity()).load(trainingTeacherInfoModel.getTeacherAvatar()).apply(GildeOptions.getGrid_WX_Option()).into(imgTeacherAvatar);
                    txtTeacherName.setText(trainingTeacherInfoModel.getTeacherName());
                    // Joins popularity, course count and works count, each followed by its label,
                    // with " | " between them; values 120, 5 and 3 give "120修为值 | 5学习课程 | 3作品".
                    String info = trainingTeacherInfoModel.getTeacherPopularity() + "修为值" + " | " + trainingTeacherInfoModel.getTeacherCoursesNum() + "学习课程" + " | " + trainingTeacherInfoModel.getTeacherWorksNum() + "作品";
                    txtTeacherInfo.setText(info);
                    txtTeacherSummary.setText(trainingTeacherInfoModel.getTeacherIntro());
                    txtTeacherSummary.reset();
                    mAdapter.addItems(trainingTeacherInfoModel.getTeacherWorksList());
                    // After the works list is added, the adapter is told to redraw every item.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
