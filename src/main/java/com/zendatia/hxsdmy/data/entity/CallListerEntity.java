/*
 * Serializable pair of an identify string and an arbitrary data object, both set by the
 * constructor.
 */
package com.zendatia.hxsdmy.data.entity;

import java.io.Serializable;

public class CallListerEntity implements Serializable {
    public String identify;
    public Object data;

    public CallListerEntity(String isfrom, Object data) {
        this.identify = isfrom;
        this.data = data;
    }
}
