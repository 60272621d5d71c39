/*
 * Chains the model's asynchronous calls into the login flows and reports the final result to the
 * view. Phone login and WeChat login both end in getUserInfo, which builds a UserInfoModel with
 * the token, logs into IM through yxLogin and then calls mView.loginSuc. Any step that fails calls
 * mView.loginErr with the tag the model supplied. The WeChat flow runs wxAccess, getWXAccessToken
 * (skipped when a cached token exists), getWXUserInfo and then wxLogin. An unbound account goes to
 * mView.wxNOBing, and a successful bingPhone runs wxLogin again. The casts to LoginModel require
 * mModel to be a LoginModel.
 */
package com.zendatia.hxsdmy.ui.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.WXAccessEntity;
import com.zendatia.hxsdmy.data.entity.WXInfo;
import com.zendatia.hxsdmy.data.entity.WXLoginEntity;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    void login(String phoneNumber, String password) {
        mModel.login(context, phoneNumber, password, new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                // The login response string itself is used as the token for the user-info request.
                getUserInfo(String.valueOf(response));
            }

            @Override
            public void onError(String url) {
                mView.loginErr(url);
            }
        });

    }

    @Override
    void wxLogin(String unique_id, String open_id) {
        mModel.wxLogin(context, unique_id, open_id, new ResponseListener<WXLoginEntity>() {
            @Override
            public void onSuccess(WXLoginEntity response) {
                // Any status other than "success" is treated as an unbound account. The profile
                // offered for binding is the model's stored wxInfo, which getWXUserInfo set
                // earlier in the same flow.
                if ("success".equals(response.getStatus())) {
                    getUserInfo(response.getToken());
                } else {
                    mView.wxNOBing(((LoginModel) mModel).getWxInfo());
                }
            }

            @Override
            public void onError(String url) {
                mView.loginErr(url);
            }
        });
    }

    @Override
    void bingPhone(WXInfo wxInfo) {
        mModel.bingPhone(context, wxInfo, new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                // Reads the profile the model stored when bingPhone was called and repeats wxLogin
                // with its unionid and openid, so a successful bind continues into the normal
                // WeChat login path.
                WXInfo wxInfo1 = ((LoginModel) mModel).getWxInfo();
                wxLogin(wxInfo1.getUnionid(), wxInfo1.getOpenid());
            }

            @Override
            public void onError(String url) {
                mView.loginErr(url);
            }
        });
    }

    @Override
    void wxAccess() {
        // A cached entry with a non-empty access_token skips WeChat authorization and the code
        // exchange. A missing entry, or one without an access_token, falls through to a fresh
        // authorization.
        String cacheWXToken = ACache.get(context).getAsString("WX_TOKEN");
        if (!TextUtils.isEmpty(cacheWXToken)) {
            WXAccessEntity wxAccessEntity = JSON.parseObject(cacheWXToken, WXAccessEntity.class);
            if (wxAccessEntity != null && !TextUtils.isEmpty(wxAccessEntity.getAccess_token())) {
                //缓存有效
                getWXUserInfo(wxAccessEntity.getAccess_token(), wxAccessEntity.getOpenid());
                return;
            }
        }

        mModel.wxAccess(context, new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                getWXAccessToken(response);
            }

            @Override
            public void onError(String url) {
                mView.loginErr(url);
            }
        });
    }

    @Override
    void getCode(String mobile, String isVerify) {
        mModel.getCode(context, mobile, isVerify, new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                mView.getCodeSuc(response);
            }

            @Override
            public void onError(String url) {
                mView.getCodeErr(url);
            }
        });
    }

    @Override
    void getWXAccessToken(String code) {
        mModel.getWXAccessToken(context, code, new ResponseListener<WXAccessEntity>() {
            @Override
            public void onSuccess(WXAccessEntity response) {
                // Caches the whole entity as JSON with a lifetime of expires_in minus 100, so 7200
                // gives 7100 and the entry lapses slightly before expires_in; wxAccess reuses it
                // while it lasts.
                ACache.get(context).put("WX_TOKEN", JSON.toJSONString(response), (int) (response.getExpires_in() - 100));
                getWXUserInfo(response.getAccess_token(), response.getOpenid());
            }

            @Override
            public void onError(String url) {
                mView.loginErr(url);
            }
        });
    }

    @Override
    void getWXUserInfo(String access_token, String openid) {
        mModel.getWXUserInfo(context, access_token, openid, new ResponseListener<WXInfo>() {
            @Override
            public void onSuccess(WXInfo response) {
                // The unionid and openid become wxLogin's unique_id and open_id.
                wxLogin(response.getUnionid(), response.getOpenid());
            }

            @Override
            public void onError(String url) {
                mView.loginErr(url);
            }
        });
    }

    private void yxLogin(UserInfoModel model) {
        mModel.yxLogin(context, model, new ResponseListener<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel response) {
                // The model's yxLogin always calls onSuccess, so every flow that reaches the IM
                // step ends here in loginSuc.
                mView.loginSuc(response);
            }

            @Override
            public void onError(String url) {
                mView.loginErr(url);
            }
        });
    }

    private void getUserInfo(String token) {
        mModel.getUserInfo(context, token, new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed twice: once as a tree to read token and exp_time from the
                // nested token_info object, and once into UserInfoModel. If token_info is absent,
                // getJSONObject returns null and reading token throws.
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(String.valueOf(response));
                UserInfoModel userInfoModel = com.alibaba.fastjson.JSON.parseObject(response, UserInfoModel.class);
                String token = jsonObject.getJSONObject("token_info").getString("token");
                String exp_time = jsonObject.getJSONObject("token_info").getString("exp_time");
                userInfoModel.setToken(token);
                userInfoModel.setTokenExpTime(exp_time);
                yxLogin(userInfoModel);
            }

            @Override
            public void onError(String url) {
                mView.loginErr(url);
            }
        });
    }
}
