/*
 * Declares the parts of the feedback list screen: the presenter that the activity calls, the view
 * callbacks that the presenter answers on, and the model that runs the requests and reports
 * through a ResponseListener. Each request is answered through the matching Suc or Err callback.
 */
package com.zendatia.hxsdhx.ui.feedbacklist;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.FeedBackEntity;

import java.util.List;

public interface FeedBackListContract {

    abstract class Presenter extends HX_BasePresenter<FeedBackListContract.Model, FeedBackListContract.View> {
        /**
         * Pages count from 1; pageSize is the number of entries asked for in each page.
         */
        abstract void getFeedBackList(String token, String classId, int currentPageNumber, int pageSize);

        /**
         * feedbackReplyId names the reply being scored, and commenttype is the score sent for it.
         */
        abstract void saveComment(String token, String feedbackReplyId, int commenttype);
    }

    interface View extends HX_BaseView {

        void getFeedBackSuc(List<FeedBackEntity> list);

        void getFeedBacktErr(String errmsg);

        /**
         * Receives the score that was sent, not a value read back from the server.
         */
        void saveCommentSuc(int commenttype);

        void saveCommentErr(String errmsg);

    }

    interface Model extends HX_BaseModel {

        void getFeedBackList(String token, String classId, int currentPageNumber, int pageSize,
                             ResponseListener<List<FeedBackEntity>> responseListener);

        void saveComment(String token, String feedbackReplyId, int commenttype, ResponseListener<String> responseListener);
    }

}
