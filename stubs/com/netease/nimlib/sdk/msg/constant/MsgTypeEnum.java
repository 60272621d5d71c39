/*
 * Stand-in for the NIM SDK's message types (no registry serves that SDK).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, custom
}
