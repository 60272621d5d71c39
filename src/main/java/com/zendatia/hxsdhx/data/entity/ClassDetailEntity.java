/*
 * Groups one class's details: the ClassListEntity for the class, a CurStudentEntity and a list of
 * StudentEntity. It only stores and returns these references, so a caller gets back the same list
 * object it set. Any of the three may be null if never set.
 */
package com.zendatia.hxsdhx.data.entity;

import java.util.List;

public class ClassDetailEntity {
    private List<StudentEntity> studentList;
    private CurStudentEntity studentInfo;
    private ClassListEntity classInfo;

    public ClassListEntity getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(ClassListEntity classInfo) {
        this.classInfo = classInfo;
    }

    public CurStudentEntity getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(CurStudentEntity studentInfo) {
        this.studentInfo = studentInfo;
    }

    public List<StudentEntity> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentEntity> studentList) {
        this.studentList = studentList;
    }
}
