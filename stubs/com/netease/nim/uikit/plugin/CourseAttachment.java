/*
 * Stand-in for the customised NIM UI kit's CourseAttachment (no registry serves that kit): a kind of
 * custom message attachment.
 */
package com.netease.nim.uikit.plugin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class CourseAttachment implements MsgAttachment {
}
