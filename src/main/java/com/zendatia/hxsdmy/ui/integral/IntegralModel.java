/*
 * Builds API gateway requests carrying the token and any paging queries, and runs them through
 * MYNetworkData with Rx subscribers. Each subscriber passes onNext results to the listener's
 * onSuccess. onError prints the stack trace and reports the endpoint path instead of the exception
 * text. onCompleted does nothing.
 */
package com.zendatia.hxsdmy.ui.integral;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.IntegralEntity;

import java.util.List;

import rx.Subscriber;

public class IntegralModel implements IntegralContract.Model {

    @Override
    public void getIntegrals(Context context, String token,int page,int pageSize , final ResponseListener<List<IntegralEntity>> listener)
    {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", token);
        apiRequest.addQuery("page", String.valueOf(page));
        // The page size is sent under "per_page". The page number is passed through unchanged, and
        // the activity counts it from 1.
        apiRequest.addQuery("per_page", String.valueOf(pageSize));

        MYNetworkData.integralList(context, apiRequest,new Subscriber<List<IntegralEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The listener gets this fixed path string, not e's message, so the view cannot
                // tell failure causes apart.
                listener.onError("/app/ucenter/integral/list");
            }

            @Override
            public void onNext(List<IntegralEntity> integralEntities) {
                listener.onSuccess(integralEntities);
            }
        });
    }

    @Override
    public void getUserInfo(Context context, String token, final ResponseListener<String> listener)
    {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", token);

        MYNetworkData.getUserInfo(context, apiRequest,new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onError("/user/getuserinfo");
            }

            @Override
            public void onNext(String userInfo) {
                // The response is forwarded as an unparsed string.
                listener.onSuccess(userInfo);
            }
        });
    }
}
