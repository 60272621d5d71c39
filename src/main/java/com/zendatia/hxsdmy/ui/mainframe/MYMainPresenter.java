/*
 * Relays the model's VIP result to the view, using the model, view and context inherited from
 * MYMainContract.Presenter.
 */
package com.zendatia.hxsdmy.ui.mainframe;

import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.VipEntity;

public class MYMainPresenter extends MYMainContract.Presenter{

    @Override
    void getVipInfo(String token) {
        // Those inherited fields must be set before this is called; neither callback adds handling
        // beyond passing the result on.
        mModel.getVipInfo(context, token, new ResponseListener<VipEntity>() {
            @Override
            public void onSuccess(VipEntity vipEntity) {
                mView.getVipInfoSuc(vipEntity);
            }

            @Override
            public void onError(String apiName) {
                mView.getVipInfoErr(apiName);
            }
        });
    }
}
