/*
 * Connects model results to the view for the product detail screen. Each call passes its arguments
 * to mModel along with a listener that sends a success or error to the matching mView callback.
 * mModel and mView come from PRO_BasePresenter and are used without null checks, so both must be
 * set before any call. No state is kept, so overlapping calls run independently and their results
 * arrive in whatever order the model delivers them.
 */
package com.zendatia.product.ui.productdetail;

import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.CommentReturn;
import com.zendatia.product.data.entity.ProductDetailEntity;

public class ProductDetailPresenter extends ProductDetailContract.Presenter {
    @Override
    void getProductDetail(String token, int id) {
        mModel.getProductDetail(token, id, new ResponseListener<ProductDetailEntity>() {
            @Override
            public void onSuccess(ProductDetailEntity productDetailEntity) {
                // The callback runs on whatever thread PRONetworkData delivers on; no thread
                // switch happens here.
                mView.getProductDetailSuc(productDetailEntity);
            }

            @Override
            public void onError(String msg) {
                // msg is the endpoint path string supplied by the model, not a user-facing
                // message.
                mView.getProductDetailErr(msg);
            }
        });
    }

    @Override
    void getCommentList(String token, String resourcesId, int perPage, int page) {
        mModel.getCommentList(token, resourcesId, perPage, page, new ResponseListener<CommentReturn>() {
            @Override
            public void onSuccess(CommentReturn cr) {
                // The view receives only the requested page; for page 2, combining it with earlier
                // pages is left to the view.
                mView.getCommentListSuc(cr);
            }

            @Override
            public void onError(String msg) {
                mView.getCommentListErr(msg);
            }
        });
    }

    @Override
    void productUserPraise(String token, String articleId, String tag) {
        mModel.productUserPraise(token, articleId, tag, new ResponseListener<String>() {
            @Override
            public void onSuccess(String msg) {
                mView.productUserPraiseSuc(msg);
            }

            @Override
            public void onError(String msg) {
                mView.productUserPraiseErr(msg);
            }
        });
    }
}
