/*
 * Passes the activity's requests to the model and turns each model answer into the matching view
 * callback. Beyond the commenttype captured for the score call, it keeps no state of its own.
 */
package com.zendatia.hxsdhx.ui.feedbacklist;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.FeedBackEntity;

import java.util.List;

public class FeedBackListPresenter extends FeedBackListContract.Presenter {


    @Override
    void getFeedBackList(String token, String classId, int currentPageNumber, int pageSize) {
        mModel.getFeedBackList(token, classId, currentPageNumber, pageSize, new ResponseListener<List<FeedBackEntity>>() {
            @Override
            public void onSuccess(List<FeedBackEntity> list) {
                // The list is handed over unchanged, null included; getFeedBackSuc treats null as
                // an empty page.
                mView.getFeedBackSuc(list);
            }

            @Override
            public void onError(String errmsg) {
                mView.getFeedBacktErr(errmsg);
            }
        });
    }

    @Override
    void saveComment(String token, String feedbackReplyId, final int commenttype) {
        mModel.saveComment(token, feedbackReplyId, commenttype, new ResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                mView.saveCommentSuc(commenttype);
            }

            @Override
            public void onError(String errmsg) {
                mView.saveCommentErr(errmsg);
            }
        });
    }
}
