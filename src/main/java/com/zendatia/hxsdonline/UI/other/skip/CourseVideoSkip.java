/*
 * Opens CourseVideoPlayActivity for a single video and requires login first. The liveId int extra
 * is used as the course_video_id. GetCoursePlayDetail fetches the video list for it and wraps the
 * list in a new CourseDetailModel that marks that video as current.
 */
package com.zendatia.hxsdonline.UI.other.skip;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdonline.UI.other.SkipActivity;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.UI.Course.CourseVideoPlayActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳转课程视频
 */

public class CourseVideoSkip extends Skip {
    public CourseVideoSkip(SkipActivity skipActivity) {
        super(skipActivity);
        hideHeadView(false);
        hideLaunchView(true);
    }

    @Override
    public void getStartActivity(Intent intent) {
        // A missing liveId extra gives 0, which is still requested.
        String live_id = String.valueOf(intent.getIntExtra("liveId", 0));
        if (!UserInfoModel.getInstance().isLogin()) {
            //未登录
            AppRouter.addRouterCallMethod(skipActivity.getClass().getName(), "loadLoginBack");
            AppRouter.RouterGo("Login", "");
        } else {
            //已登录
            GetCoursePlayDetail(Integer.parseInt(live_id));
        }
    }

    private void GetCoursePlayDetail(int course_video_id) {
        ApiRequest request = new ApiRequest();
        request.addQuery("course_video_id", course_video_id + "");
        // The token is only added when logged in; getStartActivity already calls here only in that
        // state.
        if (UserInfoModel.getInstance().isLogin()) {
            request.addQuery("token", UserInfoModel.getInstance().getToken());
        }
        showLoading();
        wxNetworkData.GetVideoList(skipActivity, request, new rx.Subscriber<List<CourseDetailVedioModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failure closes the skip instead of offering a retry.
                dissLoading();
                skipActivity.finish();
            }

            @Override
            public void onNext(List<CourseDetailVedioModel> videoList) {
                dissLoading();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Only the current id, the fetched videos and an empty zhibo_list are set on this
                // model; its other fields are left unset.
                CourseDetailModel model = new CourseDetailModel();
                model.setCurr_course_video_id(course_video_id);
                model.setVideo_list(videoList);
                model.setZhibo_list(new ArrayList<>());
                bundle.putParcelable("CourseToVideoPlay", model);
                intent.putExtras(bundle);
                intent.setClass(skipActivity, CourseVideoPlayActivity.class);
                skipActivity.startActivity(intent);
                skipActivity.finish();
            }
        });
    }
}
