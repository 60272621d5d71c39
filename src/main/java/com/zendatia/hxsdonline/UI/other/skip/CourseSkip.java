/*
 * Loads the detail of one course by id and opens CourseDetailActivity with a scene transition,
 * then finishes the SkipActivity. getStartActivity reads the id and an optional actionType.
 * GetCourseDetail requests the detail with the user's token and can be retried from the error
 * view. initCourse copies the fields the detail page needs into a CourseModel.
 */
package com.zendatia.hxsdonline.UI.other.skip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdonline.UI.other.SkipActivity;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.UI.Course.CourseDetailActivity;

/**
 * 跳转课程详情
 */

public class CourseSkip extends Skip {
    public CourseSkip(SkipActivity skipActivity) {
        super(skipActivity);
        hideHeadView(true);
        hideLaunchView(true);
    }

    @Override
    public void getStartActivity(Intent intent) {
        // A missing courseId extra yields 0, so the request is made with course_id "0"; the id
        // goes through a string and back to an int before reaching GetCourseDetail.
        String course_id = String.valueOf(intent.getIntExtra("courseId", 0));
        // actionType defaults to "0" and is forwarded unchanged to the detail page.
        String actionType = "0";
        if (intent.hasExtra("actionType")) {
            actionType = intent.getStringExtra("actionType");
        }
        GetCourseDetail(Integer.parseInt(course_id), actionType);
    }

    private void GetCourseDetail(int course_id, String actionType) {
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
                // The retry click shows the loader again and repeats the same request with the
                // same id and actionType.
                showError("点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        GetCourseDetail(course_id, actionType);
                    }
                });
            }

            @Override
            public void onNext(CourseDetailModel courseDetailModel) {
                dissLoading();
                // A null detail ends the skip without opening anything.
                if (courseDetailModel == null) {
                    skipActivity.finish();
                    return;
                }
                Intent intent = new Intent(skipActivity, CourseDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("courseItemModel", initCourse(courseDetailModel));
                bundle.putString("actionType", actionType);
                intent.putExtras(bundle);
                // The transition options are built from the SkipActivity itself, and it is
                // finished right after the start call.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(skipActivity);
                ActivityCompat.startActivity(skipActivity, intent, options.toBundle());
                skipActivity.finish();
            }
        });
    }

    /**
     * Copies ten fields from the detail model into a new CourseModel; anything else on the detail
     * model is not carried over.
     */
    private CourseModel initCourse(CourseDetailModel model) {
        CourseModel item = new CourseModel();
        item.setCourse_id(model.getCourse_id());
        item.setCourse_desc(model.getCourse_desc());
        item.setCourse_name(model.getCourse_name());
        item.setCourse_price(model.getCourse_price());
        item.setDuration(model.getDuration());
        item.setSerial(model.getSerial());
        item.setPlay_nums(model.getPlay_nums());
        item.setView_nums(model.getView_nums());
        item.setLearning_nums(model.getLearning_nums());
        item.setCourse_cover_url(model.getCourse_cover_url());
        return item;
    }
}
