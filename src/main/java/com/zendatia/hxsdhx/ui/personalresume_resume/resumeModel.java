/*
 * Fetches the current user's resume over the network and passes the outcome to a ResponseListener.
 * The request carries the user's token as a query parameter. Each emitted resumeEntity goes to
 * onSuccess and any error's message goes to onError. Completion is ignored.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeEntity;

import rx.Subscriber;

public class resumeModel implements resumeContract.Model {
    @Override
    public void getResume(final ResponseListener<resumeEntity> listener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        HXNetworkData.getResumeInfo(request, new Subscriber<resumeEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Only the message text is passed on, so an exception without a message reaches
                // the listener as null.
                listener.onError(throwable.getMessage());
            }

            @Override
            public void onNext(resumeEntity resumeEntity) {
                listener.onSuccess(resumeEntity);
            }
        });
    }
}
