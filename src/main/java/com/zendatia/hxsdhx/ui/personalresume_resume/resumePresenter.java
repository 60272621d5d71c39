/*
 * Carries out the contract: getResume asks the model for the resume, sends a success to the view's
 * getResumeSuccess and sends failure text to showHttpMessage. mModel and mView come from the base
 * presenter and must be set before getResume is called.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeEntity;

public class resumePresenter extends resumeContract.Presenter {
    @Override
    void getResume() {
        mModel.getResume(new ResponseListener<resumeEntity>() {
            @Override
            public void onSuccess(resumeEntity resumeEntity) {
                mView.getResumeSuccess(resumeEntity);
            }

            @Override
            public void onError(String s) {
                mView.showHttpMessage(s);
            }
        });
    }
}
