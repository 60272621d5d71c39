/*
 * Success envelope that pairs an identify tag, naming which call produced the result, with an
 * untyped data payload the receiver must cast.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;

/**
 * description : 封装返回数据(成功)
 */

public class CallListerEntity implements Serializable {
    public String identify;
//    标识符
    public Object data;
//    返回值
    public CallListerEntity(String identify, Object data) {
        this.identify = identify;
        this.data = data;
    }
}
