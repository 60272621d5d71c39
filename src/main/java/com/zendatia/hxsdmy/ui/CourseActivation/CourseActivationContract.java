/*
 * Groups the three roles of the contract list screen. The View shows either a list or an error,
 * the Presenter takes a token and asks the Model, and the Model reports back through a
 * ResponseListener.
 */
package com.zendatia.hxsdmy.ui.CourseActivation;

import com.zendatia.hxsdmy.base.MY_BaseModel;
import com.zendatia.hxsdmy.base.MY_BasePresenter;
import com.zendatia.hxsdmy.base.MY_BaseView;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.CourseContractModel;

import java.util.List;

public interface CourseActivationContract {

    abstract class Presenter extends MY_BasePresenter<CourseActivationContract.Model, CourseActivationContract.View> {

        public abstract void getCourseActivationList(String token);
    }

    interface View extends MY_BaseView {

        void showError(String msg);

        void getCourseActivationList(List<CourseContractModel> list);

    }

    interface Model extends MY_BaseModel {
        void getCourseActivationList(String token, ResponseListener<List<CourseContractModel>> listener);

    }
}
