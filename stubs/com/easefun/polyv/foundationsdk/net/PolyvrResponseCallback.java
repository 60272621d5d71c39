/*
 * Stand-in for the Polyv SDK's callback of a call to its server.
 */
package com.easefun.polyv.foundationsdk.net;

public abstract class PolyvrResponseCallback<T> {

    public abstract void onSuccess(T response);

    public void onFailure(PolyvResponseBean<T> response) {
    }

    public void onError(Throwable throwable) {
    }
}
