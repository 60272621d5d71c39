/*
 * Defines the three roles of the feedback screen. The view receives success or error callbacks,
 * and the model performs the save and reports through a ResponseListener. The presenter links the
 * two through the model and view held by its base class.
 */
package com.zendatia.hxsdhx.ui.feedback;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;

public interface FeedBackContract {
    interface Model extends HX_BaseModel {
        void saveFeedBack(String token, String classId, int type, String content, ResponseListener<String> suc);
    }

    interface View extends HX_BaseView {
        void saveFeedBackSuc(String result);

        void saveFeedBackErr(String msg);
    }

    abstract class Presenter extends HX_BasePresenter<Model, View> {
        /**
         * Package-private, so only classes in this package, such as FeedBackActivity, can call it.
         */
        abstract void saveFeedBack(String token,String classId, int type, String content);
    }
}
