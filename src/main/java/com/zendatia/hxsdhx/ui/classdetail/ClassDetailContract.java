/*
 * Declares the three roles for the class detail screen: the View gets either the loaded
 * ClassDetailEntity or an error string, the Model fetches it asynchronously into a
 * ResponseListener, and the Presenter offers one request taking a token and a class id, both as
 * strings.
 */
package com.zendatia.hxsdhx.ui.classdetail;

import android.content.Context;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.ClassDetailEntity;

/**
 * 类描述：课程详情
 */

public interface ClassDetailContract {
    interface View extends HX_BaseView{
        void getClassDetailSuc(ClassDetailEntity detailEntity);
        void getClassDetailErr(String errorMessage);
    }
    interface Model extends HX_BaseModel{
        void getClassDetail(Context context,String token,String classId,ResponseListener<ClassDetailEntity> listener);
    }
    abstract class  Presenter extends HX_BasePresenter<Model,View>{
        abstract void getClassDetail(String token,String classId);
    }
}
