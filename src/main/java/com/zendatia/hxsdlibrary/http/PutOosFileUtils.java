/*
 * Builds an Alibaba Cloud OSS client from temporary STS credentials and uploads local files
 * through it asynchronously. The constructor sets up the credential provider, timeouts,
 * concurrency, retry count, logging and target server, and keeps the resulting client in one
 * field. Each call to asyncPutObjectFromLocalFile then creates an upload request on that shared
 * client. Progress, success and failure from the SDK are passed on to an optional PutObjecLister.
 * Before the listener sees a failure, the class logs it.
 */
package com.zendatia.hxsdlibrary.http;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zendatia.hxsdlibrary.Common.LogUtils;

public class PutOosFileUtils {

    /**
     * Default OSS server used when the oss.endpoint system property is not set.
     */
    private static final String endpoint = "https://oss-cn-beijing.aliyuncs.com";

    /**
     * Created once in the constructor and shared by every upload started from this instance.
     */
    private OSS oss;

    public PutOosFileUtils(Context context, String accessKeyId, String accessKeySecret, String securityToken) {
        // The key id, secret and security token are handed to the provider as given, so every
        // request from this client signs with this one credential set.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        // Two retries after a failure means a single upload can be attempted up to three times.
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // OSSLog is static, so this turns on SDK logging for the whole process, not just this
        // client.
        OSSLog.enableLog(); // 开启日志
        // The application context is used so the client does not hold on to an Activity passed in
        // by the caller.
        // the system property oss.endpoint points uploads at another OSS server (tests use a local
        // one); for a server named by its address, its Host header is that address
        String server = System.getProperty("oss.endpoint", endpoint);
        // URI.create throws IllegalArgumentException if the oss.endpoint value is not a valid URI;
        // with the default endpoint the host passed here is oss-cn-beijing.aliyuncs.com.
        conf.setIpWithHeader(java.net.URI.create(server).getHost());
        oss = new OSSClient(context.getApplicationContext(), server, credentialProvider, conf);
    }

    /*
        异步上传文件
     */
    public void asyncPutObjectFromLocalFile(String bucketName, final String objectKey, String uploadFilePath, final PutObjecLister putObjecLister) {
        // 创建上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        // Progress updates are forwarded only when a listener was given; with a null listener they
        // are dropped.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (putObjecLister != null)
                    putObjecLister.onProgress(request, currentSize, totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (putObjecLister != null)
                    putObjecLister.onSuccess(request, result);
            }

            // The SDK can pass either exception as null, so each is checked on its own: a client
            // exception is printed, and the fields of a service exception are logged. The listener
            // then gets both exceptions exactly as received.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
                if (putObjecLister != null)
                    putObjecLister.onFailure(request, clientExcepion, serviceException);
            }
        });
    }

    /**
     * Callback contract for uploads started by asyncPutObjectFromLocalFile; an implementation must
     * provide all three methods even if it ignores progress.
     */
    public interface PutObjecLister {
        /**
         * 上传成功
         *
         * @param request
         * @param result
         */
        void onSuccess(PutObjectRequest request, PutObjectResult result);

        /**
         * 上传失败
         *
         * @param request
         * @param clientExcepion
         * @param serviceException
         */
        void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException);

        /**
         * 上传进度条
         *
         * @param request
         * @param currentSize
         * @param totalSize
         */
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);
    }

}
