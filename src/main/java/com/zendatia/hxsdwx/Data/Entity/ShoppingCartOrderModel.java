/*
 * Represents one cart order: id, order number string, the money, coupon_money and yukeban_dk_money
 * amounts as floats, the buyer's realname, mobile and qq, a created_at string, the ordered
 * products and the coupons. It is a plain holder with no calculation. No total is derived here
 * from product prices or amounts, so callers read each figure as stored.
 */
package com.zendatia.hxsdwx.Data.Entity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartOrderModel {
    private int id;
    private String order_sn;
    private float money;
    private float coupon_money;
    private float yukeban_dk_money;
    private String realname;
    private String mobile;
    private String qq;
    private String created_at;
    /**
     * productList is typed as List, while couponList is fixed to ArrayList.
     * ShoppingCartOrderCouponModel is Parcelable, so couponList can go directly into a Bundle as a
     * parcelable array list.
     */
    private List<ShoppingCartOrderProductModel> productList;
    private ArrayList<ShoppingCartOrderCouponModel> couponList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(float coupon_money) {
        this.coupon_money = coupon_money;
    }

    public float getYukeban_dk_money() {
        return yukeban_dk_money;
    }

    public void setYukeban_dk_money(float yukeban_dk_money) {
        this.yukeban_dk_money = yukeban_dk_money;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<ShoppingCartOrderProductModel> getProductList() {
        return productList;
    }

    public void setProductList(List<ShoppingCartOrderProductModel> productList) {
        this.productList = productList;
    }

    /**
     * Returns the stored list itself, or null if none was set. Changes a caller makes, such as
     * toggling a coupon's choosed flag, are therefore seen by every holder of this model.
     */
    public ArrayList<ShoppingCartOrderCouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<ShoppingCartOrderCouponModel> couponList) {
        this.couponList = couponList;
    }
}
