/*
 * Immutable event holding one String, set in the constructor and returned unchanged by its getter.
 */
package com.zendatia.hxsdwx.UI.Entity;

public class EventBus_SearchModel {
    private String dataInfo;

    public EventBus_SearchModel(String dataInfo) {
        this.dataInfo = dataInfo;
    }

    public String getDataInfo() {
        return dataInfo;
    }
}
