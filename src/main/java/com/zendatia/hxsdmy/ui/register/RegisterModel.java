/*
 * Performs the register screen's remote calls. The first three methods each build an ApiRequest,
 * hand it to the matching MYNetworkData call, and pass onNext values to the listener's onSuccess.
 * On failure they print the stack trace and report the endpoint path string as the error, not the
 * exception message. yxLogin instead logs in to the NIM service and always answers with onSuccess.
 */
package com.zendatia.hxsdmy.ui.register;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import rx.Subscriber;

public class RegisterModel implements RegisterContract.Model {

    @Override
    public void register(Context context, String mobile, String verification, String password, final ResponseListener<String> listener) {

        ApiRequest request = new ApiRequest();
        // register sends its fields as query parameters, whereas getCode below sends its fields in
        // the body.
        request.addQuery("mobile", mobile);
        request.addQuery("verification", verification);
        request.addQuery("password", password);
        // A fixed channel value is sent with every registration.
        request.addQuery("channel_from", "android112329");
        MYNetworkData.register(context, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The error text is the path "/register", not details from e; callers get no
                // exception information.
                listener.onError("/register");
            }

            @Override
            public void onNext(String stringResponse) {
                // The raw response string is passed on unparsed; the presenter handles the JSON.
                listener.onSuccess(stringResponse);
            }
        });
    }

    @Override
    public void getCode(Context context, String mobile, String is_verify, final ResponseListener<String> listener) {

        ApiRequest request = new ApiRequest();
        request.addBody("mobile", mobile);
        // is_verify is forwarded as given; the activity passes "0".
        request.addBody("is_verify", is_verify);

        MYNetworkData.validateCode(context,request,new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onError("/verification");
            }

            @Override
            public void onNext(String stringResponse) {
                listener.onSuccess(stringResponse);
            }
        });
    }

    @Override
    public void getUserInfo(Context context,String token, final ResponseListener<String> listener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token",token);
        MYNetworkData.getUserInfo(context,request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onError("/user/getuserinfo");
            }

            @Override
            public void onNext(String response) {
                listener.onSuccess(response);
            }
        });
    }

    @Override
    public void yxLogin(Context context, final UserInfoModel userInfoModel, final ResponseListener<UserInfoModel> responseListener) {

        // The NIM credentials come from the fields the presenter filled from the user-info
        // response.
        LoginInfo info = new LoginInfo(userInfoModel.getYxAccount(), userInfoModel.getYxToken());
        RequestCallback callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // The account is recorded in NimUIKit only when the login actually
                        // succeeds.
                        NimUIKit.setAccount(userInfoModel.getYxAccount());
                        responseListener.onSuccess(userInfoModel);
                    }

                    @Override
                    public void onFailed(int code) {
                        // A failed login still reports success with the same userInfoModel, so
                        // registration completes without the NIM session.
                        responseListener.onSuccess(userInfoModel); //登陆失败也要登陆
                    }

                    @Override
                    public void onException(Throwable exception) {
                        responseListener.onSuccess(userInfoModel); //登陆失败也要登陆
                    }
                };

        // The callback runs when the SDK finishes the login attempt; this method returns before
        // then.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }
}
