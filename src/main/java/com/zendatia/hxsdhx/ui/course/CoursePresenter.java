/*
 * Forwards a course page request from the view to the model and passes the result back. A null
 * course list is turned into an empty one, so the view's success path never gets null from here.
 */
package com.zendatia.hxsdhx.ui.course;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.CourseInfo;
import com.zendatia.hxsdhx.data.entity.CourseListEntity;

import java.util.ArrayList;

public class CoursePresenter extends CourseContract.Presenter {
    @Override
    void getCourse(String token, int classId, int page, int pageSize) {
        mModel.getCourse(context,token, classId, page, pageSize, new ResponseListener<CourseListEntity>() {
            @Override
            public void onSuccess(CourseListEntity entity) {
                // Because null becomes an empty list, the activity treats a missing list like an
                // empty page, e.g. stepping the page number back when it is above 1.
                if (entity.getCourseList() == null) {
                    mView.getCourseSuc(new ArrayList<CourseInfo>());
                } else {
                    mView.getCourseSuc(entity.getCourseList());
                }
            }

            @Override
            public void onError(String dealMsg) {
                // The message is the model's error string, passed on unchanged.
                mView.getCourseErr(dealMsg);
            }
        });
    }
}
