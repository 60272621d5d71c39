/*
 * Builds gateway requests that update or delete a work-experience entry and forwards each network
 * outcome to the caller's ResponseListener. Both methods read the current user token from
 * UserInfoModel at call time. The result arrives asynchronously through an rx Subscriber, whose
 * onNext maps to onSuccess and whose onError maps to onError.
 */
package com.zendatia.hxsdhx.ui.personalresume_workExperience;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeWorkEntity;
import com.zendatia.hxsdlibrary.Common.ApiRequestParaSort;

import rx.Subscriber;

public class workExperienceModel implements workExperienceContract.Model {
    @Override
    public void updateWorkExperience(final resumeWorkEntity resumeWorkEntity, final ResponseListener<String> responseListener) {
        ApiRequest httpApi = new ApiRequest();
        // The token goes into the body first, and the entity's fields are then added beside it.
        httpApi.addBody("token", UserInfoModel.getInstance().getToken());

        try {
            // Copies the entity's fields into the request body by reflection. If that fails, the
            // stack trace is printed and the request is still sent with whatever was added before,
            // which includes at least the token.
            ApiRequestParaSort.buildApiRequestBody(httpApi, resumeWorkEntity,resumeWorkEntity.class);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        HXNetworkData.updateWorkExperience(httpApi, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // getMessage can return null, so listeners may receive a null error text.
                responseListener.onError(e.getMessage());
            }

            @Override
            public void onNext(String responseEntity) {
                responseListener.onSuccess(responseEntity);
            }
        });

    }

    @Override
    public void delWorkExperience(int id, final ResponseListener<String> responseListener) {
        ApiRequest httpApi = new ApiRequest();
        // Deletion sends its parameters as query values rather than body fields. The id becomes
        // text by concatenation, so 42 is sent as "42".
        httpApi.addQuery("token", UserInfoModel.getInstance().getToken());
        httpApi.addQuery("workexperienceid", id+"");
        HXNetworkData.delWorkExperience(httpApi, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                responseListener.onError(e.getMessage());
            }

            @Override
            public void onNext(String responseEntity) {
                responseListener.onSuccess(responseEntity);
            }
        });
    }
}
