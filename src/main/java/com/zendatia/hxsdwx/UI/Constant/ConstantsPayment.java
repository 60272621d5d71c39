/*
 * Two payment type strings, one for each supported recharge channel.
 */
package com.zendatia.hxsdwx.UI.Constant;

public class ConstantsPayment {
    /**
     * 微信,支付宝支付 充值类型
      */
    public static final String PAY_TYPE_WECHAT = "weixin";
    public static final String PAY_TYPE_ALI = "zhifubao";
}
