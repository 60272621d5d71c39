/*
 * Declares the contract for fetching the employment-work score. The presenter takes a token and
 * passes it to the model, and the model answers through a ResponseListener. The view then receives
 * either the score string or an error message.
 */
package com.zendatia.hxsdhx.ui.personalresume_product;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;

public interface productContract {
    interface Model extends HX_BaseModel {
        /**
         * 获取就业作品分数
         */
        void getProductScore(String token, ResponseListener<String> mListener);
    }

    interface View extends HX_BaseView {
        void getProductScoreSuccess(String result);

        void showHttpMessage(String message);
    }

    abstract class Presenter extends HX_BasePresenter<productContract.Model, productContract.View> {
        /**
         * 获取就业作品分数
         */
        abstract void getProductScore(String token);
    }
}
