/*
 * Stand-in for the Polyv SDK's runner of a call to its server: it hands the call's answer or
 * error to the callback.
 */
package com.easefun.polyv.foundationsdk.net;

import rx.Observable;

public class PolyvResponseExcutor {

    public static <T> void excuteUndefinData(Observable<T> call, final PolyvrResponseCallback<T> callback) {
        call.subscribe(callback::onSuccess, callback::onError);
    }
}
