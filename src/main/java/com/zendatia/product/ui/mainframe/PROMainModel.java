/*
 * Turns the three presenter requests into gateway API calls. Each builds an ApiRequest, passes it
 * to PRONetworkData with an RxJava Subscriber, and relays onNext to the listener's onSuccess. On
 * error the stack trace is printed and the listener receives the endpoint path string, not the
 * exception message. onCompleted does nothing in all three.
 */
package com.zendatia.product.ui.mainframe;

import android.text.TextUtils;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.product.data.PRONetworkData;
import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.BoardEntity;
import com.zendatia.product.data.entity.ProductEntity;

import java.util.List;

import rx.Subscriber;

public class PROMainModel implements PROMainContract.Model {

    @Override
    public void getBoardList(ResponseListener<List<BoardEntity>> responseListener) {
        // The board request carries no parameters.
        ApiRequest apiRequest = new ApiRequest();
        PRONetworkData.getBoardList(apiRequest, new Subscriber<List<BoardEntity>>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/shequ/zone/category/list");
            }
            @Override
            public void onNext(List<BoardEntity> s) {
                responseListener.onSuccess(s);
            }
        });
    }

    @Override
    public void getProductList(String token, String academy_id, String profession_id, String uid, int page, int per_page, ResponseListener<List<ProductEntity>> responseListener) {
        ApiRequest apiRequest = new ApiRequest();
        // Optional parameters are added only when non-empty, so a null filter id from the fragment
        // leaves that parameter out and the server sees no filter.
        if(!TextUtils.isEmpty(token))
            apiRequest.addQuery("token", token);
        if(!TextUtils.isEmpty(academy_id))
            apiRequest.addQuery("academy_id", academy_id);
        if(!TextUtils.isEmpty(uid))
            apiRequest.addQuery("create_uid", uid);
        if(!TextUtils.isEmpty(profession_id)) {
            apiRequest.addQuery("profession_id", profession_id);
        }
            // page and per_page are always sent, for example page 1 and per_page 20 on a refresh.
            apiRequest.addQuery("page", String.valueOf(page));
        apiRequest.addQuery("per_page", String.valueOf(per_page));
        PRONetworkData.getProductList(apiRequest, new Subscriber<List<ProductEntity>>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/shequ/zone/article/list");
            }
            @Override
            public void onNext(List<ProductEntity> productEntities) {
                responseListener.onSuccess(productEntities);
            }
        });
    }

    @Override
    public void productUserPraise(String token,  String article_id, String tag, ResponseListener<String> responseListener) {
        // Praise parameters go in the body, not the query; tag carries add or cancel as chosen by
        // the fragment.
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", token);
        apiRequest.addBody("article_id",article_id);
        apiRequest.addBody("tag", tag);
        PRONetworkData.productUserPraise(apiRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/shequ/zone/article/support");
            }
            @Override
            public void onNext(String s) {
                responseListener.onSuccess(s);
            }
        });
    }

}
