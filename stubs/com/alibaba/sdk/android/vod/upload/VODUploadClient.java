/*
 * Stand-in for Alibaba Cloud's VOD upload SDK (not served by Maven Central): the client that
 * uploads queued files with STS credentials; VODUploadClientImpl does it through the OSS SDK.
 */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.util.List;

public interface VODUploadClient {
    void init(String accessKeyId, String accessKeySecret, String securityToken, String expireTime, VODUploadCallback callback);

    void addFile(String filePath, String endpoint, String bucket, String object);

    void start();

    List<UploadFileInfo> listFiles();

    void cancelFile(int index);

    void clearFiles();
}
