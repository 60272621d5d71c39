/*
 * Stand-in for the NIM SDK's message states (no registry serves that SDK).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail
}
