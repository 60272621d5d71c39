/*
 * Asks the model for one page of attendance and turns the reply into a single view call: the
 * records on success or the message on failure.
 */
package com.zendatia.hxsdhx.ui.attendance;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.AttendanceInfo;
import com.zendatia.hxsdhx.data.entity.AttendanceListEntity;

import java.util.ArrayList;

public class AttendancePresenter extends AttendanceContract.Presenter {

    @Override
    void getAttendance(String token,int classId, int currentPageNumber, int pageSize) {

        mModel.getAttendance(context, token, classId, currentPageNumber, pageSize, new ResponseListener<AttendanceListEntity>() {
            @Override
            public void onSuccess(AttendanceListEntity attendanceListEntity) {
                // A null entity and a null list both become an empty list. As a result,
                // getAttendanceSuc never receives null from here, and the activity treats such a
                // reply as a page with no rows.
                if(attendanceListEntity==null){
                    mView.getAttendanceSuc(new ArrayList<AttendanceInfo>());
                } else if(attendanceListEntity!=null&&attendanceListEntity.getAttendanceList()!=null){
                    mView.getAttendanceSuc(attendanceListEntity.getAttendanceList());
                }else{
                    mView.getAttendanceSuc(new ArrayList<AttendanceInfo>());
                }
            }

            @Override
            public void onError(String resultMsg) {
                // The message is passed through unchanged, and the activity uses its current row
                // count to decide how to show the error.
                mView.getAttendanceErr(resultMsg);
            }
        });
    }
}
