/*
 * One row of a training-camp contribution ranking: an avatar address, a nickname, an int grade, a
 * contribution value and an int trend. Contribution is held as a String, while grade and trend
 * default to 0 when absent.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * 特训营直播间学员贡献榜
 */
public class TrainingStudentModel {
    private String avatar;
    private String nickname;
    private int grade;
    /**
     * This is kept as text, so sorting or comparing contributions numerically requires parsing it
     * first.
     */
    private String contribution;
    private int trend;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public int getTrend() {
        return trend;
    }

    public void setTrend(int trend) {
        this.trend = trend;
    }
}
