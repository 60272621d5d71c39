/*
 * Declares the three roles of the resume screen. The presenter's getResume asks the model for the
 * resume. The model answers through a ResponseListener, which the presenter turns into a success
 * or error call on the view.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeEntity;

public interface resumeContract {
    interface Model extends HX_BaseModel {

        //获取我的简历
        void getResume(ResponseListener<resumeEntity> listener);

    }

    interface View extends HX_BaseView {
        //获取简历信息
        void getResumeSuccess(resumeEntity entity);

        //显示错误信息
        void showHttpMessage(String message);

    }

    /**
     * Because getResume is package-private and abstract, only classes in this package can
     * implement or call it.
     */
    abstract class Presenter extends HX_BasePresenter<Model, View> {
        //获取我的简历
        abstract void getResume();
    }
}
