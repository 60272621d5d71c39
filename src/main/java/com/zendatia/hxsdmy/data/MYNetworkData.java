/*
 * Gathers the user-centre endpoints as static methods that change the caller's ApiRequest in
 * place, overwriting address, path and HTTP method. Each then passes it to a RxHXSDHttpUtil helper
 * that fits the subscriber's type: a String, a single model (some also given a key string) or a
 * model list. The three methods taking an okhttp Request skip the gateway and go through
 * RxHXSDHttp.requestHttpNoMap, so their results arrive on the main thread. Because the request
 * object is changed in place, one ApiRequest reused for two calls keeps only the latest endpoint.
 */
package com.zendatia.hxsdmy.data;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.data.entity.SQLiteMessage;
import com.zendatia.hxsdlibrary.http.HttpReEntity;
import com.zendatia.hxsdlibrary.http.RxHXSDHttp;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;
import com.zendatia.hxsdmy.data.entity.CourseContractModel;
import com.zendatia.hxsdmy.data.entity.IntegralEntity;
import com.zendatia.hxsdmy.data.entity.JobPosition;
import com.zendatia.hxsdmy.data.entity.SignDateListInfo;
import com.zendatia.hxsdmy.data.entity.VipEntity;
import com.zendatia.hxsdmy.data.entity.VipRule;
import com.zendatia.hxsdmy.data.entity.WXLoginEntity;

import java.util.List;

import okhttp3.Request;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Requests of the user centre. Each method stamps the address, path and HTTP method onto the
 * ApiRequest it is given (callers set the parameters), then hands it to RxHXSDHttpUtil.
 */
public class MYNetworkData {

    private final static String DOMAIN = "https://api.public.example";
    private final static String VERSION_STR = "/online/v4";

    private MYNetworkData() {
    }

    /**
     *   登录, 返回 token
     */
    public static void userLogin(Context mContext, ApiRequest apiRequest, Subscriber<String> subscriber) {
        // The path becomes /online/v4/login; the helper also gets the key "token" and
        // String.class, matching this String subscriber.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/login");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, "token", subscriber, String.class);
    }

