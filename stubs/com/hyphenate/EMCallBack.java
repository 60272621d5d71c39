/*
 * Stand-in for the Easemob IM SDK's callback of a call without a result (no registry serves that
 * SDK; it needs Easemob's server).
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
