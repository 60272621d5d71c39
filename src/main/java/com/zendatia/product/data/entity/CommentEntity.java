/*
 * Serializable data holder for one comment. It holds its own id, the ids of its article and
 * author, the author's nickname and avatar, its text and creation time, and lists of images and
 * replies. It only stores and returns values; the lists are held by reference and stay null until
 * set.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 评论；child 为它的回复，imgs 为它的图片
 */
public class CommentEntity implements Serializable {
    private int id;
    /**
     * Links the comment to its article by id.
     */
    private int article_id;
    private int user_id;
    private String user_nickname;
    private String user_avatar;
    private String content;
    /**
     * Kept as the string it was given; nothing here parses it.
     */
    private String created_at;
    private List<ImageEntity> imgs;
    /**
     * Replies are flat ReplyEntity objects under this comment, not nested CommentEntity instances.
     */
    private List<ReplyEntity> child;

    public CommentEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<ImageEntity> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImageEntity> imgs) {
        this.imgs = imgs;
    }

    public List<ReplyEntity> getChild() {
        return child;
    }

    public void setChild(List<ReplyEntity> child) {
        this.child = child;
    }
}
