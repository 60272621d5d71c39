/*
 * Builds an ApiRequest for each profile call, sends it through MYNetworkData with an rx
 * Subscriber, and turns the outcome into ResponseListener callbacks. Errors report a short string:
 * the endpoint path for avatar and job list, the tag for field updates. updateUserInfo does not
 * read the server reply; it echoes the value it sent, and the activity's success callbacks rely on
 * that.
 */
package com.zendatia.hxsdmy.ui.personinfo;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.JobPosition;

import java.util.List;

import rx.Subscriber;

public class PersonInfoModel  implements PersonInfoContract.Model{


    @Override
    public void updateUserAvatar(Context context, String token, String avatar, final ResponseListener<String> responseListener) {

        ApiRequest request=new ApiRequest();

        // The body is a two-field JSON object built by concatenation. Its avatar value is the
        // Base64 image from onPhotoCropped.
        String requestJson ="{\"token\":\""+token+"\",\"avatar\":\""+avatar+"\"}";
        byte[] byteBody=null;
        try {
            // Java always supports UTF-8, so the empty catch is not reached in practice.
            byteBody = requestJson.getBytes("UTF-8");
        }catch (Exception e){
        }
        request.setByteBody(byteBody);

        MYNetworkData.updateUserAvatar(context,request,new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The endpoint path is passed as the error text.
                responseListener.onError("/update/avatar");
            }

            @Override
            public void onNext(String s) {
                try {
                    // Only the "avatar" field is read. A reply that fails to parse, or has no
                    // object, throws inside the try and is reported through onError.
                    JSONObject jsonObject = JSON.parseObject(s);
                    String result = jsonObject.getString("avatar");
                    responseListener.onSuccess(result);
                }catch (Exception e){
                    responseListener.onError("/update/avatar");
                }
            }
        });

    }

    @Override
    public void getJobPositionList(Context context, String token, final ResponseListener<List<JobPosition>> responseListener) {

        ApiRequest request=new ApiRequest();
        // The token travels as a query parameter here but in the body for the update calls.
        request.addQuery("token", token);

        MYNetworkData.getJobPositionList(context,request,new Subscriber<List<JobPosition>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                responseListener.onError("/user/getjoblist");
            }

            @Override
            public void onNext(List<JobPosition> jobPositionList) {
                try {
                    responseListener.onSuccess(jobPositionList);
                }catch (Exception e){
                    responseListener.onError("/user/getjoblist");
                }
            }
        });
    }

    @Override
    public void updateUserInfo(Context context, String token, String nickName, String signature, String gender, String jobType, final String tag, final ResponseListener<String> responseListener) {

        ApiRequest request=new ApiRequest();
        request.addBody("token", token);
        String paramater = "";
        // The tag decides which single field joins the token in the body. A tag matching no case
        // sends only the token and later reports "" as success.
        switch (tag) {
            case PersonInfoPresenter.STATE_NAME:
                paramater = nickName;
                request.addBody("nickname", paramater);
                break;
            case PersonInfoPresenter.STATE_GENDER:
                paramater = gender;
                request.addBody("gender", paramater);
                break;
            case PersonInfoPresenter.STATE_POSITIONID:
                paramater = jobType;
                request.addBody("job_type", paramater);
                break;
            case PersonInfoPresenter.STATE_SIGNATURE:
                paramater = signature;
                request.addBody("signature", paramater);
                break;
        }
        // A final copy is needed for the anonymous Subscriber. onNext returns this sent value, not
        // the server's reply, so the view callbacks receive exactly what was submitted.
        final String finalStr = paramater;
        MYNetworkData.updateUserInfo(context,request,new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The tag, not a path, is reported as the error text.
                responseListener.onError(tag);
            }

            @Override
            public void onNext(String result) {
                responseListener.onSuccess(finalStr);
            }
        });
    }
}
