/*
 * Immutable event carrying a String flag and a UCOrderModel, flag first in the constructor; it
 * holds the same pair as the course-update event but is a separate type.
 */
package com.zendatia.hxsdwx.UI.Entity;

import com.zendatia.hxsdwx.Data.Entity.UCOrderModel;

public class EventBus_UCOrderModel {
    private String flag;
    private UCOrderModel ucOrderModel;

    public EventBus_UCOrderModel(String flag, UCOrderModel ucOrderModel) {
        this.flag = flag;
        this.ucOrderModel = ucOrderModel;
    }

    public String getFlag() {
        return flag;
    }

    public UCOrderModel getUcOrderModel() {
        return ucOrderModel;
    }
}
