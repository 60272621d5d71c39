/*
 * Forwards the token and signature to mModel with the shared context, and passes the model's
 * success message or error text unchanged to the matching mView method.
 */
package com.zendatia.hxsdmy.ui.signature;

import com.zendatia.hxsdmy.data.ResponseListener;

public class SignaturePresenter extends SignatureContract.Presenter {
    @Override
    void updateSignature(String token, String signature) {
        mModel.updateSignature(context, token, signature, new ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.updateSignatureSuc(data);
            }

            @Override
            public void onError(String msg) {
                mView.updateSignatureErr(msg);
            }
        });
    }
}
