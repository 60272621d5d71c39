/*
 * Fetches VIP membership info for a token and adapts the Rx callback into the app's
 * ResponseListener. The token is sent as a query parameter. Success results pass to onSuccess. Any
 * error becomes onError with the endpoint path.
 */
package com.zendatia.hxsdmy.ui.mainframe;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.VipEntity;

import rx.Subscriber;

public class MYMainModel implements MYMainContract.Model {
    @Override
    public void getVipInfo(Context context, String token, final ResponseListener<VipEntity> responseListener) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", token);

        // onNext forwards every emitted entity, so the listener may fire more than once if the
        // source emits several. Completion is ignored.
        MYNetworkData.getVipInfo(context, apiRequest, new Subscriber<VipEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The listener receives the endpoint path, not the exception, so callers can tell
                // which request failed but not why.
                responseListener.onError("/user/getvipinfo");
            }

            @Override
            public void onNext(VipEntity o) {
                responseListener.onSuccess(o);
            }
        });
    }
}
