/*
 * Failure counterpart of CallListerEntity, holding the same identify tag plus an error message.
 * Unlike the success envelope, it is not Serializable.
 */
package com.zendatia.product.data.entity;

/**
 * description : 封装返回数据(失败)
 */

public class CallListerErrEntity {
    public String identify;
    public String msg;

    public CallListerErrEntity(String identify, String msg) {
        this.identify = identify;
        this.msg = msg;
    }
}
