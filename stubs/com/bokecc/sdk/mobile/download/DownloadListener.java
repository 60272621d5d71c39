/* Stand-in for the CC (bokecc) video SDK's download listener. */
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface DownloadListener {
    void handleProcess(long finished, long length, String videoId);

    void handleStatus(String videoId, int status);

    void handleException(DreamwinException exception, int status);

    void handleCancel(String videoId);
}
