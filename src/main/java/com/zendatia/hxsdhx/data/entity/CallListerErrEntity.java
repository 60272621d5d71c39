/*
 * Pairs an identify string with a msg string, both set through the constructor; it is not
 * Serializable.
 */
package com.zendatia.hxsdhx.data.entity;

public class CallListerErrEntity {
    /**
     * 标识
     */
    public String identify;
    public String msg;

    public CallListerErrEntity(String identify, String msg){
        this.identify = identify;
        this.msg = msg;
    }
}
