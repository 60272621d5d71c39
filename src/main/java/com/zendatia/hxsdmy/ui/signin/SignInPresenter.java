/*
 * Forwards list and sign-in requests to mModel with the shared context, and hands each result or
 * error text unchanged to the matching mView callback.
 */
package com.zendatia.hxsdmy.ui.signin;

import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.SignDateListInfo;

public class SignInPresenter extends SignInContract.Presenter {
    @Override
    void getSignInLists(String token) {
        mModel.getSignInLists(context, token, new ResponseListener<SignDateListInfo>() {
            @Override
            public void onSuccess(SignDateListInfo data) {
                mView.getSignInListsSuc(data);
            }

            @Override
            public void onError(String msg) {
                mView.getSignInListsErr(msg);
            }
        });
    }

    @Override
    void signIn(String token) {
        mModel.signIn(context, token, new ResponseListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The Integer is unboxed for signInSuc(int), so a null value would throw a
                // NullPointerException here.
                mView.signInSuc(data);
            }

            @Override
            public void onError(String msg) {
                mView.signInErr(msg);
            }
        });
    }
}
