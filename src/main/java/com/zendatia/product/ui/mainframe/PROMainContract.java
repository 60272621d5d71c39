/*
 * Defines the main screen's contract. The Presenter is an abstract class bound to this Model and
 * View through PRO_BasePresenter's type parameters. Each of the three presenter operations has a
 * Model method that reports through a ResponseListener and a pair of View callbacks for success
 * and error.
 */
package com.zendatia.product.ui.mainframe;

import com.zendatia.product.base.PRO_BaseModel;
import com.zendatia.product.base.PRO_BasePresenter;
import com.zendatia.product.base.PRO_BaseView;
import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.BoardEntity;
import com.zendatia.product.data.entity.ProductEntity;

import java.util.List;

public interface PROMainContract {
    /**
     * The abstract methods have no access modifier, so implementations must be in the
     * com.zendatia.product.ui.mainframe package.
     */
    abstract class Presenter extends PRO_BasePresenter<Model, View>{
        abstract void getBoardList();

        abstract void getProductList(String token, String boardId, String productTypeCode, String keyword,int page,int pageSize);

        abstract void productUserPraise(String token, String productId, String action);
    }
    interface View extends PRO_BaseView{
        void getBoardListSuc(List<BoardEntity> boardEntities);

        void getBoardListErr(String error_code);

        void getProductListSuc(List<ProductEntity> productEntities);

        void geProductListErr(String error_code);

        void productUserPraiseSuc(String error_code);

        void productUserPraiseErr(String error_code);
    }
    interface Model extends PRO_BaseModel{
        void getBoardList(ResponseListener<List<BoardEntity>> responseListener);
        /**
         * Takes the same query arguments as the presenter's getProductList, with the listener
         * added last to receive the product list or an error string.
         */
        void getProductList(String token, String boardId, String productTypeCode, String keyword,int page,int pageSize, ResponseListener<List<ProductEntity>> responseListener);

        void productUserPraise(String token, String productId, String action,ResponseListener<String> responseListener);
    }
}
