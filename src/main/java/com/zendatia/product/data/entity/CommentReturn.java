/*
 * Serializable wrapper around one list of comments; the list stays null until set.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表
 */
public class CommentReturn implements Serializable {
    private List<CommentEntity> comment_list;

    public CommentReturn() {
    }

    public List<CommentEntity> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentEntity> comment_list) {
        this.comment_list = comment_list;
    }
}
