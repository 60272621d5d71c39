/*
 * Opens video playback for a course and requires login first. The course id comes either from the
 * courseId int extra (type 1) or from a URL-encoded JSON payload returned by getData. For a
 * logged-in user, GetCourseDetail fetches the detail and hands it to CourseVideoPlayActivity.
 */
package com.zendatia.hxsdonline.UI.other.skip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdonline.UI.other.SkipActivity;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.UI.Course.CourseVideoPlayActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 跳转到课程学习
 */

public class CourseStudySkip extends Skip {
    /**
     * 1 means the id arrives as an int extra, and hideHeadView(false) and hideLaunchView(true) are
     * applied; any other value means the id is parsed from getData.
     */
    private int type;

    public CourseStudySkip(SkipActivity skipActivity, int type) {
        super(skipActivity);
        this.type = type;
        if (type == 1) {
            hideHeadView(false);
            hideLaunchView(true);
        }
    }

    @Override
    public void getStartActivity(Intent intent) {

        String course_id = "";
        if (type == 1) {
            course_id = String.valueOf(intent.getIntExtra("courseId", 0));
        } else {
            try {
                // The payload is URL-decoded as UTF-8 and parsed as JSON; a course_id that is
                // missing or not an integer throws and ends in showErrFinish. Parsing to an int
                // and back normalises the value, so "007" becomes "7".
                JSONObject jsonObject = JSON.parseObject(URLDecoder.decode(getData(intent), "UTF-8"));
                course_id = String.valueOf(Integer.parseInt(jsonObject.getString("course_id")));
            } catch (Exception e) {
                e.printStackTrace();
                showErrFinish();
                return;
            }
        }
        if (!UserInfoModel.getInstance().isLogin()) {
            //未登录
            AppRouter.addRouterCallMethod(skipActivity.getClass().getName(), "loadLoginBack");
            AppRouter.RouterGo("Login", "");
        } else {
            //已登录,去观看
            GetCourseDetail(Integer.parseInt(course_id));
        }
    }

    //获取课程详情
    private void GetCourseDetail(int course_id) {
        showLoading();
        ApiRequest request = new ApiRequest();
        request.addQuery("course_id", course_id + "");
        String token = UserInfoModel.getInstance().getToken();
        request.addQuery("token", token);
        wxNetworkData.GetCourseDetail(skipActivity, request, new rx.Subscriber<CourseDetailModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showError("点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        GetCourseDetail(course_id);
                    }
                });
            }

            @Override
            public void onNext(CourseDetailModel model) {
                dissLoading();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The current video id is set to 0 before the model is passed on under
                // CourseToVideoPlay.
                model.setCurr_course_video_id(0);
                bundle.putParcelable("CourseToVideoPlay", model);
                intent.putExtras(bundle);
                intent.setClass(skipActivity, CourseVideoPlayActivity.class);
                skipActivity.startActivity(intent);
                skipActivity.finish();
            }
        });
    }
}
