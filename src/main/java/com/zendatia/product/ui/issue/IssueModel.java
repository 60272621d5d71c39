/*
 * Does the issue screen's network work: it fetches the board list, fetches temporary upload
 * credentials, uploads local images to object storage and saves the post. Each method builds a
 * request and hands it to PRONetworkData or the upload helper. It then adapts the asynchronous
 * result to the caller's ResponseListener. On failure the exception is only printed, and the
 * listener gets an endpoint path or an object key instead of the error text.
 */
package com.zendatia.product.ui.issue;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.http.PutOosFileUtils;
import com.zendatia.product.data.PRONetworkData;
import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.BoardEntity;
import com.zendatia.product.ui.issue.IssueContract.UpdateImageOSS;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

import rx.Subscriber;

public class IssueModel implements IssueContract.Model {

    @Override
    public void getBoardList(final ResponseListener<List<BoardEntity>> listener) {
        ApiRequest request = new ApiRequest();
        PRONetworkData.getBoardList(request, new Subscriber<List<BoardEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The endpoint path is passed on as the message, so the view can tell which call
                // failed.
                listener.onError("/shequ/zone/category/list");
            }

            @Override
            public void onNext(List<BoardEntity> boardEntities) {
                listener.onSuccess(boardEntities);
            }
        });
    }

    @Override
    public void getRoleToke(String token, final ResponseListener<AccessKeyEntity> listener) {
        ApiRequest request = new ApiRequest();
        // The token goes in the query string here, but in the request body for saveProduct.
        request.addQuery("token", token);
        PRONetworkData.getRoleToke(request, new Subscriber<AccessKeyEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onError("/v3/get_role_toke");
            }

            @Override
            public void onNext(AccessKeyEntity accessKeyEntity) {
                listener.onSuccess(accessKeyEntity);
            }
        });
    }

    @Override
    public void putImages(Context context, String accessKeyId, String accessKeySecret, String securityToken, String bucketName, final List<String> localImagePaths, final ResponseListener<UpdateImageOSS> listener) {
        // One helper built from these credentials serves every upload in the batch.
        PutOosFileUtils oosFileUtils = new PutOosFileUtils(context, accessKeyId, accessKeySecret, securityToken);
        // Each path starts its own asynchronous upload and reports through the same listener, so n
        // paths give up to n callbacks and an empty list gives none.
        for (int i = 0; i < localImagePaths.size(); i++) {
            // Captured as final so each callback reports the path of its own file.
            final String loaclImageUrl = localImagePaths.get(i);
            // getName runs once per file, so each upload gets its own generated key under the
            // hxshequ/zone/ prefix.
            oosFileUtils.asyncPutObjectFromLocalFile(bucketName, "hxshequ/zone/" + getName(), loaclImageUrl, new PutOosFileUtils.PutObjecLister() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    UpdateImageOSS data = new UpdateImageOSS();
                    data.sourceImageUrl = loaclImageUrl;
                    data.aliOssImageUrl = request.getObjectKey();
                    listener.onSuccess(data);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException aliCastException, ServiceException aliServiceException) {
                    // Only the failed upload's object key is passed on; the client and service
                    // exception details are not.
                    listener.onError(request.getObjectKey());
                }

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });
        }
    }

    @Override
    public void saveProduct(String token, String category_id, String title, String content, final ResponseListener<String> listener) {
        ApiRequest request = new ApiRequest();
        request.addBody("token", token);
        request.addBody("article_type", "1");
        try {
            // The title is URL-encoded as UTF-8 before it goes into the body; if encoding throws,
            // no title field is added.
            request.addBody("title", URLEncoder.encode(title, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.addBody("category_id", category_id);
        // Content that is empty or only whitespace is left out of the body; otherwise the
        // untrimmed text is encoded and sent.
        if (!TextUtils.isEmpty(content.trim())) {
            try {
                request.addBody("content", URLEncoder.encode(content, "UTF-8"));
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
                listener.onError("/shequ/zone/article/save");
            }

            @Override
            public void onNext(Integer id) {
                // The saved record's integer id reaches the listener as a string.
                listener.onSuccess(String.valueOf(id));
            }
        });
    }

    /**
     * Builds the object name: the DateTimeUtil year-month part, a slash, the current Unix seconds,
     * a four-digit random number, then .png. nextInt(9000) gives 0 to 8999, and adding 1000 gives
     * 1000 to 9999, so the suffix always has four digits. For example, seconds 1234 and random
     * 4821 give the year-month part followed by /12344821.png.
     */
    private String getName() {
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        Random random = new Random();
        String year_mon = DateTimeUtil.getYearMon();
        String ramdom = String.valueOf(random.nextInt(9000) + 1000);
        return year_mon + "/" + currentTimeMillis + ramdom + ".png";
    }
}
