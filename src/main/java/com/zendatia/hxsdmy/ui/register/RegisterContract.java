/*
 * Declares the three roles of the register screen. The presenter calls Model methods with a
 * ResponseListener and reports the results to the View callbacks. Besides register and getCode,
 * the Model also offers getUserInfo and yxLogin, which the presenter chains after a successful
 * register.
 */
package com.zendatia.hxsdmy.ui.register;

import android.content.Context;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdmy.base.MY_BaseModel;
import com.zendatia.hxsdmy.base.MY_BasePresenter;
import com.zendatia.hxsdmy.base.MY_BaseView;
import com.zendatia.hxsdmy.data.ResponseListener;

public interface RegisterContract
{

    interface Model extends MY_BaseModel{
        /**
         * Each method delivers its outcome asynchronously through the listener instead of a return
         * value.
         */
        void register(Context context, String mobile, String verification, String password, ResponseListener<String> responseListener);
        void getCode(Context context, String mobile, String is_verify,ResponseListener<String> responseListener);

        void getUserInfo(Context context,String token, ResponseListener<String> responseListener);
        void yxLogin(Context context, UserInfoModel userInfoModel, ResponseListener<UserInfoModel> responseListener);
    }

    interface View extends MY_BaseView{
        void registerSuc(UserInfoModel infoModel);
        void registerErr(String error);
        void getCodeSuc(String response);
        void getCodeErr(String msg);
    }

    abstract class Presenter extends MY_BasePresenter<Model,View>{

        /**
         * These are package-private and abstract, so only same-package subclasses implement them
         * and the activity calls them.
         */
        abstract void register(String mobile, String verification, String password);
        abstract void getCode(String mobile,String is_verify);

    }
}
