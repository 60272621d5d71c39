/*
 * Sends a technical-support call to the gateway with the token, class id and description as body
 * fields. It reports the outcome to the given listener once the asynchronous request finishes.
 */
package com.zendatia.hxsdhx.ui.technicalsupport;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;

import rx.Subscriber;

public class TechnicalSupportModel implements TechnicalSupportContract.Model {
    @Override
    public void saveCall(String token, String classId, String description, final ResponseListener<String> responseListener) {
        ApiRequest httpApi = new ApiRequest();
        httpApi.addBody("token", token);
        // String.valueOf turns a null class id into the text "null" instead of failing.
        httpApi.addBody("classId", String.valueOf(classId));
        httpApi.addBody("description", description);
        HXNetworkData.saveTechnicalSupport(httpApi, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is printed before being forwarded, and getMessage may be null.
                e.printStackTrace();
                responseListener.onError(e.getMessage());
            }

            @Override
            public void onNext(String responseEntity) {
                responseListener.onSuccess(responseEntity);
            }
        });
    }
}
