/*
 * Holds only a public int flag, which stays 0 unless assigned directly.
 */
package com.zendatia.commonbusiness.ui.entity;

/**
 * 各聊业务：刷新未读消息
 */
public class EventBus_Message {

    public int flag;

}
