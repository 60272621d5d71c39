/*
 * Declares the model-view-presenter contract for the product detail screen. The Model runs three
 * requests (detail, a page of comments, a praise) and reports each through a ResponseListener. The
 * View has one success and one error callback per request. The Presenter, typed to Model and View
 * through PRO_BasePresenter, exposes the same three calls without the listener argument.
 */
package com.zendatia.product.ui.productdetail;

import com.zendatia.product.base.PRO_BaseModel;
import com.zendatia.product.base.PRO_BasePresenter;
import com.zendatia.product.base.PRO_BaseView;
import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.CommentReturn;
import com.zendatia.product.data.entity.ProductDetailEntity;

public interface ProductDetailContract {
    interface Model extends PRO_BaseModel{
        void getProductDetail(String token, int id, ResponseListener<ProductDetailEntity> responseListener);
        void getCommentList(String token, String resourcesId, int perPage, int page, ResponseListener<CommentReturn> responseListener);
        void productUserPraise(String token, String articleId, String tag, ResponseListener<String> responseListener);
    }

    interface View extends PRO_BaseView {
        void getProductDetailSuc(ProductDetailEntity productDetailEntity);
        void getProductDetailErr(String msg);
        void getCommentListSuc(CommentReturn cr);
        void getCommentListErr(String msg);
        void productUserPraiseSuc(String msg);
        void productUserPraiseErr(String msg);

    }

    /**
     * The abstract methods are package-private, so only code in this package can start these
     * requests through a presenter.
     */
    abstract class Presenter extends PRO_BasePresenter<Model, View> {
        abstract void getProductDetail(String token, int id);
        abstract void getCommentList(String token, String resourcesId, int perPage, int page);
        abstract void productUserPraise(String token, String articleId, String tag);
    }
}
