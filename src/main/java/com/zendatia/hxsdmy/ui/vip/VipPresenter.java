/*
 * Forwards each view request to the model, passing the presenter's context, and relays the result
 * to the matching View callback unchanged. mModel, mView and context come from MY_BasePresenter
 * and must be set before any of these methods run. Nothing here switches threads, so the View
 * methods run on whatever thread delivers the model's callback.
 */
package com.zendatia.hxsdmy.ui.vip;

import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.VipEntity;
import com.zendatia.hxsdmy.data.entity.VipRule;

import java.util.List;

public class VipPresenter extends VipContract.Presenter {
    @Override
    void getVipInfo(String token) {
        // A new listener is created for each call, so overlapping calls report separately and can
        // finish in any order.
        mModel.getVipInfo(context, token, new ResponseListener<VipEntity>() {
            @Override
            public void onSuccess(VipEntity vipEntity) {
                mView.getVipInfoSuc(vipEntity);
            }

            @Override
            public void onError(String err) {
                mView.getVipInfoErr(err);
            }
        });
    }

    @Override
    void getVipRules() {
        mModel.getVipRules(context, new ResponseListener<List<VipRule>>() {
            @Override
            public void onSuccess(List<VipRule> vipRules) {
                mView.getVipRulesSuc(vipRules);
            }

            @Override
            public void onError(String err) {
                mView.getVipRulesErr(err);
            }
        });
    }

    @Override
    void addCart(String token, String type, String id, String sign, String rand, String date) {
        mModel.addCart(context, token, type, id, sign, rand, date, new ResponseListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mView.addCartSuc(integer);
            }

            @Override
            public void onError(String err) {
                mView.addCartErr(err);
            }
        });
    }
}
