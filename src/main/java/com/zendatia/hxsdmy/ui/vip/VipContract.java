/*
 * Declares the three roles of the VIP screen. Model makes the network calls and reports through
 * ResponseListener, View receives the results, and Presenter connects the two. Each request has a
 * matching Suc/Err pair on View, and the outcome reaches the screen only through one of those two
 * callbacks.
 */
package com.zendatia.hxsdmy.ui.vip;

import android.content.Context;

import com.zendatia.hxsdmy.base.MY_BaseModel;
import com.zendatia.hxsdmy.base.MY_BasePresenter;
import com.zendatia.hxsdmy.base.MY_BaseView;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.VipEntity;
import com.zendatia.hxsdmy.data.entity.VipRule;

import java.util.List;

public interface VipContract {
    interface Model extends MY_BaseModel {
        void getVipInfo(Context context, String token, final ResponseListener<VipEntity> responseListener);
        void getVipRules(Context context, final ResponseListener<List<VipRule>> responseListener);
        /**
         * The sign, rand and date values arrive as ready strings, and VipModel only places them
         * into the request as queries.
         */
        void addCart(Context context,String token,String type, String id, String sign, String rand, String date,final ResponseListener<Integer> responseListener);
    }


    interface View extends MY_BaseView {
        void getVipInfoSuc(VipEntity vipEntity);
        void getVipInfoErr(String err);
        void getVipRulesSuc(List<VipRule> vipRules);
        void getVipRulesErr(String err);
        void addCartSuc(int result);
        void addCartErr(String err);
    }

    abstract class Presenter extends MY_BasePresenter<VipContract.Model, VipContract.View> {
        abstract void getVipInfo(String token);
        abstract void getVipRules();
        abstract void addCart(String token,String type, String id, String sign, String rand, String date);
    }
}
