/*
 * Declares the technical-support call flow. The View triggers Presenter.saveCall with the token,
 * class id and description, and the Presenter hands them to Model.saveCall. The result comes back
 * as saveCallSuc with the response text or as saveCallErr with the error text.
 */
package com.zendatia.hxsdhx.ui.technicalsupport;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;

public interface TechnicalSupportContract {
    interface  Model extends HX_BaseModel {
        void saveCall(String token, String classId, String description, ResponseListener<String> responseListener);
    }

    interface View extends HX_BaseView{
        public void saveCallSuc(String responseEntity);
        public void saveCallErr(String errMsg);
    }

    abstract class Presenter extends HX_BasePresenter<Model,View> {
        abstract void saveCall(String token, String classId, String description);
    }
}
