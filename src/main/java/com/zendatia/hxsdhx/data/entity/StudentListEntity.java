/*
 * Wrapper for the class student list. The stored list is returned as is and stays null until set.
 */
package com.zendatia.hxsdhx.data.entity;

import java.util.List;

/**
 * 班级同学列表（/me/classStudentList）
 */
public class StudentListEntity {
    private List<StudentEntity> studentList;

    public List<StudentEntity> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentEntity> studentList) {
        this.studentList = studentList;
    }
}
