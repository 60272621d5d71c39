/*
 * Tree node that also owns child nodes. AddChildData wraps each payload in a new TreeItem and
 * appends it in call order, and getChild returns the live list itself. expand and forge default to
 * false and are plain flags with no effect within this class.
 */
package com.zendatia.hxsdwx.UI.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表中的一组（一个章节和它的视频）；forge 为 true 表示补出来的章节，服务器没有给
 */
public class TreeItemGroup<T> extends TreeItem<T> {
    private List<TreeItem<T>> child = new ArrayList<>();
    private boolean expand;
    private boolean forge;

    public void AddChildData(T data) {
        child.add(new TreeItem<>(data));
    }

    public List<TreeItem<T>> getChild() {
        return child;
    }

    public int getChildCount() {
        return child.size();
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isForge() {
        return forge;
    }

    public void setForge(boolean forge) {
        this.forge = forge;
    }
}
