/*
 * Ties the profile screen's model, presenter and view together. Presenter methods take a token and
 * one value, call the Model with a Context and a ResponseListener, and report back through the
 * View's paired Suc/Err callbacks. Nickname, gender and job share one Model call, updateUserInfo.
 */
package com.zendatia.hxsdmy.ui.personinfo;

import android.content.Context;

import com.zendatia.hxsdmy.base.MY_BaseModel;
import com.zendatia.hxsdmy.base.MY_BasePresenter;
import com.zendatia.hxsdmy.base.MY_BaseView;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.JobPosition;

import java.util.List;

public interface PersonInfoContract {


    interface Model extends MY_BaseModel {
        void updateUserAvatar(Context context, String token, String avatar, ResponseListener<String> responseListener);
        public void getJobPositionList(Context context, String token, ResponseListener<List<JobPosition>> result);
        /**
         * tag is one of PersonInfoPresenter's STATE_ constants. It selects which of the four value
         * arguments is sent; the other three are ignored.
         */
        void updateUserInfo(Context context, String token, String nickName, String signature, String gender, String jobType, String tag, ResponseListener<String> result);
    }

    abstract class Presenter extends MY_BasePresenter<Model, View> {
        abstract void updateUserAvatar(String token, String avatar);
        abstract void getJobPositionList(String token);
        abstract void updateNickName(String token,String nickName);
        abstract void updateGender(String token, String gender);
        abstract void updatePositionId(String token, String jobType);
    }

    /**
     * Each action has one success and one error callback, and the implementation closes its
     * progress dialog in both.
     */
    interface View extends MY_BaseView {
        void updateUserAvatarSuc(String result);
        void updateUserAvatarErr(String result);

        void getJobPositionListSuc(List<JobPosition> result);
        void getJobPositionListErr(String result);

        void updateNickNameSuc(String result);
        void updateNickNameErr(String result);

        void updateGenderSuc(String result);
        void updateGenderErr(String result);

        void updatePositionIdSuc(String result);
        void updatePositionIdErr(String result);
    }
}
