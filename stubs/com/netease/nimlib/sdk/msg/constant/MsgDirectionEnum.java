/*
 * Stand-in for the NIM SDK's message directions (no registry serves that SDK).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
