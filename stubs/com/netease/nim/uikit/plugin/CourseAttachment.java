/*
 * Stand-in for the customised NIM UI kit's CourseAttachment (no registry serves that kit): a kind of
 * custom message attachment: a course card with its text and the course it links to.
 */
package com.netease.nim.uikit.plugin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class CourseAttachment implements MsgAttachment {
    private String text;
    private String insertInfo;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getInsertInfo() {
        return insertInfo;
    }

    public void setInsertInfo(String insertInfo) {
        this.insertInfo = insertInfo;
    }
}
