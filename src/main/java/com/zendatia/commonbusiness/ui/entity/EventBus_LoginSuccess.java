/*
 * Wraps one string given to the constructor; the setter replaces it, and the field is also
 * package-visible.
 */
package com.zendatia.commonbusiness.ui.entity;

/**
 * 登录成功
 */
public class EventBus_LoginSuccess {
    String  dataInfo ;

    public EventBus_LoginSuccess(String dataInfo){
        this.dataInfo = dataInfo ;
    }

    public String getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }
}
