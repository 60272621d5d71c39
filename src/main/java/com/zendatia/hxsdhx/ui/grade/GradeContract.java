/*
 * Declares the three roles of the grades screen. The Model fetches one page of scores and reports
 * through a ResponseListener. The View receives either a list of scores or an error message. The
 * Presenter takes the token, class id, page and page size, asks the Model, and passes the outcome
 * to the View.
 */
package com.zendatia.hxsdhx.ui.grade;

import android.content.Context;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.ScoreInfo;
import com.zendatia.hxsdhx.data.entity.ScoreListEntity;

import java.util.List;

/**
 * Presenter 与 Model 的回调接口
 */
public interface GradeContract {

    interface Model extends HX_BaseModel {
        void getGrades(Context context, String token,int classId, int page, int size, ResponseListener<ScoreListEntity> responseListener);
    }

    interface View extends HX_BaseView {
        /**
         * 获取成绩成功
         */
        void getGradesSuc(List<ScoreInfo> studentScore);

        /**
         * 获取成绩失败
         */
        void getGradesErr(String msg);
    }

     abstract class Presenter extends HX_BasePresenter<Model, View> {
          abstract void getGrades(String token,int classId, int page, int pageSize);

    }
}
