/*
 * Holds one item in the shopping cart: a string key, product id, name, picture URL, price as a
 * float and a choosed flag. Because the price is numeric, selected items can be summed without
 * parsing. choosed starts false on a new object and changes only through setChoosed, and the key
 * is stored and returned without any check.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class ShoppingCartProductModel {
    private String key;
    private int product_id;
    private String product_name;
    private String product_pic;
    private float product_price;
    private boolean choosed;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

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

    public float getProduct_price() {
        return product_price;
    }

    public void setProduct_price(float product_price) {
        this.product_price = product_price;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
