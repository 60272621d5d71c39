/*
 * Fetches one page of a student's class scores over the network. The token, class id, page and
 * page size are sent as query parameters. The Rx subscriber passes each emitted result to
 * onSuccess and any failure to onError.
 */
package com.zendatia.hxsdhx.ui.grade;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.ScoreListEntity;

import rx.Subscriber;

public class GradeModel implements GradeContract.Model {


    @Override
    public void getGrades(Context context, String token,int classId, int page, int size, final ResponseListener<ScoreListEntity> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", token);
        request.addQuery("classId", String.valueOf(classId));
        request.addQuery("page", String.valueOf(page));
        request.addQuery("pageSize", String.valueOf(size));
        // onCompleted does nothing, so the listener is called only from onNext or onError.
        HXNetworkData.studentClassScoreList(context, request, new Subscriber<ScoreListEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The listener receives a fixed endpoint path as its message, not the exception's
                // text; the Throwable itself is only printed.
                e.printStackTrace();
                responseListener.onError("/me/studentClassScoreList");
            }

            @Override
            public void onNext(ScoreListEntity data) {
                responseListener.onSuccess(data);

            }
        });

    }

}
