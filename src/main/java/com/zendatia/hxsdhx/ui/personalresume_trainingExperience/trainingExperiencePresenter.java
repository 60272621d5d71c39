/*
 * Forwards training-experience save and delete calls from the view to the model and maps each
 * reply back. A success goes to the matching View method, and any error text goes to
 * showHttpMessage. Both methods dereference mModel and mView, which are inherited from
 * HX_BasePresenter, so both must be set before either method is called.
 */
package com.zendatia.hxsdhx.ui.personalresume_trainingExperience;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeTrainingEntity;

public class trainingExperiencePresenter extends trainingExperienceContract.Presenter {
    @Override
    void updateTrainingExperience(resumeTrainingEntity entity) {
        mModel.updateTrainingExperience(entity, new ResponseListener< String>() {
            @Override
            public void onSuccess( String message) {
                mView.updateTrainingExperienceSuccess(message);
            }

            @Override
            public void onError(String message) {
                mView.showHttpMessage(message);
            }
        });
    }

    @Override
    void delTrainingExperience(int trainingExperienceid) {
        // The id is passed through unchanged; the model turns it into a query parameter.
        mModel.delTrainingExperience(trainingExperienceid, new ResponseListener< String>() {
            @Override
            public void onSuccess( String message) {
                mView.delTrainingExperience(message);
            }

            @Override
            public void onError(String message) {
                mView.showHttpMessage(message);
            }
        });
    }
}
