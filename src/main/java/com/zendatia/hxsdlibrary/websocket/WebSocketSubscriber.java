/*
 * Splits each WebSocketInfo into abstract open and message callbacks plus an optional reconnect
 * hook; completion is ignored and errors are only printed.
 */
package com.zendatia.hxsdlibrary.websocket;

import android.support.annotation.NonNull;

import okhttp3.WebSocket;
import okio.ByteString;
import rx.Subscriber;

/**
 * 按事件类型分发 WebSocketInfo
 */
public abstract class WebSocketSubscriber extends Subscriber<WebSocketInfo> {

    @Override
    public void onNext(WebSocketInfo webSocketInfo) {
        // Order matters. Open is tested first, then the two payloads, and reconnect last, since a
        // reconnect event has neither a payload nor the open flag; an event matching none is
        // dropped.
        if (webSocketInfo.isOnOpen()) {
            onOpen(webSocketInfo.getWebSocket());
        } else if (webSocketInfo.getString() != null) {
            onMessage(webSocketInfo.getString());
        } else if (webSocketInfo.getByteString() != null) {
            onMessage(webSocketInfo.getByteString());
        } else if (webSocketInfo.isOnReconnect()) {
            onReconnect();
        }
    }

    public abstract void onOpen(@NonNull WebSocket webSocket);

    public abstract void onMessage(@NonNull String text);

    public abstract void onMessage(@NonNull ByteString byteString);

    protected void onReconnect() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
