/*
 * Hands the main list screen's requests to the model and routes each answer back to the view.
 * Every method builds an anonymous listener whose success branch calls the view's success method
 * and whose error branch calls the matching error method. It keeps no state of its own and uses
 * the inherited mModel and mView fields.
 */
package com.zendatia.product.ui.mainframe;

import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.BoardEntity;
import com.zendatia.product.data.entity.ProductEntity;

import java.util.List;

public class PROMainPresenter extends PROMainContract.Presenter{
    @Override
    void getBoardList() {
        // The board list passes from the model to the view unchanged, and errors pass through as
        // the model's message string.
        mModel.getBoardList(new ResponseListener<List<BoardEntity>>() {
            @Override
            public void onSuccess(List<BoardEntity> data) {
                mView.getBoardListSuc(data);
            }

            @Override
            public void onError(String error) {
                mView.getBoardListErr(error);
            }
        });
    }

    @Override
    void getProductList(String token,String board_id,String tag_id,String user_id ,int pageNumber, int pageSize) {
        // All six filter and paging arguments go to the model as received, so null board or tag
        // ids reach the model as null.
        mModel.getProductList(token,board_id,tag_id,user_id,pageNumber, pageSize,new ResponseListener<List<ProductEntity>>() {
            @Override
            public void onSuccess(List<ProductEntity> data) {
                mView.getProductListSuc(data);
            }

            @Override
            public void onError(String error) {
                mView.geProductListErr(error);
            }
        });
    }

    @Override
    void productUserPraise(String token, String postId,String type) {
        // The type string picks the praise action; in this document callers pass "add" or
        // "cancel".
        mModel.productUserPraise(token, postId,type,new ResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                mView.productUserPraiseSuc(s);
            }

            @Override
            public void onError(String error) {
                mView.productUserPraiseErr(error);
            }
        });
    }


}
