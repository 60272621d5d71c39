/*
 * Turns each VIP request into an ApiRequest and passes it to MYNetworkData, together with an
 * RxJava Subscriber that adapts the result to a ResponseListener. onNext passes each emitted value
 * to onSuccess, and onCompleted does nothing. onError prints the stack trace and reports the
 * endpoint path as the error string instead of the exception message.
 */
package com.zendatia.hxsdmy.ui.vip;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.VipEntity;
import com.zendatia.hxsdmy.data.entity.VipRule;

import java.util.List;

import rx.Subscriber;

public class VipModel implements VipContract.Model {

    @Override
    public void getVipInfo(Context context, String token, final ResponseListener<VipEntity> responseListener) {
        ApiRequest apiRequest = new ApiRequest();
        // The token is the only query sent for this call.
        apiRequest.addQuery("token", token);
        MYNetworkData.getVipInfo(context, apiRequest, new Subscriber<VipEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The error text is the endpoint path, so getVipInfoErr receives
                // "/user/getvipinfo" whatever the cause of the failure.
                responseListener.onError("/user/getvipinfo");
            }

            @Override
            public void onNext(VipEntity vipEntity) {
                responseListener.onSuccess(vipEntity);
            }
        });
    }

    @Override
    public void getVipRules(Context context, final ResponseListener<List<VipRule>> responseListener) {
        // The plan list request carries no token and no other query.
        ApiRequest apiRequest = new ApiRequest();
        MYNetworkData.vipList(context, apiRequest, new Subscriber<List<VipRule>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // As with the other calls, the listener receives the path "/app/vip/list" rather
                // than any detail from the Throwable.
                responseListener.onError("/app/vip/list");
            }

            @Override
            public void onNext(List<VipRule> vipRules) {
                responseListener.onSuccess(vipRules);
            }
        });
    }

    @Override
    public void addCart(Context context, String token, String type, String id, String sign, String rand, String date, final ResponseListener<Integer> responseListener) {
        // All six values are added as queries in this order, without checks.
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", token);
        apiRequest.addQuery("type", type);
        apiRequest.addQuery("id", id);
        apiRequest.addQuery("sign", sign);
        apiRequest.addQuery("rand", rand);
        apiRequest.addQuery("date", date);
        MYNetworkData.addProductToShoppingCart(context, apiRequest, new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/app/order/cart/add");
            }

            @Override
            public void onNext(Integer integer) {
                responseListener.onSuccess(integer);
            }
        });
    }
}
