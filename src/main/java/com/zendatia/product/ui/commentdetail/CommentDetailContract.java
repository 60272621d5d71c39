/*
 * Groups the three roles of the comment detail screen. The Presenter takes id, type and paging
 * arguments, calls the matching Model method with a ResponseListener, and reports to the View.
 * Each Model request maps to one Suc/Err pair of View callbacks.
 */
package com.zendatia.product.ui.commentdetail;

import com.zendatia.product.base.PRO_BaseModel;
import com.zendatia.product.base.PRO_BasePresenter;
import com.zendatia.product.base.PRO_BaseView;
import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.CommentEntity;
import com.zendatia.product.data.entity.ReplyReturn;

public interface CommentDetailContract {
    interface View extends PRO_BaseView {
        void getCommentDetialSuc(CommentEntity commentEntity);

        void getCommentDetialErr(String err);

        void getReplyListSuc(ReplyReturn replyReturn);

        void getReplyListErr(String err);
    }

    public interface Model extends PRO_BaseModel {
        void getCommentDetial(int id, String type,ResponseListener<CommentEntity> listener);

        /**
         * CurrentPageNumber is 1-based and PageSize is the number of rows per page.
         * CommentDetailActivity sends 1 and 15 for the first load.
         */
        void getReplyList(int id, String type, int CurrentPageNumber, int PageSize, ResponseListener<ReplyReturn> listener);
    }

    public abstract class Presenter extends PRO_BasePresenter<Model, View> {
        /**
         * These methods have package-private access, so only Presenter subclasses in this package
         * can implement them.
         */
        abstract void getCommentDetial(int id, String type);

        abstract void getReplyList(int id, String type, int CurrentPageNumber, int PageSize);
    }
}
