/*
 * Central entry point for API gateway calls. It adds a client-information header, runs the request
 * through RxHXSDHttp.rxRequest, passes the raw reply through an interceptor, and then parses the
 * payload into a list, a single object, a value under one key, or a plain string for the caller's
 * Subscriber. Overloads without an interceptor argument use the one stored by setInterceptor on
 * the shared instance. The others use the interceptor passed in. An exception thrown at any map
 * stage reaches the subscriber's onError.
 */
package com.zendatia.hxsdlibrary.http;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * RxHXSDHttpUtil
 * 实现数据处理的拦截，以及解析
 */
public class RxHXSDHttpUtil {
    /**
     * Single shared instance, created lazily by get().
     */
    private static RxHXSDHttpUtil rxHXSDHttpUtil;
    /**
     * Used by every overload that takes no interceptor argument, so it has to be set before those
     * are called.
     */
    private IRxHXSDHttpInterceptor interceptor;
    /**
     * Value that AddRequsetHeader sends in the V-App-Client-Information header of every request.
     */
    private String ClientInformation;

    private RxHXSDHttpUtil() {
    }

    /**
     * The null check outside the lock skips synchronisation once the instance exists. The check
     * inside the lock stops two threads from each creating one.
     */
    public static RxHXSDHttpUtil get() {
        if (rxHXSDHttpUtil == null) {
            synchronized (RxHXSDHttpUtil.class) {
                if (rxHXSDHttpUtil == null) {
                    rxHXSDHttpUtil = new RxHXSDHttpUtil();
                }
            }
        }
        return rxHXSDHttpUtil;
    }


    public void setInterceptor(IRxHXSDHttpInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setHeaderClientInformation(String clientInformation) {
        ClientInformation = clientInformation;
    }

    /**
     * 按照指定方式解析请求，针对于返回字符串的情况
     * 泛型解析，数据以List<T> 的形式返回
     * 如果数据为空，则直接返回 null
     *
     * @param request          请求体
     * @param rxHXSDHttpResult 解析的结果
     * @param classs           解析成的类
     */
    public <T> void parseModelListSubscriber(ApiRequest request, Subscriber<List<T>> rxHXSDHttpResult, final Class<T> classs) {
        // The header is added to the request before rxRequest is called, so it is included in what
        // gets sent.
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request)
                .map(interceptor)
                .map(new Func1<String, List<T>>() {
                    @Override
                    public List<T> call(String s) {
                        if (s != null && s.length() > 0) {
                            // For example, a payload of [{"id":1},{"id":2}] becomes a list of two
                            // T objects. An empty payload, such as the one the interceptor gives
                            // for code 107, gives null instead.
                            return JSON.parseArray(s, classs);
                        } else {
                            return null;
                        }
                    }
                })
                .subscribe(rxHXSDHttpResult);
    }


