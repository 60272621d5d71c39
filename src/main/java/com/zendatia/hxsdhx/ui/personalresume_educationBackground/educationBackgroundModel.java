/*
 * Builds gateway requests that update or delete an education-background entry, and turns the
 * RxJava Subscriber callbacks of HXNetworkData into ResponseListener calls. Each call attaches the
 * current user's token from UserInfoModel. An update sends the token and the entity's fields in
 * the body, while a delete sends the token and the entry ID as query parameters. On success the
 * emitted string is passed on unchanged, and on error only the exception's message is passed.
 */
package com.zendatia.hxsdhx.ui.personalresume_educationBackground;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeEducationEntity;
import com.zendatia.hxsdlibrary.Common.ApiRequestParaSort;

import rx.Subscriber;

public class educationBackgroundModel implements educationBackgroundContract.Model {
    /**
     * 更新教育背景信息
     * @param mEntity
     */
    @Override
    public void updateEducationBackground(resumeEducationEntity mEntity, final ResponseListener<String> mListener) {
        ApiRequest request = new ApiRequest();
        //添加请求参数
        request.addBody("token", UserInfoModel.getInstance().getToken());
        try {
            // Adds the entity's fields, described by its class, to the body. If this throws
            // IllegalAccessException, the listener gets a local error and no request is sent.
            ApiRequestParaSort.buildApiRequestBody(request,mEntity,resumeEducationEntity.class);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            mListener.onError("本地提交数据异常");
            return;
        }
        HXNetworkData.updateEducationBackground(request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // Only getMessage() reaches the listener, so it is null for an exception that
                // carries no message.
                mListener.onError(e.getMessage());
            }
            @Override
            public void onNext(String s) {
                mListener.onSuccess(s);
            }
        });
    }

    /**
     * 删除教育背景信息
     * @param ID
     */
    @Override
    public void delEducationBackground(int ID, final ResponseListener<String> mListener) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        // The int ID is sent as its decimal string, so 42 becomes "42".
        request.addQuery("educationbackgroundid", ID+"");
        HXNetworkData.delEducationBackground(request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                mListener.onError(e.getMessage());
            }
            @Override
            public void onNext(String s) {
                mListener.onSuccess(s);
            }
        });
    }
}
