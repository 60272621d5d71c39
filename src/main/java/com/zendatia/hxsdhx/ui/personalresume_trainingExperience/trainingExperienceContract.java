/*
 * Declares the three roles of the training-experience screen. The View receives outcome messages.
 * The Model performs the save and delete requests and reports back through a ResponseListener. The
 * Presenter holds both and turns View requests into Model calls.
 */
package com.zendatia.hxsdhx.ui.personalresume_trainingExperience;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeTrainingEntity;

/**
 *培训经历
 */
public interface trainingExperienceContract {

    interface View extends HX_BaseView {
        void updateTrainingExperienceSuccess(String message);
        void delTrainingExperience(String message);
        void showHttpMessage(String message);
    }

    interface Model extends HX_BaseModel {
        /**
         * Each callback carries a single String: either the success message or the error text.
         */
        void updateTrainingExperience(resumeTrainingEntity entity, ResponseListener< String> commonResponseListener);
        void delTrainingExperience(int trainingExperienceid, ResponseListener< String> commonResponseListener);
    }

    /**
     * The methods are package-private, so only classes in this package can drive the presenter.
     */
    abstract class Presenter extends HX_BasePresenter< Model, View> {
        abstract void updateTrainingExperience(resumeTrainingEntity entity);
        abstract void delTrainingExperience(int trainingExperienceid);
    }
}
