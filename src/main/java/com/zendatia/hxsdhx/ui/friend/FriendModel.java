/*
 * Fetches one page of a class's students by sending token, classId, page and pageSize as query
 * parameters through HXNetworkData.classStudentList, and forwards the parsed result to the
 * listener.
 */
package com.zendatia.hxsdhx.ui.friend;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.StudentListEntity;

import rx.Subscriber;

public class FriendModel implements FriendContract.Model {
    @Override
    public void getFriends(Context context, String token, int classId, int currentPageNumber, int pageSize, final ResponseListener<StudentListEntity> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", token);
        request.addQuery("classId", String.valueOf(classId));
        request.addQuery("page", String.valueOf(currentPageNumber));
        request.addQuery("pageSize", String.valueOf(pageSize));
        HXNetworkData.classStudentList(context, request, new Subscriber<StudentListEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The listener receives the endpoint path as its message rather than the exception
                // text; the stack trace goes only to the log.
                responseListener.onError("/me/classStudentList");
            }

            @Override
            public void onNext(StudentListEntity studentListEntity) {
                responseListener.onSuccess(studentListEntity);
            }
        });
    }
}
