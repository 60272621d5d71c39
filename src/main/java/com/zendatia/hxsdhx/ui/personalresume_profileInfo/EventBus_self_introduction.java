/*
 * Holds one string, dataInfo, which is set at construction and can be read or replaced afterwards.
 */
package com.zendatia.hxsdhx.ui.personalresume_profileInfo;

public class EventBus_self_introduction {
    String dataInfo;
    public EventBus_self_introduction(String dataInfo){
        this.dataInfo = dataInfo;
    }

    public String getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }
}
