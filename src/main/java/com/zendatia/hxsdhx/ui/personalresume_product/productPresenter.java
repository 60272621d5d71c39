/*
 * Forwards the token to mModel and maps the outcome onto mView. A successful string goes to
 * getProductScoreSuccess unchanged, and an error message goes to showHttpMessage, which the
 * activity shows as a failure the user can retry.
 */
package com.zendatia.hxsdhx.ui.personalresume_product;

import com.zendatia.hxsdhx.data.ResponseListener;

public class productPresenter extends productContract.Presenter {
    /**
     * 获取就业作品分数
     */
    @Override
    void getProductScore(String token) {
        mModel.getProductScore(token, new ResponseListener<String>() {
            @Override
            public void onSuccess(String result) {
                mView.getProductScoreSuccess(result);
            }

            @Override
            public void onError(String message) {
                mView.showHttpMessage(message);
            }
        });
    }
}