    /**
     * 按照指定方式解析请求，针对于返回字符串的情况
     * 直接按class 形式进行绑定
     * 如果数据为空，则直接返回 classs.cast("0")
     *
     * @param request          请求体
     * @param rxHXSDHttpResult 解析的结果
     * @param classs           解析成的类
     */
    public <T> void parseModelSingleSubscriber(ApiRequest request, Subscriber<T> rxHXSDHttpResult, final Class<T> classs) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request)
                .map(interceptor)
                .map(new Func1<String, T>() {
                    @Override
                    public T call(String s) {
                        if (s != null && s.length() > 0) {
                            // Every empty object literal is turned into an empty string first, so
                            // {"a":{},"b":1} is parsed as {"a":"","b":1}.
                            return JSON.parseObject(s.replace("{}", "\"\""), classs);
                        } else {
                            // This cast succeeds only when T is String or one of its supertypes.
                            // For any other T it throws ClassCastException, which reaches the
                            // subscriber through onError.
                            return classs.cast("0");
                        }
                    }
                })
                .subscribe(rxHXSDHttpResult);
    }


    /**
     * 按照指定方式解析请求，针对于返回字符串的情况
     * 直接按class 形式进行绑定,针对于对应的JSON要进行一层的拆解的
     * 如果数据为空，则直接返回 null
     *
     * @param request          请求体
     * @param rxHXSDHttpResult 解析的结果
     * @param classs           解析成的类
     */
    public <T> void parseModelSingleSubscriber(ApiRequest request, final String JsonKey, Subscriber<T> rxHXSDHttpResult, final Class<T> classs) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request)
                .map(interceptor)
                .map(new Func1<String, T>() {
                    @Override
                    public T call(String s) {
                        if (s != null && s.length() > 0) {
                            // The payload must be a JSON object here. The value under JsonKey is
                            // taken from it and then parsed into T.
                            JSONObject jsonObject = JSON.parseObject(s);
                            // For String, the value under JsonKey is returned as text (an array or
                            // object as its JSON) without re-parsing.
                            if (classs == String.class) {
                                // The unchecked cast is sound because this branch runs only when T
                                // is String.
                                return (T) jsonObject.getString(JsonKey);
                            }
                            // getString yields the JSON text of the value under the key. For
                            // example, with key "user", {"user":{"id":1}} turns into a T parsed
                            // from {"id":1}.
                            return JSONObject.parseObject(jsonObject.getString(JsonKey), classs);
                        } else {
                            return null;
                        }
                    }
                })
                .subscribe(rxHXSDHttpResult);
    }


    /**
     * 返回字符串,由于数据量小，且不能确认是Object还是Array。因此不进行修饰
     *
     * @param request
     * @param rxHXSDHttpResult
     */
    public void parseJsonStrSubscriber(ApiRequest request, Subscriber<String> rxHXSDHttpResult) {
        // The interceptor's output goes to the subscriber unchanged, so a non-200 code outside the
        // throwing list arrives as an empty string.
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request)
                .map(interceptor)
                .subscribe(rxHXSDHttpResult);
    }

    /**
     * 按照指定方式解析请求，针对于返回字符串的情况
     * 泛型解析，数据以List<T> 的形式返回
     * 如果数据为空，则直接返回 null
     *
     * @param request          请求体
     * @param rxHXSDHttpResult 解析的结果
     * @param classs           解析成的类
     */
    public <T> void parseModelListSubscriber(ApiRequest request, Subscriber<List<T>> rxHXSDHttpResult, final Class<T> classs, IRxHXSDHttpInterceptor interceptor) {
        // The parameter hides the field, so this call ignores whatever setInterceptor stored.
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request)
                .map(interceptor)
                .map(new Func1<String, List<T>>() {
                    @Override
                    public List<T> call(String s) {
                        if (s != null && s.length() > 0) {
                            return JSON.parseArray(s, classs);
                        } else {
                            return null;
                        }
                    }
                })
                .subscribe(rxHXSDHttpResult);
    }


    /**
     * 按照指定方式解析请求，针对于返回字符串的情况
     * 直接按class 形式进行绑定
     * 如果数据为空，则直接返回 null
     *
     * @param request          请求体
     * @param rxHXSDHttpResult 解析的结果
     * @param classs           解析成的类
     */
    public <T> void parseModelSingleSubscriber(ApiRequest request, Subscriber<T> rxHXSDHttpResult, final Class<T> classs, IRxHXSDHttpInterceptor interceptor) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request)
                .map(interceptor)
                .map(new Func1<String, T>() {
                    @Override
                    public T call(String s) {
                        if (s != null && s.length() > 0) {
                            // Unlike the overload without an interceptor argument, this one does
                            // not replace {} and returns null, not "0", when the payload is empty.
                            return JSON.parseObject(s, classs);
                        } else {
                            return null;
                        }
                    }
                })
                .subscribe(rxHXSDHttpResult);
    }


    /**
     * 按照指定方式解析请求，针对于返回字符串的情况
     * 直接按class 形式进行绑定,针对于对应的JSON要进行一层的拆解的
     * 如果数据为空，则直接返回 classs.cast("0")
     *
     * @param request          请求体
     * @param rxHXSDHttpResult 解析的结果
     * @param classs           解析成的类
     */
    public <T> void parseModelSingleSubscriber(ApiRequest request, final String JsonKey, Subscriber<T> rxHXSDHttpResult, final Class<T> classs, IRxHXSDHttpInterceptor interceptor) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request)
                .map(interceptor)
                .map(new Func1<String, T>() {
                    @Override
                    public T call(String s) {
                        if (s != null && s.length() > 0) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            // There is no String special case here, so a String T is also parsed
                            // from the key's JSON text.
                            return JSONObject.parseObject(jsonObject.getString(JsonKey), classs);
                        } else {
                            // As in the first single-object overload, this cast works only for
                            // String-compatible T. Otherwise the subscriber's onError is called.
                            return classs.cast("0");
                        }
                    }
                })
                .subscribe(rxHXSDHttpResult);
    }

    /**
     * 返回字符串,由于数据量小，且不能确认是Object还是Array。因此不进行修饰
     *
     * @param request
     * @param rxHXSDHttpResult
     */
    public void parseJsonStrSubscriber(ApiRequest request, Subscriber<String> rxHXSDHttpResult, IRxHXSDHttpInterceptor interceptor) {
        AddRequsetHeader(request);
        RxHXSDHttp.rxRequest(request)
                .map(interceptor)
                .subscribe(rxHXSDHttpResult);
    }

    /**
     * 添加请求头
     *
     * @param request
     */
    private void AddRequsetHeader(ApiRequest request) {
        // This runs for every request, including when setHeaderClientInformation has not been
        // called yet.
        request.addHeader("V-App-Client-Information", ClientInformation);
    }

}
