/*
 * Declares the three roles of the attendance screen. The view receives a page of records or an
 * error message. The model performs the request and reports back through a ResponseListener. The
 * presenter is typed on both and connects them.
 */
package com.zendatia.hxsdhx.ui.attendance;

import android.content.Context;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.AttendanceInfo;
import com.zendatia.hxsdhx.data.entity.AttendanceListEntity;

import java.util.List;

public interface AttendanceContract {


    interface View extends HX_BaseView{
        /**获取列表成功**/
        void getAttendanceSuc(List<AttendanceInfo> attendanceInfoList);
        /**获取列表失败**/
        void getAttendanceErr(String msg);
    }

    interface Model extends HX_BaseModel{
        /**
         * page and pageSize go into the request unchanged. The listener gets either the parsed
         * AttendanceListEntity or an error string.
         */
        void getAttendance(Context mContext, String token,int classId, int page, int pageSize, ResponseListener<AttendanceListEntity> attendanceListListener);

    }

    abstract class Presenter extends HX_BasePresenter<AttendanceContract.Model, AttendanceContract.View> {

        /**获取列表**/
        abstract void getAttendance(String token,int classId,int page, int pageSize);
    }
}
