/*
 * Defines the three roles of the login flow. View holds the callbacks the activities implement.
 * Presenter is abstract and tied to Model and View through MY_BasePresenter. Model's calls take a
 * Context and return results asynchronously through a ResponseListener. The activities call
 * presenter methods such as login, getCode, wxAccess and bingPhone, and results come back through
 * loginSuc, loginErr, getCodeSuc, getCodeErr and wxNOBing.
 */
package com.zendatia.hxsdmy.ui.login;

import android.content.Context;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdmy.base.MY_BaseModel;
import com.zendatia.hxsdmy.base.MY_BasePresenter;
import com.zendatia.hxsdmy.base.MY_BaseView;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.WXAccessEntity;
import com.zendatia.hxsdmy.data.entity.WXInfo;
import com.zendatia.hxsdmy.data.entity.WXLoginEntity;

public interface LoginContract {

    interface View extends MY_BaseView {
        void loginSuc(UserInfoModel userInfoModel);

        void loginErr(String msg);

        void getCodeSuc(String s);

        void getCodeErr(String msg);

        void wxNOBing(WXInfo wxInfo); //微信登录成功,未绑定
    }

    /**
     * These abstract methods are package-private, so a concrete presenter must live in this
     * package to implement them.
     */
    abstract class Presenter extends MY_BasePresenter<Model, View> {
        abstract void login(String phone, String password);

        /**
         * type is passed through as a string; BindPhoneActivity sends "0".
         */
        abstract void getCode(String phone, String type);

        abstract void wxAccess();

        abstract void getWXAccessToken(String app_id);

        abstract void getWXUserInfo(String openId, String access_token);

        abstract void wxLogin(String openid,String type);

        abstract void bingPhone(WXInfo wxInfo);
    }

    interface Model extends MY_BaseModel {
        void login(Context mContext, String e, String psd, ResponseListener<String> listener);

        void getUserInfo(Context mContext, String token, ResponseListener<String> listener);

        void getCode(Context mContext, String e, String type, ResponseListener<String> listener);

        void wxAccess(Context mContext, ResponseListener<String> listener);

        void getWXAccessToken(Context mContext, String openId, final ResponseListener<WXAccessEntity> listener);

        void getWXUserInfo(Context mContext, String openId, String access_token, final ResponseListener<WXInfo> listener);

        void yxLogin(Context mContext, UserInfoModel params, final ResponseListener<UserInfoModel> listener);

        void wxLogin(Context mContext, String openid, String type, final ResponseListener<WXLoginEntity> listener);

        /**
         * Receives the WXInfo that BindPhoneActivity fills with the mobile number and phone code;
         * the reply arrives as a String through the listener.
         */
        void bingPhone(Context mContext, WXInfo params, ResponseListener<String> listener);
    }
}
