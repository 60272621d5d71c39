/*
 * Stand-in for the Easemob IM SDK's callback of a call with a result.
 */
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
