/*
 * Chains the registration steps. It calls register, reads "token" from the response, calls
 * getUserInfo with it, builds a UserInfoModel, and runs the NIM login before calling registerSuc.
 * An error at any step goes to registerErr. An empty register response sends "[]", which the
 * activity takes as its cue to close. getCode simply forwards the model's result to the view.
 * mModel, mView and context are inherited from the base presenter.
 */
package com.zendatia.hxsdmy.ui.register;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdmy.data.ResponseListener;

public class RegisterPresenter extends RegisterContract.Presenter {


    @Override
    void register(String mobile, String verification, String password) {
        mModel.register(context, mobile, verification, password, new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                // An empty response is reported as the literal "[]" rather than as an endpoint
                // error.
                if (TextUtils.isEmpty(response)) {
                    mView.registerErr("[]");
                } else {
                    JSONObject jsonObject = JSON.parseObject(String.valueOf(response));
                    // If the response has no "token" key this is null, and getUserInfo is still
                    // called with it.
                    final String token = jsonObject.getString("token");
                    getUserInfo(token);
                }
            }

            @Override
            public void onError(String error) {
                mView.registerErr(error);
            }
        });
    }

    @Override
    void getCode(String mobile, String is_verify) {
        mModel.getCode(context, mobile, is_verify, new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                mView.getCodeSuc(response);
            }

            @Override
            public void onError(String error) {
                mView.getCodeErr(error);
            }
        });
    }


    private void getUserInfo(String token) {
        mModel.getUserInfo(context, token, new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {

                JSONObject object = JSON.parseObject(String.valueOf(response));
                // The whole response is mapped onto UserInfoModel. The token sits nested, so it is
                // copied across by hand. For example, {"token_info":{"token":"t","exp_time":"e"}}
                // gives token "t" and tokenExpTime "e".
                UserInfoModel infoModel = JSON.parseObject(String.valueOf(response), UserInfoModel.class);
                // The response must contain a token_info object for these lookups to succeed.
                String token = object.getJSONObject("token_info").getString("token");
                String tokenExpTime = object.getJSONObject("token_info").getString("exp_time");
                infoModel.setToken(token);
                infoModel.setTokenExpTime(tokenExpTime);
                yxLogin(infoModel);
            }

            @Override
            public void onError(String error) {
                mView.registerErr(error);
            }
        });
    }

    private void yxLogin(UserInfoModel infoModel) {
        mModel.yxLogin(context, infoModel, new ResponseListener<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel response) {
                // The model answers with the same infoModel it was given, which the view then
                // stores.
                mView.registerSuc(response);
            }

            @Override
            public void onError(String error) {
                mView.registerErr(error);
            }
        });
    }
}
