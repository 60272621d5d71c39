/*
 * Declares the MVP contract for the main profile screen. The presenter's getVipInfo(token) drives
 * the model's getVipInfo, which reports back through a ResponseListener. The view then receives
 * either the VipEntity or an error message.
 */
package com.zendatia.hxsdmy.ui.mainframe;

import android.content.Context;

import com.zendatia.hxsdmy.base.MY_BaseModel;
import com.zendatia.hxsdmy.base.MY_BasePresenter;
import com.zendatia.hxsdmy.base.MY_BaseView;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.VipEntity;

public interface MYMainContract {
    interface Model extends MY_BaseModel {
        void getVipInfo(Context context, String token, ResponseListener<VipEntity> listener);
    }

    interface View extends MY_BaseView {

        void getVipInfoSuc(VipEntity vipEntity);

        void getVipInfoErr(String msg);

    }

    abstract class Presenter extends MY_BasePresenter<Model, View> {
        abstract void getVipInfo(String token);
    }
}
