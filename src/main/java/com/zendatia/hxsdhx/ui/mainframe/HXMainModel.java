/*
 * Fetches the class list for a token and relays the outcome to a ResponseListener. getClassList
 * puts the token in an ApiRequest query and passes it to HXNetworkData.studentClassList with an
 * RxJava Subscriber. That subscriber forwards each emitted list to onSuccess, and turns any error
 * into onError with the request path.
 */
package com.zendatia.hxsdhx.ui.mainframe;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.ClassListEntity;

import java.util.List;

import rx.Subscriber;

public class HXMainModel implements HXMainContract.Model {


    @Override
    public void getClassList(Context context, String token, final ResponseListener<List<ClassListEntity>> listener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", token);

        HXNetworkData.studentClassList(context, request, new Subscriber<List<ClassListEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The stack trace goes to the log, and the listener gets only the fixed path
                // string, so callers cannot tell failures apart by message.
                e.printStackTrace();
                listener.onError("/me/studentClassListNew");
            }

            @Override
            public void onNext(List<ClassListEntity> data) {
                listener.onSuccess(data);
            }
        });
    }
}
