/*
 * Bean pairing a day count with a list of SignDateEntity items, using plain getters and setters;
 * getList returns the stored list itself, not a copy.
 */
package com.zendatia.hxsdmy.data.entity;

import java.util.List;

public class SignDateListInfo {
    //连续签到天数
    private int continue_days;

    private List<SignDateEntity> list;

    public int getContinue_days() {
        return continue_days;
    }

    public void setContinue_days(int continue_days) {
        this.continue_days = continue_days;
    }

    public List<SignDateEntity> getList() {
        return list;
    }

    public void setList(List<SignDateEntity> list) {
        this.list = list;
    }
}
