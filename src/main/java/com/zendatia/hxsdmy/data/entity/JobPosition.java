/*
 * Pairs a position's display text with its int code; the code reads as 0 when it was never set.
 */
package com.zendatia.hxsdmy.data.entity;

/**
 * 职位: 名称和编号
 */
public class JobPosition {
    private String desc;
    private int type;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
