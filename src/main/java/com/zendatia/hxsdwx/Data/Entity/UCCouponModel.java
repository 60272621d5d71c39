/*
 * Describes one coupon: title, type_info text, end_time as an unparsed string, and use_status as
 * an int. Unlike ShoppingCartOrderCouponModel, it holds no amounts, id or selection flag and is
 * not Parcelable.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class UCCouponModel {
    private String title;
    private String type_info;
    private String end_time;
    private int use_status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getUse_status() {
        return use_status;
    }

    public void setUse_status(int use_status) {
        this.use_status = use_status;
    }
}
