/*
 * Generic callback pair: onSuccess gets a typed result and onError a message string.
 */
package com.zendatia.hxsdhx.data;

public interface ResponseListener<T> {

    void onSuccess(T t);

    void onError(String msg);
}
