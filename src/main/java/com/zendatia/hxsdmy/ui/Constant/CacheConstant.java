/*
 * String key constants in a class that cannot be instantiated from outside.
 */
package com.zendatia.hxsdmy.ui.Constant;

public class CacheConstant {
    public static final String MESSAGE_COUNT = "message_count";
    public static final String WX_TOKEN = "WX_TOKEN";


    //禁止new
    private CacheConstant(){}
}
