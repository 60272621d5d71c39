package com.zendatia.hxsdonline.Data;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.zendatia.commonbusiness.data.entity.PersonShowEntity;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;
import com.zendatia.hxsdonline.Data.entity.APPConfig;

import rx.Subscriber;

public class NetworkData {

    public static void getUserInfo(Context context, ApiRequest apiRequest, Subscriber<String> subscriber) {
        apiRequest.setAddress("https://api.course.example");
        apiRequest.setPath("/online/v4/user/getuserinfo");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil
                .get()
                .parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     * 检查更新
     */
    public static void PhoneConfig(Context context, ApiRequest apiRequest, Subscriber<APPConfig> subscriber) {
        apiRequest.setAddress("https://api.course.example");
        apiRequest.setPath("/online/v4/version/androidserviceinfo");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil
                .get()
                .parseModelSingleSubscriber(apiRequest, subscriber, APPConfig.class);
    }

    public static void test(Context context, ApiRequest apiRequest, Subscriber<String> subscriber) {
        apiRequest.setAddress("https://api.course.example");
        apiRequest.setPath("/me/feedback");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil
                .get()
                .parseModelSingleSubscriber(apiRequest, subscriber, String.class);
    }

    public static void getTeacherInfo(Context context, ApiRequest apiRequest, Subscriber<PersonShowEntity> subscriber) {
        apiRequest.setAddress("https://api.course.example");
        apiRequest.setPath("/online/v4/lecturer/getinfo");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil
                .get()
                .parseModelSingleSubscriber(apiRequest, subscriber, PersonShowEntity.class);
    }

    public static void getOtherUserInfo(Context context, ApiRequest apiRequest, Subscriber<PersonShowEntity> subscriber) {
        apiRequest.setAddress("https://api.course.example");
        apiRequest.setPath("/online/v4/user/other/getuserinfo");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil
                .get()
                .parseModelSingleSubscriber(apiRequest, subscriber, PersonShowEntity.class);
    }
}
