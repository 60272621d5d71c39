/* Stand-in for the VOD upload SDK's queued file (see VODUploadClient). */
package com.alibaba.sdk.android.vod.upload.model;

/**
 * One queued upload: its file, endpoint, bucket and object, plus a status that starts at
 * STATUS_WAIT.
 */
public class UploadFileInfo {
    public static final int STATUS_WAIT = 0;
    public static final int STATUS_UPLOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILURE = 3;
    public static final int STATUS_CANCELED = 4;

    private final String filePath;
    private final String endpoint;
    private final String bucket;
    private final String object;
    private int status = STATUS_WAIT;

    public UploadFileInfo(String filePath, String endpoint, String bucket, String object) {
        this.filePath = filePath;
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.object = object;
    }

    public String getFilePath() { return filePath; }
    public String getEndpoint() { return endpoint; }
    public String getBucket() { return bucket; }
    public String getObject() { return object; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
