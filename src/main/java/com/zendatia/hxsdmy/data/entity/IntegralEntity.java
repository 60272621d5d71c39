/*
 * Holds one points-detail row as three strings with plain getters and setters; nothing is parsed,
 * so the points text is kept exactly as it was set.
 */
package com.zendatia.hxsdmy.data.entity;

/**
 * 积分明细的一行
 */
public class IntegralEntity {
    private String title;
    private String date;
    private String showIntegral;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShowIntegral() {
        return showIntegral;
    }

    public void setShowIntegral(String showIntegral) {
        this.showIntegral = showIntegral;
    }
}
