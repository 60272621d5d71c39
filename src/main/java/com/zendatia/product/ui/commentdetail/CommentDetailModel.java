/*
 * Fetches one comment and a page of its replies from the backend for the comment detail screen.
 * Each method builds an ApiRequest of query parameters and passes it to PRONetworkData with an rx
 * Subscriber. The Subscriber forwards the emitted entity to the caller's ResponseListener on
 * success. On error it prints the stack trace and reports a fixed path string as the error tag.
 * The two calls share no state, so they can be made in any order.
 */
package com.zendatia.product.ui.commentdetail;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.product.data.PRONetworkData;
import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.CommentEntity;
import com.zendatia.product.data.entity.ReplyReturn;

import rx.Subscriber;

public class CommentDetailModel implements CommentDetailContract.Model {
    /**
     * Sends the numeric id as the "resources_id" query value and the content type as "type". Each
     * onNext value goes straight to onSuccess, and onCompleted does nothing.
     */
    @Override
    public void getCommentDetial(int contentId, String contentType, final ResponseListener<CommentEntity> responseListener) {
        ApiRequest request = new ApiRequest();

        request.addQuery("resources_id", String.valueOf(contentId));
        request.addQuery("type", contentType);
        PRONetworkData.getCommentDetail(request, new Subscriber<CommentEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The listener gets only this fixed path string as the tag. The Throwable itself
                // goes to the stack trace and nothing more.
                responseListener.onError("/zone/app/comment/detail");
            }

            @Override
            public void onNext(CommentEntity commentEntity) {
                responseListener.onSuccess(commentEntity);
            }
        });
    }

    /**
     * Paging is passed through without checks. page=2, limnit=10 become the query values "2" and
     * "10" for "page" and "per_page".
     */
    @Override
    public void getReplyList(int contentId, String contentType, int page, int limnit, final ResponseListener<ReplyReturn> responseListener) {
        ApiRequest request = new ApiRequest();

        request.addQuery("resources_id", String.valueOf(contentId));
        request.addQuery("type", contentType);
        request.addQuery("page", String.valueOf(page));
        request.addQuery("per_page", String.valueOf(limnit));
        PRONetworkData.getReplyList(request, new Subscriber<ReplyReturn>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/shequ/zone/comment/reply_list");
            }

            @Override
            public void onNext(ReplyReturn list) {
                responseListener.onSuccess(list);
            }
        });

    }
}
