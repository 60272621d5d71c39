/*
 * Wraps two blocking senders in cold Observables: the API gateway RPC service, and a shared
 * OkHttpClient created lazily. Each subscription runs the call once on the io scheduler. It
 * delivers the body, or any thrown exception, on the Android main thread.
 */
package com.zendatia.hxsdlibrary.http;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.client.ApiGatewayClient;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求：在 io 线程发送，结果在主线程返回（拦截器会弹 toast，订阅者会更新界面）
 */
public class RxHXSDHttp {
    private static OkHttpClient okHttpClient;

    private RxHXSDHttp() {
    }

    /**
     * 通过 API 网关发送请求，返回应答的 body
     */
    public static Observable<String> rxRequest(final ApiRequest request) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Blocks the io thread until the gateway answers; a thrown exception reaches the
                // subscriber through onError.
                return ApiGatewayClient.getRpcService().sendSyncRequest(request);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 不经过网关，直接发送 okhttp 请求，返回应答的 body
     */
    public static Observable<String> requestHttpNoMap(Context context, final Request request) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Created on the first direct request and reused by later ones.
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient();
                }
                // try-with-resources closes the Response once its body has been read as a string.
                try (Response response = okHttpClient.newCall(request).execute()) {
                    return response.body().string();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
