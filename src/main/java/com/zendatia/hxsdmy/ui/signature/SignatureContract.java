/*
 * Declares the three roles of the signature screen: a Model that sends the update with a context
 * and callback, a View told of success or failure, and a Presenter bound to both through
 * MY_BasePresenter.
 */
package com.zendatia.hxsdmy.ui.signature;

import android.content.Context;

import com.zendatia.hxsdmy.base.MY_BaseModel;
import com.zendatia.hxsdmy.base.MY_BasePresenter;
import com.zendatia.hxsdmy.base.MY_BaseView;
import com.zendatia.hxsdmy.data.ResponseListener;

public interface SignatureContract {
    interface Model extends MY_BaseModel {
        void updateSignature(Context context, String token, String signature, ResponseListener<String> responseListener);//修改个性签名
    }
    interface View extends MY_BaseView {
        void updateSignatureSuc(String msg);
        void updateSignatureErr(String msg);
    }
    abstract class Presenter extends MY_BasePresenter<Model,View>{
        abstract void updateSignature(String token, String signature);//修改个性签名
    }
}
