/*
 * Fetches the contract list by sending the token in an API request body, then turns the Rx
 * subscriber callbacks into ResponseListener calls.
 */
package com.zendatia.hxsdmy.ui.CourseActivation;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.CourseContractModel;

import java.util.List;

import rx.Subscriber;

public class CourseActivationModel implements CourseActivationContract.Model {
    @Override
    public void getCourseActivationList(String token, ResponseListener<List<CourseContractModel>> listener) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token",token);
        MYNetworkData.getCourseActivationList(apiRequest, new Subscriber<List<CourseContractModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the exception message is passed on, and it may be null for an exception
                // that has none.
                listener.onError(e.getMessage());
            }

            @Override
            public void onNext(List<CourseContractModel> list) {
                // Each emitted list calls onSuccess. onCompleted does nothing, so a completion
                // with no item reports nothing to the listener.
                listener.onSuccess(list);
            }
        });
    }
}
