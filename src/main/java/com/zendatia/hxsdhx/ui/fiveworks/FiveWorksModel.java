/*
 * Builds an ApiRequest with token, classId, page and pageSize as string query values. It passes
 * the request to HXNetworkData.getFiveWorkList together with an Rx Subscriber. The Subscriber
 * sends each list it receives to listener.onSuccess and any error to listener.onError.
 */
package com.zendatia.hxsdhx.ui.fiveworks;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.FiveWorkEntity;

import java.util.List;

import rx.Subscriber;

public class FiveWorksModel implements FiveWorksContract.Model {
    @Override
    public void getFiveWorkList(Context context, String token, int classid, int page, int pageSize, final ResponseListener<List<FiveWorkEntity>> listener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", token);
        request.addQuery("classId", String.valueOf(classid));
        request.addQuery("page", String.valueOf(page));
        request.addQuery("pageSize", String.valueOf(pageSize));
        HXNetworkData.getFiveWorkList(request, new Subscriber<List<FiveWorkEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Prints the stack trace and passes a fixed string instead of the throwable's
                // message, so the view gets the same text for every failure.
                listener.onError("/me/classCourseList");
            }

            @Override
            public void onNext(List<FiveWorkEntity> fiveWorkEntities) {
                listener.onSuccess(fiveWorkEntities);
            }
        });
    }

}
