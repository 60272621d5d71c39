/*
 * Reply record for a piece of feedback; its only derived value is the display text for its score.
 */
package com.zendatia.hxsdhx.data.entity;

public class FeedBackReplayEntity {
    private int feedbackreplyid;
    private String teacherreply;
    private int score;
    private String replytime;

    public int getFeedbackreplyid() {
        return feedbackreplyid;
    }

    public void setFeedbackreplyid(int feedbackreplyid) {
        this.feedbackreplyid = feedbackreplyid;
    }

    public String getTeacherreply() {
        return teacherreply;
    }

    public void setTeacherreply(String teacherreply) {
        this.teacherreply = teacherreply;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getReplytime() {
        return replytime;
    }

    public void setReplytime(String replytime) {
        this.replytime = replytime;
    }

    /**
     * Scores 1, 2 and 3 map to 不满意, 一般 and 满意 in rising order; 0, negatives and anything above 3
     * show "-". This scale runs the other way from CallListEntity's commenttype, where 1 is the
     * best rating.
     */
    public String getScoreShow() {
        if ( score ==1 ) return "不满意";
        else if (score ==2) return "一般";
        else if (score ==3) return "满意";
        else return "-";
    }
}
