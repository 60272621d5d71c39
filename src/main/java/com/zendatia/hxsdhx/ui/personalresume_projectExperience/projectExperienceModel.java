/*
 * Builds gateway requests for saving and deleting a project experience and turns the RxJava
 * Subscriber results into ResponseListener callbacks. Both calls attach the user's token: update
 * sends it with the entity's fields in the request body, while delete sends the token and the id
 * as query parameters.
 */
package com.zendatia.hxsdhx.ui.personalresume_projectExperience;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdlibrary.Common.ApiRequestParaSort;

import rx.Subscriber;

public class projectExperienceModel implements projectExperienceContract.Model {
    @Override
    public void updateProjectExperience(com.zendatia.hxsdhx.data.entity.resumeProjectEntity entity, final ResponseListener<String> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addBody("token", UserInfoModel.getInstance().getToken());
        try {
            // Copies the entity's fields into the body by reflection over
            // resumeProjectEntity.class; if a field can't be read, the error is reported locally
            // and no request is sent.
            ApiRequestParaSort.buildApiRequestBody(request, entity, com.zendatia.hxsdhx.data.entity.resumeProjectEntity.class);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            responseListener.onError("本地提交数据异常");
            return;
        }
        HXNetworkData.updateProjectExperience(request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Update errors pass only the exception message, while delete passes toString,
                // which also includes the exception's class name.
                responseListener.onError(e.getMessage());
            }

            @Override
            public void onNext(String resumeProjectEntity) {
                // The server's string reply is forwarded as the success message the activity shows
                // in a toast.
                responseListener.onSuccess(resumeProjectEntity);
            }
        });
    }

    @Override
    public void delProjectExperience(int id, final ResponseListener<String> responseListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("projectexperienceid", id + "");
        HXNetworkData.delProjectExperience(request, new Subscriber<String>() {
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
