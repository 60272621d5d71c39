/*
 * Serializable page of replies: the list plus an int count that is set separately, so it need not
 * equal the list's size.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 回复列表与回复总数
 */
public class ReplyReturn implements Serializable {
    private int count;
    private List<ReplyEntity> list;

    public ReplyReturn() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ReplyEntity> getList() {
        return list;
    }

    public void setList(List<ReplyEntity> list) {
        this.list = list;
    }
}
