/*
 * Wraps each login-related network call in a Subscriber or SDK callback and passes the outcome to
 * a ResponseListener. Failures are reported as an endpoint path or a short tag such as WXACCESS,
 * never as the exception itself. Password login, user-info lookup, WeChat login, phone binding and
 * verification codes go through MYNetworkData with an ApiRequest. The WeChat token and profile
 * calls build okhttp Requests against the public WeChat OAuth endpoints and parse the JSON here.
 * The wxInfo field is shared state: getWXUserInfo and bingPhone overwrite it, and the presenter
 * reads it back through getWxInfo.
 */
package com.zendatia.hxsdmy.ui.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.WXAccessEntity;
import com.zendatia.hxsdmy.data.entity.WXInfo;
import com.zendatia.hxsdmy.data.entity.WXLoginEntity;
import com.zendatia.pluginslibrary.PlugInsMnager.wxpay.WXLogin;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import okhttp3.Request;

import rx.Subscriber;

public class LoginModel implements LoginContract.Model {

    /**
     * Last WeChat profile seen, set by bingPhone or by any response that parses in getWXUserInfo.
     * It is null until one of them runs, so getWxInfo can return null.
     */
    private WXInfo wxInfo;

    @Override
    public void login(Context context, String phoneNumber, String password, final ResponseListener<String> responseListener) {
        ApiRequest request = new ApiRequest();
        // Credentials travel as query parameters, and channel_from is a fixed tag sent with every
        // password login.
        request.addQuery("username", phoneNumber);
        request.addQuery("password", password);
        request.addQuery("channel_from", "android112329");
        MYNetworkData.userLogin(context, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The listener receives only the endpoint path, not the Throwable, so the caller
                // learns which request failed but not why; the other calls follow the same
                // pattern.
                responseListener.onError("/login");
            }

            @Override
            public void onNext(String s) {
                responseListener.onSuccess(s);
            }
        });
    }

    @Override
    public void getUserInfo(Context context, String token, final ResponseListener<String> responseListener) {

        ApiRequest request = new ApiRequest();
        request.addQuery("token", token);
        MYNetworkData.getUserInfo(context, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other error handlers, this one does not print the stack trace before
                // reporting.
                responseListener.onError("/user/getuserinfo");
            }

            @Override
            public void onNext(String s) {
                responseListener.onSuccess(s);
            }
        });
    }

    @Override
    public void wxLogin(Context context, String unique_id, String open_id, final ResponseListener<WXLoginEntity> responseListener) {

        ApiRequest request = new ApiRequest();
        Log.e("=========", unique_id + open_id + open_id);
        // WeChat login sends its ids in the request body rather than the query string.
        request.addBody("unique_id", unique_id);
        request.addBody("open_id", open_id);
        MYNetworkData.wxLogin(context, request, new Subscriber<WXLoginEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/passport/v3/app/wechat/wxlogin");
            }

            @Override
            public void onNext(WXLoginEntity wxLoginEntity) {
                // The entity is passed on unchecked, and the presenter decides from its status
                // whether the account is bound.
                responseListener.onSuccess(wxLoginEntity);
            }
        });
    }

    @Override
    public void bingPhone(Context context, WXInfo wxInfo, final ResponseListener<String> responseListener) {
        // The profile is stored before the request is sent, so getWxInfo returns it even if the
        // bind fails. The presenter's success path reads it back to retry wxLogin.
        this.wxInfo = wxInfo;
        ApiRequest request = new ApiRequest();
        // Profile fields are renamed for the server: unionid becomes unique_id, headimgurl becomes
        // avatar and openid becomes open_id.
        request.addBody("unique_id", wxInfo.getUnionid());
        request.addBody("mobile", wxInfo.getMobile());
        request.addBody("phone_code", wxInfo.getPhone_code());
        request.addBody("nickname", wxInfo.getNickname());
        request.addBody("avatar", wxInfo.getHeadimgurl());
        request.addBody("city", wxInfo.getCity());
        request.addBody("province", wxInfo.getProvince());
        request.addBody("country", wxInfo.getCountry());
        request.addBody("open_id", wxInfo.getOpenid());
        MYNetworkData.wxBind(context, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/passport/v3/app/wechat/phonebind");
            }

            @Override
            public void onNext(String s) {
                responseListener.onSuccess(s);
            }
        });
    }

    @Override
    public void wxAccess(final Context context, final ResponseListener<String> responseListener) {
        // WXLogin is initialised with the app id before getInstance().doLogin is used, and this
        // happens again on every call.
        WXLogin.init(context, "YOUR_WECHAT_APP_ID");
        WXLogin.getInstance().doLogin(new WXLogin.WXLoginResultCallBack() {
            @Override
            public void onSuccess(String code) {
                // The string is an authorization code, which the presenter passes to
                // getWXAccessToken to exchange for a token.
                responseListener.onSuccess(code);
            }

            @Override
            public void onError(int error) {
                // The listener is told before any toast is shown, and an error code other than the
                // three listed cases shows no toast.
                responseListener.onError("WXACCESS");
                switch (error) {
                    case WXLogin.NO_OR_LOW_WX:
                        ToastUtil.show(context, "未安装微信或微信版本过低");
                        break;
                    case WXLogin.ERROR_LOGIN_PARAM:
                        ToastUtil.show(context, "参数错误");
                        break;
                    case WXLogin.ERROR_LOGIN:
                        ToastUtil.show(context, "登录失败");
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtil.show(context, "登录取消");
                // A cancel is reported with the same WXACCESS tag as an error, so the listener
                // cannot tell the two apart.
                responseListener.onError("WXACCESS");
            }
        });
    }

    @Override
    public void getCode(Context context, String mobile, String isVerify, final ResponseListener<String> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("mobile", mobile);
        request.addQuery("is_verify", isVerify);
        MYNetworkData.validateCode(context, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/verification");
            }

            @Override
            public void onNext(String s) {
                responseListener.onSuccess(s);
            }
        });
    }

    @Override
    public void getWXAccessToken(Context context, String code, final ResponseListener<WXAccessEntity> responseListener) {
        // Uses the authorization_code grant of WeChat's OAuth endpoint to trade the code from
        // wxAccess for an access token and openid.
        Request request = new Request.Builder()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code")
                .build();
        MYNetworkData.getWXAccessToken(context, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                responseListener.onError("WXACCESSTOKEN");
            }

            @Override
            public void onNext(String s) {
                try {
                    // A body that parses but has an empty access_token counts as failure, and so
                    // does any parse exception; both report WXACCESSTOKEN.
                    WXAccessEntity wxAccessEntity = JSON.parseObject(s, WXAccessEntity.class);
                    if (!TextUtils.isEmpty(wxAccessEntity.getAccess_token())) {
                        responseListener.onSuccess(wxAccessEntity);
                    } else {
                        responseListener.onError("WXACCESSTOKEN");
                    }
                } catch (Exception e) {
                    responseListener.onError("WXACCESSTOKEN");
                }
            }
        });
    }

    @Override
    public void getWXUserInfo(Context context, String access_token, String openid, final ResponseListener<WXInfo> responseListener) {
        Request request = new Request.Builder()
                .url("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid)
                .build();
        MYNetworkData.getWXUserInfo(context, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                responseListener.onError("WXUSERINFO");
            }

            @Override
            public void onNext(String s) {
                try {
                    // The field is assigned before the check, so even a profile without a unionid
                    // replaces the stored one. A parse exception leaves the field unchanged.
                    wxInfo = JSON.parseObject(s, WXInfo.class);
                    // A unionid is required because the presenter passes it to wxLogin as
                    // unique_id.
                    if (!TextUtils.isEmpty(wxInfo.getUnionid())) {
                        responseListener.onSuccess(wxInfo);
                    } else {
                        responseListener.onError("WXUSERINFO");
                    }
                } catch (Exception e) {
                    responseListener.onError("WXUSERINFO");
                }
            }
        });
    }

    @Override
    public void yxLogin(Context context, final UserInfoModel userInfoModel, final ResponseListener<UserInfoModel> responseListener) {
        // Logs into the IM SDK with the account and token carried in the UserInfoModel built from
        // the server's user info.
        LoginInfo info = new LoginInfo(userInfoModel.getYxAccount(), userInfoModel.getYxToken());
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Only a successful IM login registers the account with NimUIKit.
                NimUIKit.setAccount(userInfoModel.getYxAccount());
                responseListener.onSuccess(userInfoModel);
            }

            @Override
            public void onFailed(int code) {
                // Failure and exception both still call onSuccess with the same model, so the
                // overall login completes even when the IM login does not. The listener's onError
                // is never called here.
                responseListener.onSuccess(userInfoModel);
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                responseListener.onSuccess(userInfoModel);
            }
        };

        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    /**
     * The presenter reads this after wxLogin reports an unbound account and after a successful
     * bind.
     */
    public WXInfo getWxInfo() {
        return wxInfo;
    }
}
