/*
 * Pairs an identify string with an untyped data payload; serializing it needs data itself to be
 * Serializable.
 */
package com.zendatia.hxsdhx.data.entity;

import java.io.Serializable;

public class CallListerEntity implements Serializable{
    /**
     * 标识
     */
    public String identify;
    public Object data;

    public CallListerEntity(String identify, Object data){
        this.identify = identify;
        this.data = data;
    }
}
