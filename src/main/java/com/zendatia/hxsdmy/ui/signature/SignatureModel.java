/*
 * Sends the token and new signature as query parameters through MYNetworkData.updateUserInfo and
 * adapts the Rx subscriber to the given ResponseListener.
 */
package com.zendatia.hxsdmy.ui.signature;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.data.ResponseListener;

import rx.Subscriber;

public class SignatureModel implements SignatureContract.Model {
    @Override
    public void updateSignature(Context context, String token, String signature, final ResponseListener<String> responseListener) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", token);
        apiRequest.addQuery("signature", signature);
        MYNetworkData.updateUserInfo(context, apiRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The exception is only printed; the listener receives this fixed string instead
                // of the exception's message.
                responseListener.onError("/verification");
            }

            @Override
            public void onNext(String data) {
                // Each emitted value is reported as a success; completion itself reports nothing.
                responseListener.onSuccess(data);
            }
        });
    }
}
