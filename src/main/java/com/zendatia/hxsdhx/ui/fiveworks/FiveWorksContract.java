/*
 * Defines the screen's model-view-presenter roles. The view receives either a list of works or an
 * error string. The presenter exposes the fetch by token, class, page and page size. The model
 * performs the fetch with a Context and reports back through a ResponseListener.
 */
package com.zendatia.hxsdhx.ui.fiveworks;

import android.content.Context;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.FiveWorkEntity;

import java.util.List;

public interface FiveWorksContract {
    interface View extends HX_BaseView{
        void getFiveWorkListSuc(List<FiveWorkEntity> data);
        void getFiveWorkListErr(String error);
    }

    abstract class  Presenter extends HX_BasePresenter<Model, View> {
        /**
         * page is one-based, as counted by the activity.
         */
        abstract void getFiveWorkList(String token,int classid,int page,int pageSize);
    }

    interface Model extends HX_BaseModel {
        void getFiveWorkList(Context context, String token, int classid, int page, int pageSize, ResponseListener<List<FiveWorkEntity>> listener);
    }
}
