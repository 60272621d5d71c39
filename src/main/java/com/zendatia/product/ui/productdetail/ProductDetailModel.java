/*
 * Builds API gateway requests for the product detail screen and passes them to PRONetworkData,
 * turning each RxJava Subscriber result into a ResponseListener call. Every value emitted is
 * forwarded as a success. Any error is reported with a fixed endpoint path instead of the
 * exception message, and completion is ignored. Detail and comment-list parameters go in the query
 * string, while praise parameters go in the request body.
 */
package com.zendatia.product.ui.productdetail;

import android.text.TextUtils;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.product.data.PRONetworkData;
import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.CommentReturn;
import com.zendatia.product.data.entity.ProductDetailEntity;

import rx.Subscriber;

public class ProductDetailModel implements ProductDetailContract.Model{
    @Override
    public void getProductDetail(String token, int id, final ResponseListener<ProductDetailEntity> responseListener) {
        ApiRequest apiRequest = new ApiRequest();
        // A null or empty token is left out, so a signed-out user sends no token parameter at all.
        if (!TextUtils.isEmpty(token)) {
            apiRequest.addQuery("token", String.valueOf(token));
        }
        // The id is sent as its decimal text, for example 42 becomes "42".
        apiRequest.addQuery("id", String.valueOf(id));
        PRONetworkData.getProductDetail(apiRequest, new Subscriber<ProductDetailEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The listener receives the endpoint path rather than the exception's message; the
                // exception itself is only printed to the log.
                responseListener.onError("/shequ/zone/article/detail");
            }

            @Override
            public void onNext(ProductDetailEntity productDetailEntity) {
                // onSuccess runs once for each emitted value; a stream that completes without a
                // value never reaches the listener.
                responseListener.onSuccess(productDetailEntity);
            }
        });
    }

    @Override
    public void getCommentList(String token, String resourcesId,int perPage, int page, final ResponseListener<CommentReturn> responseListener) {
        ApiRequest apiRequest = new ApiRequest();
        if (!TextUtils.isEmpty(token)) {
            apiRequest.addQuery("token", token);
        }
        // The type is always "article", so resourcesId is looked up as an article's id.
        apiRequest.addQuery("type", "article");
        apiRequest.addQuery("resources_id", resourcesId);
        // For example, perPage 10 and page 2 send per_page=10 and page=2.
        apiRequest.addQuery("per_page", String.valueOf(perPage));
        apiRequest.addQuery("page", String.valueOf(page));
        PRONetworkData.getCommentList(apiRequest, new Subscriber<CommentReturn>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/shequ/zone/app/comment/list");
            }

            @Override
            public void onNext(CommentReturn cr) {
                responseListener.onSuccess(cr);
            }
        });
    }

    @Override
    public void productUserPraise(String token, String articleId, String tag, final ResponseListener<String> responseListener) {
        ApiRequest apiRequest = new ApiRequest();
        // Unlike the other two requests, the token is added even when empty and is sent in the
        // body.
        apiRequest.addBody("token", token);
        apiRequest.addBody("article_id", articleId);
        apiRequest.addBody("tag", tag);
        PRONetworkData.productUserPraise(apiRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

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
