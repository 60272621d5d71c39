/*
 * Sends the two requests of the reset flow. Each method packs its arguments into an ApiRequest as
 * query parameters and hands it to MYNetworkData with an rx Subscriber. The subscriber forwards
 * each emitted string to the listener's onSuccess. On failure it prints the stack trace and passes
 * a fixed path string to onError instead of the exception; completion is ignored.
 */
package com.zendatia.hxsdmy.ui.resertpwd;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.data.ResponseListener;

import rx.Subscriber;

public class ResertPwdModel implements ResertPwdContract.Model {

    @Override
    public void resetPassword(Context context, String mobile, String verification, String password,
                              final ResponseListener<String> listener) {

        ApiRequest request = new ApiRequest();
        request.addQuery("mobile", mobile);
        request.addQuery("verification", verification);
        request.addQuery("password", password);

        MYNetworkData.resetPassword(context, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The listener gets only this fixed text, never the Throwable, so callers can't
                // tell failure causes apart.
                listener.onError("/reset_password");
            }

            @Override
            public void onNext(String data) {
                // Called once per emitted value; a stream that completes without a value never
                // notifies the listener.
                listener.onSuccess(data);
            }
        });
    }

    @Override
    public void getCode(Context context, String mobile, String isVerify, final ResponseListener<String> listener) {

        ApiRequest request = new ApiRequest();
        request.addQuery("mobile", mobile);
        // isVerify is passed through unchanged as is_verify; both activities send "0".
        request.addQuery("is_verify", isVerify);

        MYNetworkData.validateCode(context, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // As with the reset request, the error text is a fixed path, not the cause.
                listener.onError("/verification");
            }

            @Override
            public void onNext(String data) {
                listener.onSuccess(data);
            }
        });
    }
}
