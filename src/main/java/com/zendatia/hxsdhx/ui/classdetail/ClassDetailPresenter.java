/*
 * Passes getClassDetail to the inherited model with the inherited context and relays the model's
 * entity or error string unchanged to the matching callback on the inherited view.
 */
package com.zendatia.hxsdhx.ui.classdetail;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.ClassDetailEntity;

/**
 * 类描述：课程详情
 */

public class ClassDetailPresenter extends ClassDetailContract.Presenter {
    @Override
    void getClassDetail(String token, String classId) {
        mModel.getClassDetail(context, token, classId, new ResponseListener<ClassDetailEntity>() {
            @Override
            public void onSuccess(ClassDetailEntity o) {
                mView.getClassDetailSuc(o);
            }

            @Override
            public void onError(String error) {
                mView.getClassDetailErr(error);
            }
        });
    }
}
