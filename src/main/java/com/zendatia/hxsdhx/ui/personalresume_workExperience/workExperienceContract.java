/*
 * Defines the pieces for saving and deleting a resume work-experience entry. The Model sends the
 * requests and reports through a ResponseListener, the Presenter passes Model results on to the
 * View, and the View receives either success text or an error message.
 */
package com.zendatia.hxsdhx.ui.personalresume_workExperience;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeWorkEntity;

public interface workExperienceContract  {
    interface  Model extends HX_BaseModel{
        void updateWorkExperience(resumeWorkEntity resumeWorkEntity, ResponseListener<String> responseListener);
        void delWorkExperience(int id, ResponseListener<String> responseListener);
    }
    interface View extends HX_BaseView{
        public void showHttpMessage(String msg);
        public void updateWorkExperienceSuccess(String msg);
        public void delWorkExperienceSuccess(String msg);
    }
    /**
     * Both abstract methods have package access, so only classes in this package can start an
     * update or a delete.
     */
    abstract class Presenter extends HX_BasePresenter<Model,View> {
        abstract void updateWorkExperience(resumeWorkEntity resumeWorkEntity);
        abstract void delWorkExperience(int id);
    }
}
