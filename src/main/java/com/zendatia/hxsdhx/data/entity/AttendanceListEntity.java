/*
 * Response wrapper for a student's attendance records. The stored list is returned as is and is
 * null until set.
 */
package com.zendatia.hxsdhx.data.entity;

import java.util.List;

/**
 * 学员考勤列表（/me/studentClassAttendanceList）
 */
public class AttendanceListEntity {
    private List<AttendanceInfo> attendanceList;

    public List<AttendanceInfo> getAttendanceList() {
        return attendanceList;
    }

    public void setAttendanceList(List<AttendanceInfo> attendanceList) {
        this.attendanceList = attendanceList;
    }
}
