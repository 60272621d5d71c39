package com.zendatia.commonbusiness.ui.entity;

/**
 * Socket返回数据
 */

@Deprecated
public class EventBus_SocketReturn {
}
