/*
 * Wraps a single history name string, set through the constructor or the setter.
 */
package com.solbedex.example.mars_era_networkers.entity;

public class HistoryEntity {
    private String hisname;

    public String getHisname() {
        return hisname;
    }

    public void setHisname(String hisname) {
        this.hisname = hisname;
    }

    public HistoryEntity() {
    }

    public HistoryEntity(String hisname) {
        this.hisname = hisname;
    }
}
