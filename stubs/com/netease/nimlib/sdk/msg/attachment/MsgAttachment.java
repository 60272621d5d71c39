/*
 * Stand-in for the NIM SDK's attachment type of custom messages (no registry serves that SDK).
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
