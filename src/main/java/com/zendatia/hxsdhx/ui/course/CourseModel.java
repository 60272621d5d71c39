/*
 * Builds a query with token, classId, page and pageSize, then fetches the course list through
 * HXNetworkData.classCourseList. It adapts the Rx subscriber callbacks to the given
 * ResponseListener. Each emitted entity goes to onSuccess. An error prints the stack trace and
 * reports the endpoint path string instead of the exception text.
 */
package com.zendatia.hxsdhx.ui.course;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.CourseListEntity;

import rx.Subscriber;

public class CourseModel implements CourseContract.Model {

    @Override
    public void getCourse(Context context,String token, int classId, int page, int pageSize, final ResponseListener<CourseListEntity> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", token);
        request.addQuery("classId", String.valueOf(classId));
        request.addQuery("page", String.valueOf(page));
        request.addQuery("pageSize", String.valueOf(pageSize));
        HXNetworkData.classCourseList(context, request, new Subscriber<CourseListEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/me/classCourseList");
            }

            @Override
            public void onNext(CourseListEntity courseListEntity) {
                responseListener.onSuccess(courseListEntity);
            }
        });
    }
}
