/*
 * Data holder for one showcased work: its id, picture string, the student's name and the class
 * name, through plain accessors.
 */
package com.zendatia.hxsdhx.data.entity;

/**
 * 五星作品（/me/goodworks）
 */
public class FiveWorkEntity {
    /**
     * Defaults to 0 until set, so 0 does not tell an unset id apart from a real one.
     */
    private int goodworksid;
    private String picture;
    private String studentname;
    private String clazzname;

    public int getGoodworksid() {
        return goodworksid;
    }

    public void setGoodworksid(int goodworksid) {
        this.goodworksid = goodworksid;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getClazzname() {
        return clazzname;
    }

    public void setClazzname(String clazzname) {
        this.clazzname = clazzname;
    }
}
