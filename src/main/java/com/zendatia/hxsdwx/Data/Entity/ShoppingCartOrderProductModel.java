/*
 * Holds one product line inside an order: product id, name, picture URL, a price kept as a String,
 * an int order_id and an integer grand_status. Unlike ShoppingCartProductModel, the price here is
 * text, so adding prices up needs parsing first. grand_status is stored and returned with no
 * meaning given to its values here.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class ShoppingCartOrderProductModel {
    private int product_id;
    private String product_name;
    private String product_pic;
    private String price;
    private int order_id;
    private int grand_status;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_pic() {
        return product_pic;
    }

    public void setProduct_pic(String product_pic) {
        this.product_pic = product_pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getGrand_status() {
        return grand_status;
    }

    public void setGrand_status(int grand_status) {
        this.grand_status = grand_status;
    }
}
