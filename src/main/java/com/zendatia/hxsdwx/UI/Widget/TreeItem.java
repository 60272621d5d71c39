/*
 * Generic holder for one tree-list node's payload; data may be null and can be replaced at any
 * time through the setter.
 */
package com.zendatia.hxsdwx.UI.Widget;

/**
 * 树形列表中的一项（章节下的一个视频）
 */
public class TreeItem<T> {
    private T data;

    public TreeItem() {
    }

    public TreeItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
