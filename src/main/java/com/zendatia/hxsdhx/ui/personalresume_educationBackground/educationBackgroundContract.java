/*
 * Declares the contract for updating and deleting one education-background entry of a resume. The
 * presenter takes the request, the model performs it and reports back through a ResponseListener,
 * and the view receives the result string on success. Failures of both operations reach the view
 * through the one method, showHttpMessage.
 */
package com.zendatia.hxsdhx.ui.personalresume_educationBackground;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeEducationEntity;

/**
 * message：教育背景-----协议
 */

public interface educationBackgroundContract {
    /**
     * Implementations report the outcome through the listener's onSuccess or onError rather than
     * through a return value.
     */
    interface Model extends HX_BaseModel {
        /**
         * 更新教育背景信息
         */
        void updateEducationBackground(resumeEducationEntity mEntity,ResponseListener<String> mListener);

        /**
         * 删除教育背景信息
         */
        void delEducationBackground(int ID, ResponseListener<String> mListener);
    }

    interface View extends HX_BaseView {
        void updateEducationBackgroundSuccess(String result);
        void delEducationBackgroundSuccess(String result);
        void showHttpMessage(String message);
    }

    /**
     * The type parameters bind the base presenter's model and view to this contract's Model and
     * View.
     */
    abstract class Presenter extends HX_BasePresenter<educationBackgroundContract.Model, educationBackgroundContract.View> {
        /**
         * 更新教育背景信息
         * @param mEntity
         */
        abstract void updateEducationBackground(resumeEducationEntity mEntity);

        /**
         * 删除教育背景信息
         * @param ID
         */
        abstract void delEducationBackground(int ID);
    }
}
