/*
 * Wrapper for a student's score list. The getter returns the stored list, or null until it is set.
 */
package com.zendatia.hxsdhx.data.entity;

import java.util.List;

/**
 * 学员成绩列表（/me/studentClassScoreList）
 */
public class ScoreListEntity {
    private List<ScoreInfo> scoreList;

    public List<ScoreInfo> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreInfo> scoreList) {
        this.scoreList = scoreList;
    }
}
