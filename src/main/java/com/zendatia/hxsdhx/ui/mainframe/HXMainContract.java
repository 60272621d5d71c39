/*
 * Declares the three roles behind the main screen's class list. The presenter takes a login token
 * and hands it to the model, which loads the list with the given context and reports back through
 * a listener. The view then gets either the list or an error text.
 */
package com.zendatia.hxsdhx.ui.mainframe;

import android.content.Context;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.ClassListEntity;

import java.util.List;

public  interface HXMainContract {
    interface Model extends HX_BaseModel {
        void getClassList(Context context, String token, ResponseListener<List<ClassListEntity>> responseListener);
    }

    interface View extends HX_BaseView {
        void getClassListSuc(List<ClassListEntity> classEntities);

        /**
         * Gets only a text, so the view learns nothing about why loading failed.
         */
        void getClassListErr(String str);
    }

    abstract class Presenter extends HX_BasePresenter<Model, View> {
        abstract void getClassList(String token);
    }
}
