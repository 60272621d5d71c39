/*
 * Passes the view's requests to the model using the base presenter's mModel, mView and context,
 * and turns the results into view callbacks. Integral lists go straight to the view. The user-info
 * string is parsed twice by fastjson: once into UserInfoModel, and once as a JSON tree to read the
 * token fields.
 */
package com.zendatia.hxsdmy.ui.integral;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.IntegralEntity;

import java.util.List;

public class IntegralPresenter extends IntegralContract.Presenter {

    @Override
    void getIntegrals(String token ,int page,int pageSize) {
        // Success and error both go straight to the view without any change.
        mModel.getIntegrals(context, token,page,pageSize, new ResponseListener<List<IntegralEntity>>() {

            @Override
            public void onSuccess(List<IntegralEntity> integralEntities)
            {
                mView.getIntegralsSuc(integralEntities);
            }

            @Override
            public void onError(String errMsg)
            {
                mView.getIntegralsErr(errMsg);
            }
        });
    }

    @Override
    void getUserInfo(String token)
    {
        mModel.getUserInfo(context, token, new ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(String.valueOf(response));
                UserInfoModel userInfo = JSON.parseObject(String.valueOf(response),UserInfoModel.class);
                // The token and exp_time sit in the nested token_info object rather than in the
                // top-level fields mapped onto UserInfoModel.
                String token = jsonObject.getJSONObject("token_info").getString("token");
                String expTime = jsonObject.getJSONObject("token_info").getString("exp_time");
                mView.getUserInfoSuc(userInfo ,token, expTime);
            }

            @Override
            public void onError(String errMsg) {
                mView.getUserInfoErr(errMsg);
            }
        });
    }
}
