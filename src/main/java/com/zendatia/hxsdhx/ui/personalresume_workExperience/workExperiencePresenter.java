/*
 * Relays work-experience update and delete requests from the screen to the model and routes each
 * result back to the view. Success text goes to the matching success callback, while both
 * operations use showHttpMessage for errors. mModel and mView come from HX_BasePresenter and must
 * be non-null before either method is called.
 */
package com.zendatia.hxsdhx.ui.personalresume_workExperience;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeWorkEntity;

public class workExperiencePresenter extends workExperienceContract.Presenter {
    @Override
    void updateWorkExperience(resumeWorkEntity resumeWorkEntity) {
        mModel.updateWorkExperience(resumeWorkEntity, new ResponseListener<String>() {
            @Override
            public void onSuccess(String responseEntity) {
                mView.updateWorkExperienceSuccess(responseEntity);
            }

            @Override
            public void onError(String errMsg) {
                // Update and delete failures both land here, so the view cannot tell from this
                // call which operation failed.
                mView.showHttpMessage(errMsg);
            }
        });
    }

    @Override
    void delWorkExperience(int id) {
        mModel.delWorkExperience(id, new ResponseListener<String>() {
            @Override
            public void onSuccess(String responseEntity) {
                mView.delWorkExperienceSuccess(responseEntity);
            }

            @Override
            public void onError(String errMsg) {
                mView.showHttpMessage(errMsg);
            }
        });
    }
}
