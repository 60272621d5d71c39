/*
 * Relays the activity's update and delete calls to the model and routes each result back to the
 * view. Success goes to that operation's own callback, and a failure from either goes to
 * showHttpMessage. mModel and mView come from HX_BasePresenter and must be set before these
 * methods run.
 */
package com.zendatia.hxsdhx.ui.personalresume_projectExperience;

import com.zendatia.hxsdhx.data.ResponseListener;

public class projectExperiencePresenter extends projectExperienceContract.Presenter {
    @Override
    void updateProjectExperience(com.zendatia.hxsdhx.data.entity.resumeProjectEntity entity) {
        mModel.updateProjectExperience(entity, new ResponseListener<String>() {
            @Override
            public void onSuccess(String message) {
                mView.updateProjectExperienceSuccess(message);
            }

            @Override
            public void onError(String message) {
                mView.showHttpMessage(message);
            }
        });
    }

    @Override
    void delProjectExperience(int id) {
        mModel.delProjectExperience(id, new ResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                mView.delProjectExperienceSuccess(s);
            }

            @Override
            public void onError(String message) {
                mView.showHttpMessage(message);
            }
        });
    }
}
