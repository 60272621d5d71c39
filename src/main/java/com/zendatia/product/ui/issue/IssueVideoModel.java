/*
 * Fetches the board list and temporary upload credentials, uploads one local video to VOD storage,
 * cancels that upload, and saves a video post. Each network call goes through PRONetworkData with
 * an rx Subscriber. The Subscriber hands the emitted value to the ResponseListener, and on failure
 * it prints the Throwable and reports the endpoint path as the error string. putVideo takes an
 * AccessKeyEntity of the kind getRoleToke returns, and its success result carries the generated
 * storage key. putVideo and cancelUpload share the uploader field, and upload progress goes to the
 * UploadLister set through setUploadLister.
 */
package com.zendatia.product.ui.issue;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.zendatia.product.data.PRONetworkData;
import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.BoardEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.Random;

import rx.Subscriber;

public class IssueVideoModel implements IssueVideoContract.Model {
    /**
     * Null until the first putVideo call, and replaced by a new client on each later call, so
     * cancelUpload acts only on the most recent upload.
     */
    VODUploadClient uploader;
    /**
     * Receives progress during putVideo and must be set before an upload starts, because the
     * progress callback calls it without a null check.
     */
    private UploadLister uploadLister;

    public void setUploadLister(UploadLister uploadLister) {
        this.uploadLister = uploadLister;
    }

    @Override
    public void getBoardList(ResponseListener<List<BoardEntity>> responseListener) {
        PRONetworkData.getBoardList(new ApiRequest(), new Subscriber<List<BoardEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The listener gets the endpoint path, not a server error code, so callers can
                // tell which request failed.
                responseListener.onError("/shequ/zone/category/list");
            }

            @Override
            public void onNext(List<BoardEntity> boardEntities) {
                responseListener.onSuccess(boardEntities);
            }
        });
    }

    @Override
    public void getRoleToke(String token, ResponseListener<AccessKeyEntity> responseListener) {
        ApiRequest request = new ApiRequest();
        // The token is sent as a query parameter here, while saveProduct sends it in the body.
        request.addQuery("token", token);
        PRONetworkData.getVideoRoleToke(request, new Subscriber<AccessKeyEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/shequ/zone/upload/getStsToken");
            }

            @Override
            public void onNext(AccessKeyEntity accessKeyEntity) {
                responseListener.onSuccess(accessKeyEntity);
            }
        });
    }

    @Override
    public void putVideo(Context context, AccessKeyEntity data, String path, ResponseListener<IssueVideoContract.UpdateImageOSS> responseListener) {
        uploader = new VODUploadClientImpl(context);
        // The object key is the credential's vodInput prefix plus a generated file name, for
        // example "<vodInput>/shequ12345678904321.mp4".
        String key = data.getVodInput()+"/"+getName(path);
        // init must run before addFile and start so that the client holds the STS credentials and
        // this callback when the upload begins.
        uploader.init(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken(), data.getExpiration(), new VODUploadCallback() {
            void onUploadStarted() {

            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IssueVideoContract.UpdateImageOSS updateImageOSS = new IssueVideoContract.UpdateImageOSS();
                        // The success result pairs the remote key with the local path it came
                        // from.
                        updateImageOSS.aliOssVideoUrl = key;
                        updateImageOSS.sourceVideoUrl = path;
                        responseListener.onSuccess(updateImageOSS);
                    }
                });

            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The SDK's code and message are dropped, and the storage key is reported
                        // as the error string.
                        responseListener.onError(key);
                    }
                });

            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadLister.onUploadProgress(uploadedSize, totalSize);
                    }
                });

            }

            // Token expiry and retry events trigger no action, so only success, failure and
            // progress reach callers.
            @Override
            public void onUploadTokenExpired() {

            }

            @Override
            public void onUploadRetry(String code, String message) {

            }

            @Override
            public void onUploadRetryResume() {

            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {

            }
        });
        Log.e("============",path+"==========");
        // Queues the single file for this upload, and cancelUpload relies on this by cancelling
        // index 0.
        uploader.addFile(path,data.getOssEndpoint(),data.getVodBucket(),key);
        uploader.start();
    }

    @Override
    public void cancelUpload(Context mContext) {
        // Does nothing when no upload has been started or the queue is empty.
        if(uploader!=null&&uploader.listFiles()!=null&&uploader.listFiles().size()>0){
            uploader.cancelFile(0);
            uploader.clearFiles();
        }
    }

    @Override
    public void saveProduct(String token, String categoryId,String title,String content,String videoPath, ResponseListener<String> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addBody("token", token);
        // The article type "2" and video type "1" are fixed for every post sent from here.
        request.addBody("article_type", "2");
        try {
            // The title is URL-encoded as UTF-8 before it is added, so "a b" is sent as "a+b".
            request.addBody("title", URLEncoder.encode(title,"UTF-8") );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.addBody("category_id", categoryId);
        request.addBody("video_type", "1");
        request.addBody("video_path", videoPath);

        // Content is sent only if it has non-whitespace characters, but the value encoded is the
        // untrimmed original.
        if(!TextUtils.isEmpty(content.trim())){
            try {
                request.addBody("content",URLEncoder.encode(content,"UTF-8") );
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        PRONetworkData.saveProduct(request, new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/shequ/zone/article/save");
            }

            @Override
            public void onNext(Integer o) {
                // The Integer the server returns is passed on as its decimal string.
                responseListener.onSuccess(String.valueOf(o));
            }
        });
    }

    /**
     * The name is "shequ" plus the epoch seconds plus a random number from 1000 to 9999 plus the
     * file's extension. For example, 1234567890123 ms with a draw of 3321 (+1000) and "/x/a.mp4"
     * gives "shequ12345678904321.mp4". The path must contain a '.', because lastIndexOf returns -1
     * otherwise and substring throws.
     */
    private String getName(String localFile) {
        Date date = new Date();
        String timeString = date.getTime()/1000+"";
        Random random = new Random();
        String name = "shequ"+timeString+(random.nextInt(9000)+1000);
        String suffix= localFile.substring(localFile.lastIndexOf("."));
        return name+suffix;
    }
}
