/*
 * Serializable data holder for one sub-board with id, name and title, plus a checked flag for
 * selection.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;

/**
 * 版区下的专业；checked 为下拉筛选中的选中状态
 */
public class DetailBoardEntity implements Serializable {
    private int id;
    private String name;
    private String title;
    /**
     * Neither constructor sets this, so it starts false and changes only through setChecked.
     */
    private boolean checked;

    public DetailBoardEntity() {
    }

    public DetailBoardEntity(int id, String name, String title) {
        this.id = id;
        this.name = name;
        this.title = title;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
