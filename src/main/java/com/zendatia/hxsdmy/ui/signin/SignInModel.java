/*
 * Turns the two sign-in requests into MYNetworkData calls, putting the token in the request and
 * adapting each Rx Subscriber to the ResponseListener it was given.
 */
package com.zendatia.hxsdmy.ui.signin;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.SignDateListInfo;

import rx.Subscriber;

public class SignInModel implements SignInContract.Model {
    @Override
    public void getSignInLists(Context context, String token, final ResponseListener<SignDateListInfo> responseListener) {
        ApiRequest apiRequest = new ApiRequest();
        // The list request carries the token in the body, while signIn below sends it as a query
        // parameter.
        apiRequest.addBody("token", token);
        MYNetworkData.getSignInLists(context, apiRequest, new Subscriber<SignDateListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The exception is only printed; the listener gets this fixed path string as its
                // error text.
                responseListener.onError("/user/get_sign");
            }

            @Override
            public void onNext(SignDateListInfo bean) {
                responseListener.onSuccess(bean);
            }
        });
    }

    @Override
    public void signIn(Context context, String token, final ResponseListener<Integer> responseListener) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", token);
        MYNetworkData.signIn(context, apiRequest, new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Same pattern: a failure yields this fixed path string, and each onNext value
                // becomes a success carrying the Integer.
                responseListener.onError("/user/set_sign");
            }

            @Override
            public void onNext(Integer data) {
                responseListener.onSuccess(data);
            }
        });
    }
}
