/*
 * Data holder for one feedback item: a numeric id, a dateline string, the text content and its
 * reply list, all with plain accessors and no checks.
 */
package com.zendatia.hxsdhx.data.entity;

import java.util.List;

/**
 * 一条反馈及其回复（/me/getFeedback），dateline 为秒
 */
public class FeedBackEntity {
    private int feedbackid;
    /**
     * Seconds kept as a string. It must be parsed and multiplied by 1000 to build a millisecond
     * Date.
     */
    private String dateline;
    private String content;
    /**
     * Null when no replies were set, which differs from an empty list for callers.
     */
    private List<FeedBackReplayEntity> replylist;

    public int getFeedbackid() {
        return feedbackid;
    }

    public void setFeedbackid(int feedbackid) {
        this.feedbackid = feedbackid;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<FeedBackReplayEntity> getReplylist() {
        return replylist;
    }

    public void setReplylist(List<FeedBackReplayEntity> replylist) {
        this.replylist = replylist;
    }
}
