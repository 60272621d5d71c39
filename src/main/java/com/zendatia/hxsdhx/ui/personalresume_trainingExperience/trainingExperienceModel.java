/*
 * Sends training-experience save and delete requests for the current user. Each method builds an
 * ApiRequest carrying the session token from UserInfoModel and hands it to HXNetworkData with an
 * Rx Subscriber. The first emitted String is relayed to the listener's onSuccess, and any failure
 * goes to its onError. onCompleted does nothing.
 */
package com.zendatia.hxsdhx.ui.personalresume_trainingExperience;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeTrainingEntity;
import com.zendatia.hxsdlibrary.Common.ApiRequestParaSort;

import rx.Subscriber;

public class trainingExperienceModel implements trainingExperienceContract.Model {

    @Override
    public void updateTrainingExperience(resumeTrainingEntity entity,final ResponseListener< String> responseListener) {
        ApiRequest apiRequest = new ApiRequest();
        // Saving sends the token and the entity fields in the request body, while deleting sends
        // them as query parameters.
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        try {
            // Copies the entity's fields into the body by reflection. If a field cannot be read,
            // no request is sent and the listener gets a local-error message instead.
            ApiRequestParaSort.buildApiRequestBody(apiRequest, entity, resumeTrainingEntity.class);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            responseListener.onError("本地提交数据异常");
            return;
        }
        HXNetworkData.updateTrainingExperience(apiRequest, new Subscriber< String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Saving reports only the exception message, whereas deleting reports toString,
                // which also includes the exception class name.
                responseListener.onError(e.getMessage());

            }

            @Override
            public void onNext(String s) {
                responseListener.onSuccess(s);
            }
        });

    }

    @Override
    public void delTrainingExperience(int trainingExperienceid, final ResponseListener< String> responseListener) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        // The id is sent as its decimal text; for example, 42 becomes "42".
        apiRequest.addQuery("trainingexperienceid", trainingExperienceid+"");

        HXNetworkData.delTrainingExperience(apiRequest, new Subscriber< String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                responseListener.onError(e.toString());
            }

            @Override
            public void onNext(String s) {
                responseListener.onSuccess(s);
            }
        });

    }
}
