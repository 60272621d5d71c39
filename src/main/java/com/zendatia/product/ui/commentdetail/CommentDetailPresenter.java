/*
 * Links the comment detail view to its model. Each presenter method calls the matching method on
 * the inherited mModel with an anonymous ResponseListener, which routes success data to the view's
 * ...Suc callback and the error tag to its ...Err callback.
 */
package com.zendatia.product.ui.commentdetail;

import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.CommentEntity;
import com.zendatia.product.data.entity.ReplyReturn;

public class CommentDetailPresenter extends CommentDetailContract.Presenter {

    /**
     * Fetches one comment by id and type. The view receives either the CommentEntity or the tag
     * string the model reports.
     */
    @Override
    void getCommentDetial(int contentId, String contentType) {
        mModel.getCommentDetial(contentId, contentType, new ResponseListener<CommentEntity>() {
            @Override
            public void onSuccess(CommentEntity data) {
                mView.getCommentDetialSuc(data);
            }

            @Override
            public void onError(String tag) {
                mView.getCommentDetialErr(tag);
            }
        });
    }

    /**
     * Fetches one page of replies. page and limnit are passed to the model unchanged, and the
     * result or error tag goes to the view.
     */
    @Override
    void getReplyList(int contentId, String contentType, int page, int limnit) {
        mModel.getReplyList(contentId, contentType, page, limnit, new ResponseListener<ReplyReturn>() {
            @Override
            public void onSuccess(ReplyReturn data) {
                mView.getReplyListSuc(data);
            }

            @Override
            public void onError(String tag) {
                mView.getReplyListErr(tag);
            }
        });
    }

}
