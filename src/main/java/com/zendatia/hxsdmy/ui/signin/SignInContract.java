/*
 * Declares the sign-in screen's roles. The Model makes two asynchronous calls, loading the list
 * and signing in, each answering through a ResponseListener. The View has a success and an error
 * callback for each call. The Presenter is bound to both through MY_BasePresenter.
 */
package com.zendatia.hxsdmy.ui.signin;

import android.content.Context;

import com.zendatia.hxsdmy.base.MY_BaseModel;
import com.zendatia.hxsdmy.base.MY_BasePresenter;
import com.zendatia.hxsdmy.base.MY_BaseView;
import com.zendatia.hxsdmy.data.ResponseListener;
import com.zendatia.hxsdmy.data.entity.SignDateListInfo;

public interface SignInContract {
    interface Model extends MY_BaseModel {
        void getSignInLists(Context context, String token, ResponseListener<SignDateListInfo> responseListener);//签到清单
        void signIn(Context context, String token, ResponseListener<Integer> responseListener);//签到
    }
    interface View extends MY_BaseView {
        void getSignInListsSuc(SignDateListInfo signDateListInfo);//签到清单
        void getSignInListsErr(String msg);//签到清单
        void signInSuc(int points);//签到成功
        void signInErr(String msg);
    }
    abstract class Presenter extends MY_BasePresenter<Model,View> {
        abstract void getSignInLists(String token);//签到清单
        abstract void signIn(String token);//签到
    }
}
