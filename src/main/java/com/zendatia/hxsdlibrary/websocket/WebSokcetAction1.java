/*
 * Adapts a stream of WebSocketInfo events into separate callbacks for a socket opening, a text
 * message or a binary message. A subclass implements the three abstract methods. Because call is
 * marked @CallSuper, a subclass that overrides call must still invoke this version for the
 * callbacks to fire.
 */
package com.zendatia.hxsdlibrary.websocket;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import okhttp3.WebSocket;

import okio.ByteString;

import rx.functions.Action1;

@Deprecated
public abstract class WebSokcetAction1 implements Action1<WebSocketInfo> {

    @CallSuper
    @Override
    public void call(WebSocketInfo webSocketInfo) {
        // Opening takes priority, so an open event is never also delivered as a message.
        if (webSocketInfo.isOnOpen()) {
            onOpen(webSocketInfo.getWebSocket());
        } else {
            // Text is checked before bytes. An event that has neither triggers no callback at all.
            if (webSocketInfo.getString() != null) {
                onMessage(webSocketInfo.getString());
            } else if (webSocketInfo.getByteString() != null){
                onMessage(webSocketInfo.getByteString());
            }
        }
    }

    public abstract void onOpen(@NonNull WebSocket webSocket);

    public abstract void onMessage(@NonNull ByteString byteString);

    public abstract void onMessage(@NonNull String text);

}
