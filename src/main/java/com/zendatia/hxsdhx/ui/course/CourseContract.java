/*
 * Defines the three roles of the course list screen. The view receives a loaded page or an error
 * message. The presenter takes a token, class id, page number and page size from the view. The
 * model performs the request and reports back through a ResponseListener.
 */
package com.zendatia.hxsdhx.ui.course;

import android.content.Context;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.CourseInfo;
import com.zendatia.hxsdhx.data.entity.CourseListEntity;

import java.util.List;

public interface CourseContract {
    interface View extends HX_BaseView {
        void getCourseSuc(List<CourseInfo> courseList);
        void getCourseErr(String dealMsg);
    }

    abstract class Presenter extends HX_BasePresenter<Model, View> {
        /**
         * Package-private, so only classes in this package can call it.
         */
        abstract void getCourse(String token, int classId, int page, int pageSize);
    }

    interface Model extends HX_BaseModel {
        void getCourse(Context context, String token, int classId, int page, int pageSize, ResponseListener<CourseListEntity> responseListener);
    }
}
