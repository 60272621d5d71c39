/*
 * Defines the three roles for the recommendation screen. The view receives a loaded summary or a
 * message, the model makes the two network calls and reports through a ResponseListener, and the
 * presenter joins the two. Presenter methods are package-private, so only this package calls them.
 */
package com.zendatia.hxsdhx.ui.personalresume_recommend;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.recommendEntity;

public interface recommendContract {

    interface View extends HX_BaseView {
        void getContentSuccess(recommendEntity entity);

        void showHttpMessage(String errorMessage);
    }

    interface Model extends HX_BaseModel {
        void getContent(String usertoken, ResponseListener<recommendEntity> responseListener);

        void reviseRecommendjob(String usertoken, int recommendjob, ResponseListener<String> responseListener);
    }

    abstract class Presenter extends HX_BasePresenter<Model, View> {
        abstract void getContent(String usertoken);

        abstract void reviseRecommendjob(String usertoken, int recommendjob);
    }
}
