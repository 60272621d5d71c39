/*
 * Shows the training-hall profile panel and links to related screens. onCreateView inflates the
 * layout, binds five display views and four click handlers, then starts getTrainingUserInfo. Its
 * subscriber fills in the nickname, points, class, remaining time and avatar. The click handlers
 * open MineCourseListActivity, ScoreRuleActivity or ScoreDetailListActivity, or go through
 * LiteRouter for user settings.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.entity.TrainingUserInfoModel;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import rx.Subscriber;

/**
 * 培训大厅 个人信息界面
 */

public class TrainingHallUserInfoFragment extends Fragment
{

    @BindView(R.id.txt_nickname)
    TextView txtNickName;
    @BindView(R.id.txt_score_all)
    TextView txtScoreAll;
    @BindView(R.id.txt_course)
    TextView txtCourse;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.img_user_icon)
    CircleImageView imgUserIcon;


    /**
     * The framework needs a public no-argument constructor to recreate a fragment; newInstance
     * returns a plain instance with no arguments.
     */
    public TrainingHallUserInfoFragment()
    {
    }

    public static TrainingHallUserInfoFragment newInstance()
    {
        return new TrainingHallUserInfoFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_training_hall_user_info, container, false);
        // The request starts only after binding, so the text and image fields are set by the time
        // onNext writes to them.
        ButterKnife.bind(this, view);
        getTrainingUserInfo();
        return view;
    }

    public void getTrainingUserInfo()
    {
        ApiRequest request = new ApiRequest();
        request.addQuery("user_id", UserInfoModel.getInstance().getSso_user_id() + "");
        HXNetworkData.getTrainingUserInfoModel(request, new Subscriber<TrainingUserInfoModel>()
        {
            @Override
            public void onCompleted()
            {

            }

            // A failed request leaves the views as they were inflated from the layout.
            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onNext(TrainingUserInfoModel trainingUserInfoModel)
            {
                // getContext() returns null once the fragment is detached, so this check keeps
                // Glide and the views from being used after the fragment has left its activity.
                if (trainingUserInfoModel != null && getContext() != null)
                {
                    txtNickName.setText(trainingUserInfoModel.getNickname());
                    // Each label joins a fixed prefix with the raw value; for example, an integral
                    // of 120 shows as 积分：120.
                    txtScoreAll.setText("积分：" + trainingUserInfoModel.getIntegral());
                    txtCourse.setText("班级：" + trainingUserInfoModel.getCourse_title());
                    txtTime.setText("剩余时间：" + trainingUserInfoModel.getCourse_deadline_hour());
                    Glide.with(getContext()).load(trainingUserInfoModel.getAvatar_url()).apply(GildeOptions.getGrid_WX_Option()).into(imgUserIcon);
                }
            }

        });
    }





    /**
     * 我的教程列表
     *
     * @param view
     */
    @OnClick(R.id.txt_mine_course)
    public void onMineCourse(View view)
    {
        startActivity(new Intent(getActivity(), MineCourseListActivity.class));
    }

    /**
     * 积分规则
     *
     * @param view
     */
    @OnClick(R.id.txt_score)
    public void onScore(View view)
    {
        startActivity(new Intent(getActivity(), ScoreRuleActivity.class));
    }

    /**
     * 积分列表
     *
     * @param view
     */
    @OnClick(R.id.txt_score_list)
    public void onScoreList(View view)
    {
        startActivity(new Intent(getActivity(), ScoreDetailListActivity.class));
    }

    /**
     * 用户设置
     *
     * @param view
     */
    @OnClick(R.id.txt_user_setting)
    public void onUserSetting(View view)
    {
        // A new router is built on every click, and Intent2PersonInfoActivity is invoked on the
        // IntentServiceWX it creates, with the host activity as context.
        LiteRouter tempLiteRouter = new LiteRouter.Builder().build();
        tempLiteRouter.create(IntentServiceWX.class, getActivity()).Intent2PersonInfoActivity();
    }
}
