/*
 * Event record built only inside the websocket package, with getters only; each constructor fills
 * one kind of event and leaves the other fields null or false.
 */
package com.zendatia.hxsdlibrary.websocket;

import okhttp3.WebSocket;
import okio.ByteString;

/**
 * WebSocket 的一次事件：打开、文本消息、二进制消息或重连
 */
public class WebSocketInfo {
    private WebSocket webSocket;
    private String string;
    private ByteString byteString;
    private boolean onOpen;
    private boolean onReconnect;

    /**
     * RxWebSocket uses this for open as (socket, true, false) and for reconnect as (null, false,
     * true), so a reconnect event has no socket.
     */
    WebSocketInfo(WebSocket webSocket, boolean onOpen, boolean onReconnect) {
        this.webSocket = webSocket;
        this.onOpen = onOpen;
        this.onReconnect = onReconnect;
    }

    /**
     * Text and binary events leave both flags false; WebSocketSubscriber tells them apart by which
     * payload is non-null.
     */
    WebSocketInfo(WebSocket webSocket, String string) {
        this.webSocket = webSocket;
        this.string = string;
    }

    WebSocketInfo(WebSocket webSocket, ByteString byteString) {
        this.webSocket = webSocket;
        this.byteString = byteString;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public String getString() {
        return string;
    }

    public ByteString getByteString() {
        return byteString;
    }

    public boolean isOnOpen() {
        return onOpen;
    }

    public boolean isOnReconnect() {
        return onReconnect;
    }
}
