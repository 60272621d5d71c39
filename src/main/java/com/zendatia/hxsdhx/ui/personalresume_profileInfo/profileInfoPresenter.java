/*
 * Passes each screen request to the Model and routes the asynchronous answer back to the View. The
 * success value goes to the matching View callback, and any error string goes to showHttpMessage.
 * mModel and mView come from HX_BasePresenter and must both be set before any method here runs,
 * since none of them checks for null.
 */
package com.zendatia.hxsdhx.ui.personalresume_profileInfo;

import android.content.Context;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.AccessKeyEntity;
import com.zendatia.hxsdhx.data.entity.regionEntity;
import com.zendatia.hxsdhx.data.entity.resumeJob;
import com.zendatia.hxsdhx.data.entity.resumeProfileInfo;

import java.util.List;

public class profileInfoPresenter extends profileInfoContract.Presenter{
    /**
     * Callbacks reach the View on whatever thread the Model's listener fires on; this class does
     * no thread switching.
     */
    @Override
    void UpdateProfileInfo(resumeProfileInfo profileInfo) {
        mModel.UpdateProfileInfo(profileInfo, new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                mView.updateProfileInfoSuccess(response);
            }

            @Override
            public void onError(String toast) {
                mView.showHttpMessage(toast);
            }
        });
    }

    @Override
    void getJobPosition() {
        mModel.getJobPosition(new ResponseListener<List<resumeJob>>() {
            @Override
            public void onSuccess(List<resumeJob> response) {
                mView.getJobPositionSuccess(response);
            }

            @Override
            public void onError(String toast) {
                mView.showHttpMessage(toast);
            }
        });
    }

    @Override
    void getRegion() {
        mModel.getRegion(new ResponseListener<List<regionEntity>>() {
            @Override
            public void onSuccess(List<regionEntity> response) {
                mView.getRegionSuccess(response);
            }

            @Override
            public void onError(String toast) {
                mView.showHttpMessage(toast);
            }
        });
    }

    /**
     * Fetches the same region list as getRegion through mModel.getRegion but delivers it to
     * getLocationCitySuccess, so the View can tell the two requests apart by which callback fires.
     */
    @Override
    void getLocationCity() {
        mModel.getRegion(new ResponseListener<List<regionEntity>>() {
            @Override
            public void onSuccess(List<regionEntity> response) {
                mView.getLocationCitySuccess(response);
            }

            @Override
            public void onError(String toast) {
                mView.showHttpMessage(toast);
            }
        });
    }

    @Override
    void UploadImage(Context context, String endpoint, String accessKeyId, String accessKeySecret, String bucketName, String filePath) {
        // On success the View receives the object key from the Model, not the local filePath.
        mModel.UploadImage(context, endpoint, accessKeyId, accessKeySecret, bucketName, filePath, new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                mView.UploadImageSuccess(response);
            }

            @Override
            public void onError(String toast) {
                mView.showHttpMessage(toast);
            }
        });
    }

    @Override
    void getOssRoleToke() {
        mModel.getOssRoleToke(new ResponseListener<AccessKeyEntity>() {
            @Override
            public void onSuccess(AccessKeyEntity response) {
                mView.getOssRoleTokeSuccess(response);
            }

            @Override
            public void onError(String toast) {
                mView.showHttpMessage(toast);
            }
        });
    }
}
