package com.zendatia.hxsdmy.data;

/**
 * Hands a model's result to its presenter: the data, or the failed endpoint's path.
 */
public interface ResponseListener<T> {
    void onSuccess(T data);

    void onError(String msg);
}
