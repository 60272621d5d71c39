/*
 * Declares the three roles of the profile-info screen. The View receives results, the Presenter
 * takes requests from the screen, and the Model does the network and upload work and reports back
 * through ResponseListener. Each Presenter method has a matching View success callback, and errors
 * arrive as text through showHttpMessage.
 */
package com.zendatia.hxsdhx.ui.personalresume_profileInfo;

import android.content.Context;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.AccessKeyEntity;
import com.zendatia.hxsdhx.data.entity.regionEntity;
import com.zendatia.hxsdhx.data.entity.resumeJob;
import com.zendatia.hxsdhx.data.entity.resumeProfileInfo;

import java.util.List;

public interface profileInfoContract {

    interface View extends HX_BaseView {
        void updateProfileInfoSuccess(String response);

        void getJobPositionSuccess(List<resumeJob> mJobPositionList);

        void getRegionSuccess(List<regionEntity> mRegionList);

        void getLocationCitySuccess(List<regionEntity> mRegionList);

        void getOssRoleTokeSuccess(AccessKeyEntity entity);

        void UploadImageSuccess(String str);

        void showHttpMessage(String message);
    }

    /**
     * getLocationCity has no Model method of its own; the presenter serves it with
     * Model.getRegion.
     */
    abstract class Presenter extends HX_BasePresenter<Model, View> {
        abstract void UpdateProfileInfo(resumeProfileInfo profileInfo);

        abstract void getJobPosition();

        abstract void getRegion();

        abstract void getLocationCity();

        abstract void UploadImage(Context context,String endpoint,String accessKeyId,String accessKeySecret,String bucketName, String filePath);

        abstract void getOssRoleToke();
    }

    interface Model extends HX_BaseModel {
        void UpdateProfileInfo(resumeProfileInfo profileInfo, ResponseListener<String> responseListener);

        void getJobPosition(ResponseListener<List<resumeJob>> responseListener);

        void getRegion(ResponseListener<List<regionEntity>> responseListener);

        /**
         * The String before the listener is a local file path, named fileName here and filePath in
         * the Presenter.
         */
        void UploadImage(Context context,String endpoint,String accessKeyId,String accessKeySecret, String bucketName, String fileName, ResponseListener<String> responseListener);

        void getOssRoleToke(ResponseListener<AccessKeyEntity> responseListener);
    }

}
