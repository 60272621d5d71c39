/*
 * Forwards a save request to the model and routes its success or error result unchanged to the
 * matching view callback.
 */
package com.zendatia.hxsdhx.ui.feedback;

import com.zendatia.hxsdhx.data.ResponseListener;

public class FeedBackPresenter extends FeedBackContract.Presenter {

    @Override
    void saveFeedBack(String token,String classId,int type, String content) {
        // Each call creates its own listener, so overlapping submissions each report through their
        // own callbacks.
        mModel.saveFeedBack(token,classId,type, content, new ResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                mView.saveFeedBackSuc(s);
            }

            @Override
            public void onError(String msgCode) {
                mView.saveFeedBackErr(msgCode);
            }
        });
    }
}
