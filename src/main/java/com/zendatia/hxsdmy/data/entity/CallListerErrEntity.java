/*
 * Plain pair of an identify string and a message string, filled by the constructor.
 */
package com.zendatia.hxsdmy.data.entity;

public class CallListerErrEntity  {
    public String identify;
    public String msg;

    public CallListerErrEntity(String identify, String msg) {
        this.identify = identify;
        this.msg = msg;
    }
}
