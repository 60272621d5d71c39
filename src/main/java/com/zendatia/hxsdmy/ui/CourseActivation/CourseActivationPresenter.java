/*
 * Forwards a token to the model and routes the outcome to the view: a list goes to
 * getCourseActivationList and an error message goes to showError.
 */
package com.zendatia.hxsdmy.ui.CourseActivation;

import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.CourseContractModel;

import java.util.List;

public class CourseActivationPresenter extends CourseActivationContract.Presenter {
    @Override
    public void getCourseActivationList(String token) {
        mModel.getCourseActivationList(token, new ResponseListener<List<CourseContractModel>>() {
            @Override
            public void onSuccess(List<CourseContractModel> courseContractModels) {
                // The list is passed on as received, including null, and the view decides how to
                // handle it.
                mView.getCourseActivationList(courseContractModels);
            }

            @Override
            public void onError(String errMsg) {
                mView.showError(errMsg);
            }
        });
    }
}
