/*
 * Sends the attendance-list request with token, class, page and page size as query parameters, and
 * relays the outcome to the caller's listener.
 */
package com.zendatia.hxsdhx.ui.attendance;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.AttendanceListEntity;

import rx.Subscriber;

public class AttendanceModel implements AttendanceContract.Model {

    @Override
    public void getAttendance(Context mContext, String token,int classId, int page, int pageSize, final ResponseListener<AttendanceListEntity> attendanceListListener) {
        ApiRequest request = new ApiRequest();
        // Every query value is passed as a string, so the numeric arguments are converted with
        // String.valueOf.
        request.addQuery("token", token);
        request.addQuery("classId", String.valueOf(classId));
        request.addQuery("page", String.valueOf(page));
        request.addQuery("pageSize", String.valueOf(pageSize));
        HXNetworkData.studentClassAttendanceList(mContext, request, new Subscriber<AttendanceListEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                attendanceListListener.onError("/me/studentClassAttendanceList");

            }

            @Override
            public void onNext(AttendanceListEntity attendanceListEntity) {
                attendanceListListener.onSuccess(attendanceListEntity);
            }
        });
    }






}
