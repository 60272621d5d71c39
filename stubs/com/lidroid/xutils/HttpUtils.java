/*
 * Stand-in for lidroid xUtils 2's HttpUtils (not served by Maven Central): sends the request over
 * okhttp on a worker thread and calls the RequestCallBack on the main thread, as xUtils does.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, new RequestParams(), callBack);
    }

    @SuppressWarnings("unchecked")
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        callBack.onStart();
        // A new thread is started for each request, where xUtils runs its requests on its own
        // thread pool.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Request.Builder builder = new Request.Builder().url(url);
                    params.apply(builder);
                    if (method == HttpRequest.HttpMethod.POST) builder.post(params.body());
                    try (Response response = CLIENT.newCall(builder.build()).execute()) {
                        final String body = response.body() == null ? "" : response.body().string();
                        final int code = response.code();
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (code >= 300) {
                                    callBack.onFailure(new HttpException(code, body), body);
                                } else {
                                    // Progress is reported once, after the whole body has been
                                    // read, with its length in characters as both total and
                                    // current, where xUtils reports bytes as they arrive.
                                    callBack.onLoading(body.length(), body.length(), false);
                                    callBack.onSuccess(new ResponseInfo<T>((T) body));
                                }
                            }
                        });
                    }
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e), String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }
}
