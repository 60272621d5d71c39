/*
 * Stand-in for the NIM SDK's session types (no registry serves that SDK).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team, ChatRoom
}
