/*
 * Connects the education-background view to its model. Each method passes the request to mModel,
 * then turns the listener's outcome into a call on mView. A success result is passed on as is, and
 * every error message goes to showHttpMessage.
 */
package com.zendatia.hxsdhx.ui.personalresume_educationBackground;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.resumeEducationEntity;

public class educationBackgroundPresenter extends educationBackgroundContract.Presenter{
    /**
     * 更新教育背景信息
     * @param mEntity
     */
    @Override
    void updateEducationBackground(resumeEducationEntity mEntity) {
        // mView is read when the response arrives, not when this call is made.
        mModel.updateEducationBackground(mEntity, new ResponseListener<String>() {
            @Override
            public void onSuccess(String result) {
                mView.updateEducationBackgroundSuccess(result);
            }
            @Override
            public void onError(String message) {
                mView.showHttpMessage(message);
            }
        });
    }

    /**
     * 删除教育背景信息
     * @param ID
     */
    @Override
    void delEducationBackground(int ID) {
        mModel.delEducationBackground(ID, new ResponseListener<String>() {
            @Override
            public void onSuccess(String result) {
                mView.delEducationBackgroundSuccess(result);
            }
            @Override
            public void onError(String message) {
                mView.showHttpMessage(message);
            }
        });
    }
}
