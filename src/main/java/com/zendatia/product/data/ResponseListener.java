/*
 * Callback pair through which Model methods hand back a parsed result or an error message.
 */
package com.zendatia.product.data;

public interface ResponseListener<T> {
    void onSuccess(T t);
    void onError(String err);
}
