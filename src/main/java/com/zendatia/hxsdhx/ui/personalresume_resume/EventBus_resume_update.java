/*
 * EventBus event carrying one string; resumeActivity reloads its resume each time it receives one.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

public class EventBus_resume_update {
    String dataInfo;

    public EventBus_resume_update(String dataInfo) {
        this.dataInfo = dataInfo;
    }

    public String getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }
}
