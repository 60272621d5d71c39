/*
 * Immutable event that carries the new comment, holding the reference it was given.
 */
package com.zendatia.product.data.entity;

/**
 * 评论成功后回调，带着新评论
 */
public class Event_ComSuc {
    private CommentEntity commentEntity;

    public Event_ComSuc(CommentEntity commentEntity) {
        this.commentEntity = commentEntity;
    }

    public CommentEntity getCommentEntity() {
        return commentEntity;
    }
}
