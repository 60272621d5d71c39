/*
 * Builds a request body of token, classId, category and content, and sends it through
 * HXNetworkData.saveFeedBack. The subscriber's next and error events are turned into
 * ResponseListener success and error calls.
 */
package com.zendatia.hxsdhx.ui.feedback;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;

import rx.Subscriber;

public class FeedBackModel implements FeedBackContract.Model {

    @Override
    public void saveFeedBack(String token,String classId,int type, String content, ResponseListener<String> responseListener) {
        ApiRequest apiRequest=new ApiRequest();
        apiRequest.addBody("token",token);
        // String.valueOf on a null classId gives the text "null", so the body always carries a
        // non-null value.
        apiRequest.addBody("classId",String.valueOf(classId));
        apiRequest.addBody("categoryid",String.valueOf(type));
        apiRequest.addBody("content",content);
        HXNetworkData.saveFeedBack(apiRequest, new Subscriber<String>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The listener receives a fixed path string, not the exception message, and the
                // presenter passes it on as msgCode.
                responseListener.onError("/me/feedback");
            }

            @Override
            public void onNext(String s) {
                // Each emitted value reaches onSuccess; onCompleted does nothing.
                responseListener.onSuccess(s);
            }
        });
    }
}
