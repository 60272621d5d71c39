/*
 * Declares the three roles of the password-reset flow. The activities call the Presenter, the
 * Presenter calls the Model with a Context and a listener, and results come back through the
 * View's success and error callbacks, one pair per request.
 */
package com.zendatia.hxsdmy.ui.resertpwd;

import android.content.Context;

import com.zendatia.hxsdmy.base.MY_BaseModel;
import com.zendatia.hxsdmy.base.MY_BasePresenter;
import com.zendatia.hxsdmy.base.MY_BaseView;
import com.zendatia.hxsdmy.data.ResponseListener;

public interface ResertPwdContract {

    /**
     * Both methods are package-private abstract, so a concrete presenter must sit in this package.
     */
    abstract class Presenter extends MY_BasePresenter<Model, View> {
        //密码修改
        abstract void resetPassword(String mobile, String verification, String password);

        //获取验证码
        abstract void getCode(String mobile, String isVerify);
    }

    /**
     * Callbacks through which the presenter reports results; both reset activities implement them.
     */
    interface View extends MY_BaseView {
        void resetPasswordSuc(String data);

        void resetPasswordErr(String error);

        void getCodeSuc(String data);

        void getCodeErr(String error);
    }

    /**
     * Each call takes a listener that receives the string result or an error text.
     */
    interface Model extends MY_BaseModel {
        void resetPassword(Context context, String mobile, String verification, String password,
                           ResponseListener<String> listener);

        void getCode(Context context, String mobile, String isVerify, ResponseListener<String> listener);
    }
}