    /**
     *   用户信息 (JSON)
     */
    public static void getUserInfo(Context mContext, ApiRequest apiRequest, Subscriber<String> subscriber) {
        // GET on /online/v4/user/getuserinfo; the body reaches the String subscriber through
        // parseJsonStrSubscriber.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/user/getuserinfo");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     *   注册, 返回含 token 的 JSON
     */
    public static void register(Context mContext, ApiRequest apiRequest, Subscriber<String> subscriber) {
        // Registration is sent as GET, not POST, on /online/v4/register.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/register");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     *   发送验证码
     */
    public static void validateCode(Context mContext, ApiRequest apiRequest, Subscriber<String> subscriber) {
        // Unlike login and register, this is a POST, on /online/v4/verification.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/verification");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     *   重置密码
     */
    public static void resetPassword(Context mContext, ApiRequest apiRequest, Subscriber<String> subscriber) {
        // GET on /online/v4/reset_password.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/reset_password");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     *   微信登录
     */
    public static void wxLogin(Context mContext, ApiRequest apiRequest, Subscriber<WXLoginEntity> subscriber) {
        // Fixed path outside VERSION_STR but on the same DOMAIN; a POST whose response is mapped
        // to one WXLoginEntity with no key argument.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/passport/v3/app/wechat/wxlogin");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, WXLoginEntity.class);
    }

    /**
     *   微信绑定手机
     */
    public static void wxBind(Context mContext, ApiRequest apiRequest, Subscriber<String> subscriber) {
        // Shares the /passport/v3/app/wechat prefix with wxLogin rather than the versioned one; a
        // POST with a String result.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/passport/v3/app/wechat/phonebind");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     *   修改用户信息
     */
    public static void updateUserInfo(Context mContext, ApiRequest apiRequest, Subscriber<String> subscriber) {
        // POST on /online/v4/user/updateuserinfo.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/user/updateuserinfo");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     *   上传头像, 返回含 avatar 的 JSON
     */
    public static void updateUserAvatar(Context mContext, ApiRequest apiRequest, Subscriber<String> subscriber) {
        // POST on /online/v4/update/avatar; unlike the other profile calls, the path has no /user
        // segment.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/update/avatar");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     *   职位列表
     */
    public static void getJobPositionList(Context mContext, ApiRequest apiRequest, Subscriber<List<JobPosition>> subscriber) {
        // GET on /online/v4/user/getjoblist, parsed as a list of JobPosition.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/user/getjoblist");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(apiRequest, subscriber, JobPosition.class);
    }

    /**
     *   意见反馈
     */
    public static void suggestion(Context mContext, ApiRequest apiRequest, Subscriber<String> subscriber) {
        // Feedback is sent as GET on /online/v4/suggestion.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/suggestion");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     *   退出登录
     */
    public static void userLogOut(Context mContext, ApiRequest apiRequest, Subscriber<String> subscriber) {
        // POST on /online/v4/logout.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/logout");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     *   会员信息
     */
    public static void getVipInfo(Context mContext, ApiRequest apiRequest, Subscriber<VipEntity> subscriber) {
        // GET on /online/v4/user/getvipinfo, parsed to one VipEntity.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/user/getvipinfo");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, VipEntity.class);
    }

    /**
     *   会员套餐
     */
    public static void vipList(Context mContext, ApiRequest apiRequest, Subscriber<List<VipRule>> subscriber) {
        // GET on /online/v4/app/vip/list, parsed to a list of VipRule.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/app/vip/list");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(apiRequest, subscriber, VipRule.class);
    }

    /**
     *   加入购物车, 返回购物车数量
     */
    public static void addProductToShoppingCart(Context mContext, ApiRequest apiRequest, Subscriber<Integer> subscriber) {
        // The key "num" and Integer.class go to the single-model helper, so the subscriber
        // receives an Integer.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/app/order/cart/add");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, "num", subscriber, Integer.class);
    }

    /**
     *   积分明细
     */
    public static void integralList(Context mContext, ApiRequest apiRequest, Subscriber<List<IntegralEntity>> subscriber) {
        // GET on /online/v4/app/ucenter/integral/list, parsed as a list of IntegralEntity.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/app/ucenter/integral/list");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(apiRequest, subscriber, IntegralEntity.class);
    }

    /**
     *   签到清单
     */
    public static void getSignInLists(Context mContext, ApiRequest apiRequest, Subscriber<SignDateListInfo> subscriber) {
        // Reading the sign-in list uses POST, while signIn below uses GET.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/user/get_sign");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, SignDateListInfo.class);
    }

    /**
     *   签到, 返回得到的积分
     */
    public static void signIn(Context mContext, ApiRequest apiRequest, Subscriber<Integer> subscriber) {
        // GET on /online/v4/user/set_sign; unlike addProductToShoppingCart, no key is passed
        // before Integer.class.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/user/set_sign");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, Integer.class);
    }

    /**
     *   拉取推送消息
     */
    public static void getPushList(Context mContext, ApiRequest apiRequest, Subscriber<List<SQLiteMessage>> subscriber) {
        // GET on /online/v4/push/list, parsed as a list of SQLiteMessage.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/push/list");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(apiRequest, subscriber, SQLiteMessage.class);
    }

    /**
     *   我的合同
     */
    public static void getCourseActivationList(ApiRequest apiRequest, Subscriber<List<CourseContractModel>> subscriber) {
        // The only gateway method without a Context parameter; a POST on /online/v4/contract/list
        // returning CourseContractModel items.
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/contract/list");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(apiRequest, subscriber, CourseContractModel.class);
    }

    /**
     *   微信 access_token (直接请求微信)
     */
    public static void getWXAccessToken(Context mContext, Request request, Subscriber<String> subscriber) {
        // The caller builds the full okhttp Request; the body string comes back unparsed on the
        // main thread.
        RxHXSDHttp.requestHttpNoMap(mContext, request).subscribe(subscriber);
    }

    /**
     *   微信用户信息 (直接请求微信)
     */
    public static void getWXUserInfo(Context mContext, Request request, Subscriber<String> subscriber) {
        // Takes the same direct route as getWXAccessToken; only the caller's Request differs.
        RxHXSDHttp.requestHttpNoMap(mContext, request).subscribe(subscriber);
    }

    /**
     *   二维码信息: 请求扫到的地址, 应答为 {type, data}
     */
    public static void getCodeInfo(Context mContext, Request request, Subscriber<HttpReEntity> subscriber) {
        // fastjson maps the body onto HttpReEntity's type and data fields; a body that fails to
        // parse reaches the subscriber through onError.
        RxHXSDHttp.requestHttpNoMap(mContext, request)
                .map(new Func1<String, HttpReEntity>() {
                    @Override
                    public HttpReEntity call(String s) {
                        return JSON.parseObject(s, HttpReEntity.class);
                    }
                })
                .subscribe(subscriber);
    }
}
