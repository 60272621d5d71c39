/*
 * Builds an ApiRequest with "token" and "classId" query parameters and passes it to
 * HXNetworkData.studentClassInfo with an RxJava Subscriber. Each entity that arrives goes to
 * listener.onSuccess. On error the stack trace is printed, and the fixed path
 * "/me/studentClassInfo" is passed to listener.onError instead of the exception's message.
 * Completion does nothing.
 */
package com.zendatia.hxsdhx.ui.classdetail;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.ClassDetailEntity;

import rx.Subscriber;

/**
 * 类描述：课程详情
 */

public class ClassDetailModel implements ClassDetailContract.Model {
    @Override
    public void getClassDetail(Context context, String token, String classId, final ResponseListener<ClassDetailEntity> listener) {
        ApiRequest request=new ApiRequest();
        request.addQuery("token",token);
        request.addQuery("classId",classId);
        HXNetworkData.studentClassInfo(context, request, new Subscriber<ClassDetailEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onError("/me/studentClassInfo");
            }

            @Override
            public void onNext(ClassDetailEntity entity) {
                listener.onSuccess(entity);
            }
        });
    }
}
