/*
 * Sends the score request with the given token as a query parameter and turns HXNetworkData's
 * Subscriber callbacks into ResponseListener calls. Each emitted string goes to onSuccess
 * unchanged, and an error passes only its message.
 */
package com.zendatia.hxsdhx.ui.personalresume_product;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;

import rx.Subscriber;

public class productModel implements productContract.Model {
    /**
     * 获取就业作品分数
     */
    @Override
    public void getProductScore(String token, final ResponseListener<String> mListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", token);

        HXNetworkData.getProductScore(request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mListener.onError(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                mListener.onSuccess(s);
            }
        });
    }
}
