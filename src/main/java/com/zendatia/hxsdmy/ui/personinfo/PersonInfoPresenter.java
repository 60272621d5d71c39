/*
 * Forwards each profile action to the model, adding its context, and routes each outcome to the
 * matching view callback. The three field updates all call updateUserInfo with "" for the unused
 * values and a STATE_ tag that names the field. The model echoes the sent value on success, so
 * each Suc callback gets the value the user chose.
 */
package com.zendatia.hxsdmy.ui.personinfo;

import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.JobPosition;

import java.util.List;

public class PersonInfoPresenter extends PersonInfoContract.Presenter {

    /**
     * Switch keys read by PersonInfoModel.updateUserInfo to choose the body field: nickname,
     * gender, job_type or signature.
     */
    public static final String STATE_NAME="1";
    public static final String STATE_GENDER="2";
    public static final String STATE_POSITIONID="3";
    public static final String STATE_SIGNATURE="4";

    @Override
    void updateUserAvatar(String token, String avatar) {

        // The avatar string arrives already Base64-encoded from the activity. The success result
        // is the new URL from the server.
        mModel.updateUserAvatar(context,token,avatar,new ResponseListener<String>() {
            @Override
            public void onSuccess(String result) {
                mView.updateUserAvatarSuc(result);
            }

            @Override
            public void onError(String result) {
                mView.updateUserAvatarErr(result);
            }
        });
    }

    @Override
    void getJobPositionList(String token) {
        // The list is passed to the view unchanged, which builds the job popup from it.
        mModel.getJobPositionList(context,token,new ResponseListener<List<JobPosition>>() {
            @Override
            public void onSuccess(List<JobPosition> result) {
                mView.getJobPositionListSuc(result);
            }

            @Override
            public void onError(String result) {
                mView.getJobPositionListErr(result);
            }
        });

    }

    @Override
    void updateNickName(String token, String nickName) {
        // Only nickName carries a value; the empty strings fill the unused parameters.
        mModel.updateUserInfo(context,token,nickName,"","",
                "",STATE_NAME,new ResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mView.updateNickNameSuc(result);
                    }

                    @Override
                    public void onError(String result) {
                        mView.updateNickNameErr(result);
                    }
                });
    }

    @Override
    void updateGender(String token, String gender) {
        // gender is "1", "0" or another string from the sex popup, and updateGenderSuc receives
        // the same string back.
        mModel.updateUserInfo(context,token,"","",gender,
                "",STATE_GENDER,new ResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mView.updateGenderSuc(result);
                    }

                    @Override
                    public void onError(String result) {
                        mView.updateGenderErr(result);
                    }
                });
    }

    @Override
    void updatePositionId(String token, String jobType) {
        // jobType is the popup index as a string. On success it comes back unchanged for
        // updatePositionIdSuc to parse.
        mModel.updateUserInfo(context,token,"","",
                "",jobType,STATE_POSITIONID,new ResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mView.updatePositionIdSuc(result);
                    }

                    @Override
                    public void onError(String result) {
                        mView.updatePositionIdErr(result);
                    }
                });
    }
}
