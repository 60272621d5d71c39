/*
 * Stand-in for the VOD upload SDK's client (see VODUploadClient): start() puts each waiting file
 * to its endpoint and bucket under its object name with the real OSS SDK and the STS credentials
 * given to init, one after another, reporting start, progress, success or failure.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final Context context;
    private final List<UploadFileInfo> files = new ArrayList<>();
    private OSSStsTokenCredentialProvider credentials;
    private VODUploadCallback callback;
    private OSSAsyncTask<PutObjectResult> task;
    private UploadFileInfo current;

    public VODUploadClientImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * expireTime is ignored here, and this stub never calls onUploadTokenExpired, unlike the real
     * VOD upload SDK, which reports an expired STS token through that callback.
     */
    @Override
    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expireTime, VODUploadCallback callback) {
        this.credentials = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, String endpoint, String bucket, String object) {
        files.add(new UploadFileInfo(filePath, endpoint, bucket, object));
    }

    @Override
    public synchronized void start() {
        if (current != null) return;
        for (UploadFileInfo info : files) {
            if (info.getStatus() == UploadFileInfo.STATUS_WAIT) {
                upload(info);
                return;
            }
        }
    }

    private void upload(final UploadFileInfo info) {
        current = info;
        info.setStatus(UploadFileInfo.STATUS_UPLOADING);
        callback.onUploadStarted(info);
        PutObjectRequest put = new PutObjectRequest(info.getBucket(), info.getObject(), info.getFilePath());
        put.setProgressCallback((request, currentSize, totalSize) -> callback.onUploadProgress(info, currentSize, totalSize));
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(java.net.URI.create(info.getEndpoint()).getHost());
        OSSClient oss = new OSSClient(context, info.getEndpoint(), credentials, conf);
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (finish(info, UploadFileInfo.STATUS_SUCCESS)) callback.onUploadSucceed(info);
                start();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException client, ServiceException service) {
                String code = service != null ? service.getErrorCode() : "ClientException";
                String message = service != null ? service.getRawMessage() : String.valueOf(client);
                if (finish(info, UploadFileInfo.STATUS_FAILURE)) callback.onUploadFailed(info, code, message);
                start();
            }
        });
    }

    /** Ends the running upload; false when it was cancelled meanwhile. */
    private synchronized boolean finish(UploadFileInfo info, int status) {
        if (current == info) current = null;
        if (info.getStatus() == UploadFileInfo.STATUS_CANCELED) return false;
        info.setStatus(status);
        return true;
    }

    @Override
    public synchronized List<UploadFileInfo> listFiles() {
        return new ArrayList<>(files);
    }

    @Override
    public synchronized void cancelFile(int index) {
        UploadFileInfo info = files.get(index);
        info.setStatus(UploadFileInfo.STATUS_CANCELED);
        if (info == current && task != null) {
            task.cancel();
            current = null;
        }
    }

    @Override
    public synchronized void clearFiles() {
        files.clear();
    }
}
