/*
 * Relays password-reset and verification-code requests from the view to mModel with the shared
 * context, and routes each model callback straight back to the matching success or error method of
 * mView.
 */
package com.zendatia.hxsdmy.ui.resertpwd;

import com.zendatia.hxsdmy.data.ResponseListener;

public class ResertPwdPresenter extends ResertPwdContract.Presenter {
    @Override
    void resetPassword(String username,String params_code,String new_password) {
        mModel.resetPassword(context, username, params_code,new_password, new ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.resetPasswordSuc(data);//重置密码成功
            }

            @Override
            public void onError(String msg) {
                mView.resetPasswordErr(msg);//重置密码失败
            }
        });
    };

    @Override
    void getCode(String username,String get_code) {
        mModel.getCode(context, username, get_code, new ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.getCodeSuc(data);
            }

            @Override
            public void onError(String msg) {
                // Concatenating with "" turns a null message into the text "null", so the view
                // never receives a null string here.
                mView.getCodeErr(msg+"");
            }
        });
    }

}
