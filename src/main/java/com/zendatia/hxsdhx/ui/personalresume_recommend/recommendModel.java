/*
 * Sends the two recommendation requests: one fetches the summary and one saves the recommendation
 * flag. Each builds an ApiRequest carrying the token as a query and hands it to HXNetworkData with
 * an RxJava subscriber. The subscriber's onNext and onError become the listener's onSuccess and
 * onError.
 */
package com.zendatia.hxsdhx.ui.personalresume_recommend;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.recommendEntity;

import rx.Subscriber;

public class recommendModel implements recommendContract.Model {

    @Override
    public void getContent(String usertoken, final ResponseListener<recommendEntity> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", usertoken);

        HXNetworkData.getSimpleStudentInfo(request, new Subscriber<recommendEntity>() {
            // Completion needs no action, because the result was already passed on in onNext.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                responseListener.onError(e.getMessage());
            }

            @Override
            public void onNext(recommendEntity result) {
                responseListener.onSuccess(result);
            }
        });
    }

    @Override
    public void reviseRecommendjob(String usertoken, int recommendjob, final ResponseListener<String> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", usertoken);
        // The int is sent as a string query value, so 1 becomes "1".
        request.addQuery("recommendjob", recommendjob+"");

        HXNetworkData.reviseRecommendjob(request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Uses the localized message here, while getContent uses getMessage.
                responseListener.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(String result) {
                responseListener.onSuccess(result);
            }
        });
    }
}
