/*
 * Defines the view, model and presenter roles for the integral screen. The presenter calls the
 * model with a context and a ResponseListener. It then reports each request's outcome to the view
 * through the matching Suc or Err method.
 */
package com.zendatia.hxsdmy.ui.integral;

import android.content.Context;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdmy.base.MY_BaseModel;
import com.zendatia.hxsdmy.base.MY_BasePresenter;
import com.zendatia.hxsdmy.base.MY_BaseView;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.IntegralEntity;

import java.util.List;

public interface IntegralContract {

    interface View extends MY_BaseView {

        void getIntegralsErr(String errMsg);
        void getIntegralsSuc(List<IntegralEntity> integralEntities);
        /**
         * The token and expiry arrive separately because the presenter reads them from the
         * response's token_info object.
         */
        void getUserInfoSuc(UserInfoModel userInfo , String token , String expTime);
        void getUserInfoErr(String errMsg);
    }

    interface Model extends MY_BaseModel {

        void getIntegrals(Context context, String token,int page,int pageSize, ResponseListener<List<IntegralEntity>> responseListener);
        /**
         * The model delivers user info as a raw string; the presenter does the parsing.
         */
        void getUserInfo(Context context, String token ,  ResponseListener<String> responseListener);
    }

    abstract class Presenter extends MY_BasePresenter<Model, View> {

        abstract void getIntegrals(String token,int page,int pageSize);
        abstract void getUserInfo(String token);
    }
}
