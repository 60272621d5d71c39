/*
 * Stand-in for the NIM SDK's observer type (no registry serves that SDK).
 */
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
