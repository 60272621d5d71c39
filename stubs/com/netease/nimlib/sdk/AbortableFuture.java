/*
 * Stand-in for the NIM SDK's pending request (no registry serves that SDK): the callback set here
 * is called on the main thread's next turn with the result the stand-in worked out.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class AbortableFuture<T> {
    private final T result;

    public AbortableFuture(T result) {
        this.result = result;
    }

    public void setCallback(final RequestCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }
}
