/*
 * Serializable data holder for a board with id, name and title and a list of its sub-boards. The
 * no-arg constructor and setters fill it field by field, and the other constructor fills it in one
 * step.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 版区（学院），child 为其下的专业
 */
public class BoardEntity implements Serializable {
    private int id;
    private String name;
    private String title;
    /**
     * Null until set; the getter returns this same list, so edits made through it change this
     * entity.
     */
    private List<DetailBoardEntity> child;

    public BoardEntity() {
    }

    public BoardEntity(int id, String name, String title, List<DetailBoardEntity> child) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.child = child;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DetailBoardEntity> getChild() {
        return child;
    }

    public void setChild(List<DetailBoardEntity> child) {
        this.child = child;
    }
}
