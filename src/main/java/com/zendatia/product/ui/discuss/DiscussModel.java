/*
 * Backend access for writing comments. getRoleToke gets temporary storage credentials for a user
 * token. putImages starts one upload per image under a generated "bbsimg/" key and reports each
 * finished upload as an ImageReturn carrying key, size and local path. saveComment posts the final
 * content and reports the new comment id as a string. Network calls go through PRONetworkData with
 * rx Subscribers, and uploads go through PutOosFileUtils callbacks. Errors reach the listener as
 * fixed tag strings.
 */
package com.zendatia.product.ui.discuss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zendatia.hxsdlibrary.http.PutOosFileUtils;
import com.zendatia.product.data.PRONetworkData;
import com.zendatia.product.data.ResponseListener;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.ImageReturn;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Subscriber;

public class DiscussModel implements DiscussContract.Model {
    /**
     * Sends token, type, content and resources_id in the request body.
     */
    @Override
    public void saveComment(String token, String type, String content, String referer, String source_id, String reply_id, final ResponseListener<String> responseListener) {
        ApiRequest request = new ApiRequest();

        request.addBody("token", token);
        request.addBody("type",type);
        try {
            // Content is URL-encoded as UTF-8, so spaces become "+" and the tag brackets become
            // %5B and %5D. If the encoding fails, content is left out of the body.
            request.addBody("content",URLEncoder.encode(content,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.addBody("resources_id",source_id);
        // reply_id is sent only when non-empty, and "0" counts as non-empty.
        if (!TextUtils.isEmpty(reply_id)) {
            request.addBody("reply_id", reply_id);
        }
        PRONetworkData.saveComment(request, new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/shequ/zone/comment/save");
            }

            @Override
            public void onNext(Integer data) {
                // The integer id from the server is turned into a string for the listener.
                responseListener.onSuccess(String.valueOf(data));
            }
        });
    }

    /**
     * Uploads start in a loop without waiting, so their callbacks can arrive in any order. The
     * listener gets one onSuccess per finished upload, or onError for each failed one.
     */
    @Override
    public void putImages(Context context, String access_key_id, String access_key_secret, final String security_token, String bucket, final List<LocalMedia> list, final ResponseListener<ImageReturn> responseListener) {

        PutOosFileUtils upp = new PutOosFileUtils(context, access_key_id, access_key_secret, security_token);
        final List<ImageReturn> imageReturns = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each image gets its own key, made before its upload starts.
            final String key = "bbsimg/" + getName();

            // The result is recorded before its upload begins, so the success callback can find it
            // by key.
            ImageReturn imageReturn = new ImageReturn();
            imageReturn.setKey(key);
            imageReturn.setWidth(list.get(i).getWidth());
            imageReturn.setHeight(list.get(i).getHeight());
            imageReturn.setFilePath(list.get(i).getCompressPath());

            imageReturns.add(imageReturn);
            upp.asyncPutObjectFromLocalFile(bucket, key, list.get(i).getCompressPath(), new PutOosFileUtils.PutObjecLister() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Matches the finished request's object key against the recorded results and
                    // reports each matching entry.
                    for (int k = 0; k < imageReturns.size(); k++) {
                        if (imageReturns.get(k).getKey().equals(request.getObjectKey())) {
                            responseListener.onSuccess(imageReturns.get(k));
                        }
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Upload failures reuse the save path as their tag.
                    responseListener.onError("/shequ/zone/comment/save");
                }

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });

        }
    }



    /**
     * Sends the user token as a query parameter. The returned credentials feed putImages.
     */
    @Override
    public void getRoleToke(String token, final ResponseListener<AccessKeyEntity> responseListener) {
        ApiRequest request = new ApiRequest();

        request.addQuery("token", token);
        PRONetworkData.getRoleToke(request, new Subscriber<AccessKeyEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/v3/get_role_toke");
            }

            @Override
            public void onNext(AccessKeyEntity data) {
                responseListener.onSuccess(data);
            }
        });
    }

    /**
     * 生成图片名字
     */
    private String getName() {
        // The name is whole seconds, then a random number from 1000 to 9999, then ".png". Seconds
        // 12345 with random 4821 give "123454821.png".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Random random = new Random();
        int ran = random.nextInt(9000) + 1000;
        return time + ran + ".png";
    }
}
