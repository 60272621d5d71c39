/*
 * Asks mModel for the class list with the inherited context and hands the result to mView, either
 * the list through getClassListSuc or the error string through getClassListErr.
 */
package com.zendatia.hxsdhx.ui.mainframe;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.ClassListEntity;

import java.util.List;

public class HXMainPresenter extends HXMainContract.Presenter {

    @Override
    void getClassList(String token) {
        mModel.getClassList(context, token, new ResponseListener<List<ClassListEntity>>() {
            @Override
            public void onSuccess(List<ClassListEntity> data) {
                mView.getClassListSuc(data);
            }

            @Override
            public void onError(String error) {
                mView.getClassListErr(error);
            }
        });
    }
}
