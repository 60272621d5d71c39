/*
 * Passes the save request from the activity to the model unchanged and maps the model's success
 * and error callbacks onto saveCallSuc and saveCallErr. mModel and mView are inherited from
 * HX_BasePresenter and must be non-null when saveCall runs.
 */
package com.zendatia.hxsdhx.ui.technicalsupport;

import com.zendatia.hxsdhx.data.ResponseListener;

public class TechnicalSupportPresenter extends TechnicalSupportContract.Presenter {
    @Override
    void saveCall(String token, String classId, String description) {
        mModel.saveCall(token, classId, description, new ResponseListener<String>() {
            @Override
            public void onSuccess(String responseEntity) {
                mView.saveCallSuc(responseEntity);
            }

            @Override
            public void onError(String errMsg) {
                mView.saveCallErr(errMsg);
            }
        });
    }
}
