/*
 * Message object carrying an int flag and a ShoppingCartOrderCouponModel. Both are set once in the
 * constructor and have no setters.
 */
package com.zendatia.hxsdwx.UI.Entity;

import com.zendatia.hxsdwx.Data.Entity.ShoppingCartOrderCouponModel;

public class EventBus_Choose_Coupon {
    private int flag;
    private ShoppingCartOrderCouponModel model;

    public EventBus_Choose_Coupon(int flag, ShoppingCartOrderCouponModel model) {
        this.flag = flag;
        this.model = model;
    }

    public int getFlag() {
        return flag;
    }

    public ShoppingCartOrderCouponModel getModel() {
        return model;
    }
}
