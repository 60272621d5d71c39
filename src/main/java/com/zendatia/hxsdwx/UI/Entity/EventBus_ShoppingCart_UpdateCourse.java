/*
 * Immutable event carrying a UCOrderModel and a String flag; the constructor takes the model
 * first, unlike the flag-first event classes beside it.
 */
package com.zendatia.hxsdwx.UI.Entity;

import com.zendatia.hxsdwx.Data.Entity.UCOrderModel;

public class EventBus_ShoppingCart_UpdateCourse {
    private UCOrderModel model;
    private String flag;

    public EventBus_ShoppingCart_UpdateCourse(UCOrderModel model, String flag) {
        this.model = model;
        this.flag = flag;
    }

    public UCOrderModel getModel() {
        return model;
    }

    public String getFlag() {
        return flag;
    }
}
