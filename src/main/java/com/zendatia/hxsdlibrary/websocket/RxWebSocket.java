/*
 * Keeps one live okhttp WebSocket per url in openSockets and one outgoing queue per url in
 * pending; both are static and shared by get and asyncSend. Subscribing to get(url) opens a socket
 * whose callbacks emit WebSocketInfo events. onOpen registers the socket and flushes that url's
 * queue. A failure removes the socket and errors, so retryWhen reopens it after the configured
 * delay, and unsubscribing closes it. Events are re-delivered on the Android main thread.
 */
package com.zendatia.hxsdlibrary.websocket;

import com.zendatia.hxsdlibrary.Common.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

/**
 * 基于 okhttp 的 WebSocket：get(url) 打开连接并发出事件，断线后按配置的间隔重连；
 * asyncSend(url, msg) 在连接打开后发送（未打开时先排队）
 */
public class RxWebSocket {
    private static Config config = new Config.Builder().build();
    private static final OkHttpClient client = new OkHttpClient();
    private static final Map<String, WebSocket> openSockets = new ConcurrentHashMap<>();
    /**
     * Holds messages sent before their url's socket opened; the ArrayLists inside are only touched
     * while holding the pending lock.
     */
    private static final Map<String, List<String>> pending = new ConcurrentHashMap<>();

    private RxWebSocket() {
    }

    public static void setConfig(Config config) {
        RxWebSocket.config = config;
    }

    public static Observable<WebSocketInfo> get(final String url) {
        // Shared by every subscription of this one Observable. The first subscribe passes, and
        // each retry, being a resubscribe, first emits a reconnect event carrying no socket.
        final AtomicBoolean connected = new AtomicBoolean();
        return Observable.create(new Observable.OnSubscribe<WebSocketInfo>() {
            @Override
            public void call(final Subscriber<? super WebSocketInfo> subscriber) {
                if (connected.getAndSet(true)) {
                    subscriber.onNext(new WebSocketInfo(null, false, true));
                }
                final WebSocket webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        log("open " + url);
                        // Registering and flushing under the same lock as asyncSend means a
                        // message either sees this socket or is queued before the flush, never
                        // stranded in between.
                        synchronized (pending) {
                            openSockets.put(url, webSocket);
                            List<String> messages = pending.remove(url);
                            if (messages != null) {
                                for (String message : messages) {
                                    webSocket.send(message);
                                }
                            }
                        }
                        subscriber.onNext(new WebSocketInfo(webSocket, true, false));
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        subscriber.onNext(new WebSocketInfo(webSocket, text));
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, ByteString bytes) {
                        subscriber.onNext(new WebSocketInfo(webSocket, bytes));
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        // The two-argument remove only drops the entry if it still maps to this
                        // socket, so a stale socket closing cannot evict a newer one for the same
                        // url.
                        openSockets.remove(url, webSocket);
                        // A normal close completes the stream, and retryWhen does not retry a
                        // completion.
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        log("failure " + url + " " + t);
                        openSockets.remove(url, webSocket);
                        subscriber.onError(t);
                    }
                });
                // Unsubscribing drops the map entry if it is this socket and closes it with
                // normal-closure code 1000.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        openSockets.remove(url, webSocket);
                        webSocket.close(1000, "unsubscribe");
                    }
                }));
            }
        }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> errors) {
                return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // Each error waits the configured interval, then resubscribes; the
                        // interval is read at that moment, so a later setConfig applies. There is
                        // no retry limit.
                        return Observable.timer(config.getReconnectInterval(), config.getReconnectIntervalTimeUnit());
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    public static void asyncSend(String url, String msg) {
        // Sends at once when the url has an open socket; otherwise it queues the message until the
        // next onOpen for that exact url string.
        synchronized (pending) {
            WebSocket webSocket = openSockets.get(url);
            if (webSocket != null) {
                webSocket.send(msg);
            } else {
                List<String> messages = pending.get(url);
                if (messages == null) {
                    messages = new ArrayList<>();
                    pending.put(url, messages);
                }
                messages.add(msg);
            }
        }
    }

    private static void log(String msg) {
        if (config.isShowLog()) {
            LogUtils.i("RxWebSocket", msg);
        }
    }
}
