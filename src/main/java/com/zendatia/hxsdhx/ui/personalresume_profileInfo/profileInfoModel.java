/*
 * Performs the screen's remote work. Four calls send an ApiRequest carrying the user's token
 * through HXNetworkData and adapt the RxJava Subscriber result into a ResponseListener. One call
 * uploads a local image to object storage under a generated key. Success values are passed on
 * unchanged and errors are reduced to a message string. onCompleted is ignored, so each listener
 * hears only onNext or onError.
 */
package com.zendatia.hxsdhx.ui.personalresume_profileInfo;

import android.content.Context;
import android.util.Log;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.AccessKeyEntity;
import com.zendatia.hxsdhx.data.entity.regionEntity;
import com.zendatia.hxsdhx.data.entity.resumeJob;
import com.zendatia.hxsdhx.data.entity.resumeProfileInfo;
import com.zendatia.hxsdlibrary.Common.ApiRequestParaSort;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.http.PutOosFileUtils;

import java.util.List;
import java.util.Random;

import rx.Subscriber;

public class profileInfoModel implements profileInfoContract.Model {


    /**
     * Builds a storage object name from the DateTimeUtil.getYearMon value, a slash, the current
     * epoch seconds, a random number and ".png". For example, with seconds S and random 4321 the
     * result is the year-month value + "/" + S + "4321.png". Two names made in the same second and
     * month differ only if their random numbers differ.
     */
    private String getName() {
        long int_time = System.currentTimeMillis() / 1000;
        String str_time = int_time + "";

        Random rand = new Random();
        // nextInt(9000) yields 0 to 8999, so adding 1000 keeps the number between 1000 and 9999,
        // always four digits.
        int num = rand.nextInt(9000) + 1000;

        StringBuilder sbuilder = new StringBuilder();
        sbuilder.append(DateTimeUtil.getYearMon());
        sbuilder.append("/");
        sbuilder.append(str_time);
        sbuilder.append(num);
        sbuilder.append(".png");

        return sbuilder.toString();
    }

    @Override
    public void UpdateProfileInfo(resumeProfileInfo profileInfo, final ResponseListener<String> responseListener) {
        ApiRequest request = new ApiRequest();
        // The token is read from UserInfoModel each time a request is built, so a token change
        // applies from the next call.
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        try {
            // Copies profileInfo's fields into the request body; on IllegalAccessException the
            // listener gets a local error and no network call is made.
            ApiRequestParaSort.buildApiRequestBody(request, profileInfo, resumeProfileInfo.class);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            responseListener.onError("本地提交数据异常");
            return;
        }
        HXNetworkData.UpdateProfileInfo(request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the throwable's message reaches the listener, and it is null when the
                // throwable has no message.
                responseListener.onError(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                responseListener.onSuccess(s);
            }
        });
    }

    @Override
    public void getJobPosition(final ResponseListener<List<resumeJob>> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        HXNetworkData.getJobPosition(request, new Subscriber<List<resumeJob>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                responseListener.onError(e.getMessage());
            }

            @Override
            public void onNext(List<resumeJob> resumeJobs) {
                responseListener.onSuccess(resumeJobs);
            }
        });
    }

    @Override
    public void getRegion(final ResponseListener<List<regionEntity>> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        HXNetworkData.getRegion(request, new Subscriber<List<regionEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                responseListener.onError(e.getMessage());
            }

            @Override
            public void onNext(List<regionEntity> regionEntities) {
                responseListener.onSuccess(regionEntities);
            }
        });
    }

    @Override
    public void getOssRoleToke(final ResponseListener<AccessKeyEntity> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        HXNetworkData.getOssRoleToke(request, new Subscriber<AccessKeyEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                responseListener.onError(e.getMessage());
            }

            @Override
            public void onNext(AccessKeyEntity accessKeyEntity) {
                responseListener.onSuccess(accessKeyEntity);
            }
        });
    }

    @Override
    public void UploadImage(Context context,String endpoint,String accessKeyId,String accessKeySecret, String bucketName, String filePath, final ResponseListener<String> responseListener) {
        // The final object key is "images/resume/" followed by getName's result. onSuccess reports
        // that key, not a full address.
        String key = getName();
        key = "images/resume/" + key;
        PutOosFileUtils putOosFileUtils = new PutOosFileUtils(context, endpoint, accessKeyId, accessKeySecret);
        putOosFileUtils.asyncPutObjectFromLocalFile(bucketName,key, filePath, new PutOosFileUtils.PutObjecLister() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String path = request.getObjectKey();
                responseListener.onSuccess(path);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.i("===============","==================onError=");
                // Uses the client exception's message first, then the service exception's, and
                // falls back to the object key when neither exception is present.
                String path = clientException != null ? clientException.getMessage()
                        : serviceException != null ? serviceException.getMessage() : request.getObjectKey();
                responseListener.onError(path);
            }

            // Upload progress is not reported to the listener.
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {

            }
        });
    }

}
