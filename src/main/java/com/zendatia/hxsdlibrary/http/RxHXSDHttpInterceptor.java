/*
 * Checks the business status code in a JSON reply and turns the reply into the payload string that
 * later parsing steps use. Code 200 yields the data field. Listed error codes show the server
 * message and throw, and RxJava's map sends that exception to the subscriber's onError. Code 107
 * shows a re-login toast and posts a sticky "login_expire" EventBus event. Any other code shows
 * the message and yields an empty string.
 */
package com.zendatia.hxsdlibrary.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zendatia.hxsdlibrary.Common.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 请求参数格式化
 * 必须输入一个 String 作为拦截的结果,
 * 返回JSON 的String 类型
 */
public class RxHXSDHttpInterceptor implements IRxHXSDHttpInterceptor {

    private Context context;

    public RxHXSDHttpInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public String call(String requestJsonResult) {
        // The whole reply is parsed into BaseModel, and the switch below depends only on its code.
        BaseModel baseModel = JSON.parseObject(requestJsonResult, BaseModel.class);
        //返回字符串类型
        //提示一个toast
        switch (baseModel.getCode()) {
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 108:
            case 109:
            case 110:
            case 140:
            case 301:
            case 402:
            case 201:
            case 500:
                ToastUtil.show(context, baseModel.getMsg());
                // Thrown from inside map, this ends the stream with onError, so the subscriber
                // never receives a value.
                throw new RuntimeException("服务器异常");
            case 107:
                ToastUtil.show(context, "登录过期,重新登录");
                // Because the event is sticky, a subscriber that registers later still receives
                // it.
                EventBus.getDefault().postSticky("login_expire");
                break;
            case 200:
                return baseModel.getData();
            default:
                ToastUtil.show(context, baseModel.getMsg());
                break;
        }
        // Reached after code 107 and any unlisted code, for example 999. The later parsing steps
        // treat this empty string as no data.
        return "";
    }


}
