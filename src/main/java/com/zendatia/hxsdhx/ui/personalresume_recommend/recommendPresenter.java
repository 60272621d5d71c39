/*
 * Forwards the view's requests to the model and routes each result back to the view.
 */
package com.zendatia.hxsdhx.ui.personalresume_recommend;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.recommendEntity;

public class recommendPresenter extends recommendContract.Presenter {

    @Override
    void getContent(String usertoken) {
        mModel.getContent(usertoken, new ResponseListener<recommendEntity>() {
            @Override
            public void onSuccess(recommendEntity data) {
                mView.getContentSuccess(data);
            }

            @Override
            public void onError(String errorMessage) {
                // A load failure goes to showHttpMessage, which shows the retry view while no
                // summary is loaded.
                mView.showHttpMessage(errorMessage);
            }
        });
    }

    @Override
    void reviseRecommendjob(String usertoken, int recommendjob) {
        mModel.reviseRecommendjob(usertoken, recommendjob, new ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                // The save call has no separate success callback, so the server's reply string is
                // shown through the same message path as errors, which also dismisses the progress
                // dialog.
                mView.showHttpMessage(data);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showHttpMessage(errorMessage);
            }
        });
    }
}
