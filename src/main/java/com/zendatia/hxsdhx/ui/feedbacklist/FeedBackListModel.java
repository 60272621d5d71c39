/*
 * Builds API gateway requests for the two feedback calls and turns the Rx Subscriber results into
 * ResponseListener calls. The list call sends token, classId, page and pageSize as query
 * parameters. The score call sends token, reply id and score as body fields. On failure, the stack
 * trace is printed and the listener gets a fixed path string for the call, not the exception text.
 */
package com.zendatia.hxsdhx.ui.feedbacklist;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.FeedBackEntity;

import java.util.List;

import rx.Subscriber;

public class FeedBackListModel implements FeedBackListContract.Model {
    @Override
    public void getFeedBackList(String token, String classId, int currentPageNumber, int pageSize, final ResponseListener<List<FeedBackEntity>> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", token);
        request.addQuery("classId", String.valueOf(classId));
        // Page number and size are sent as decimal text, so page 2 with size 15 becomes "2" and
        // "15".
        request.addQuery("page", String.valueOf(currentPageNumber));
        request.addQuery("pageSize", String.valueOf(pageSize));

        // onCompleted does nothing; each onNext result goes straight to onSuccess, so a stream
        // that emits more than once reports more than once.
        HXNetworkData.getFeedBacklist(request, new Subscriber<List<FeedBackEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The view receives this path string as its error message.
                responseListener.onError("/me/getFeedback");
            }

            @Override
            public void onNext(List<FeedBackEntity> list) {
                responseListener.onSuccess(list);
            }
        });
    }

    @Override
    public void saveComment(String token, String feedbackReplyId, int commenttype, final ResponseListener<String> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addBody("token", token);
        request.addBody("feedbackreplyid", feedbackReplyId);
        // The score is sent as the decimal text of commenttype.
        request.addBody("score", String.valueOf(commenttype));

        HXNetworkData.saveFeedBackComment(request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/me/feedbackreply");
            }

            @Override
            public void onNext(String s) {
                // The server's string is passed on, but the presenter does not use it.
                responseListener.onSuccess(s);
            }
        });
    }
}
