/*
 * Event that carries a newly posted ReplyEntity. CommentDetailActivity subscribes to it and
 * appends the reply to its list. The no-argument constructor leaves replyEntity null until the
 * setter is called.
 */
package com.zendatia.product.data.entity;

/**
 * description : 评论成功后回调
 */
public class Event_ReplySuc {
    private ReplyEntity replyEntity;
    public ReplyEntity getReplyEntity() {
        return replyEntity;
    }

    public void setReplyEntity(ReplyEntity replyEntity) {
        this.replyEntity = replyEntity;
    }

    public Event_ReplySuc() {
    }

    public Event_ReplySuc(ReplyEntity replyEntity) {
        this.replyEntity = replyEntity;
    }
}
