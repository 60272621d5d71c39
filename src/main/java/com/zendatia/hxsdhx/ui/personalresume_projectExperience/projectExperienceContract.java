/*
 * Declares the three roles of the project-experience screen: the Model sends update and delete
 * requests and reports through a ResponseListener, the Presenter offers the same two operations to
 * the activity, and the View gets one success callback per operation or showHttpMessage on
 * failure.
 */
package com.zendatia.hxsdhx.ui.personalresume_projectExperience;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;

public interface projectExperienceContract {

    interface Model extends HX_BaseModel {
        void updateProjectExperience(com.zendatia.hxsdhx.data.entity.resumeProjectEntity entity, ResponseListener<String> responseListener);

        void delProjectExperience(int id, ResponseListener<String> responseListener);
    }


    interface View extends HX_BaseView {
        void updateProjectExperienceSuccess(String message);

        void delProjectExperienceSuccess(String s);

        void showHttpMessage(String message);
    }

    /**
     * The abstract methods are package-private, so only classes in this package can call them.
     */
    abstract class Presenter extends HX_BasePresenter<projectExperienceContract.Model, projectExperienceContract.View> {
        abstract void updateProjectExperience(com.zendatia.hxsdhx.data.entity.resumeProjectEntity entity);

        abstract void delProjectExperience(int id);
    }


}
