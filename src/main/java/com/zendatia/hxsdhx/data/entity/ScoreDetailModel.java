/*
 * One score record: a title, a Date, and integral points as an int.
 */
package com.zendatia.hxsdhx.data.entity;

import java.util.Date;

/**
 * 一条积分记录（积分明细）
 */
public class ScoreDetailModel {
    private String title;
    private Date date;
    /**
     * An int amount; nothing here limits its sign or range.
     */
    private int integral;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
