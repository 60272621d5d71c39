/*
 * Describes one membership plan; the price is a string, so no arithmetic or formatting happens
 * here.
 */
package com.zendatia.hxsdmy.data.entity;

/**
 * 会员套餐; select 为弹窗中的选中状态
 */
public class VipRule {
    private int id;
    private String name;
    private String price;
    /**
     * Defaults to false, so a newly built rule starts unselected until setSelect(true) is called.
     */
    private boolean select;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
